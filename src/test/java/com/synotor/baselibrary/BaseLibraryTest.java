/*
 * Robolectric tests of the base library against a plain Application. Before each test, ContextUtil
 * is bound to the application, so the preference, color and resource helpers have a context. Each
 * test then checks one helper: envelope and list parsing, the HttpResult shape, SPUtils storage,
 * date parsing and differences, resource ids shared with the app module, a tab view and a
 * pie-chart label formatter.
 */
package com.synotor.baselibrary;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.bean.TabItem;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ColorUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.DateUtils;
import com.synotor.baselibrary.util.SPStaticUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.view.MPChartHelper;
import com.synotor.ftz.domain.CssFileBean;
import com.synotor.ftz.domain.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The base library's JSON envelopes, preferences, dates and resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLibraryTest {

    @Before
    public void init() {
        ContextUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedEnvelopesAndLists() {
        JsonParseUtil json = JsonParseUtil.getInstance();
        // parseJsonT maps the IsSuccess/Msg/Result envelope and types Result as CssFileBean, so
        // FILE_URL "u" is read straight off the result.
        BaseResultBean<CssFileBean> bean = json.parseJsonT(
                "{\"IsSuccess\":true,\"Msg\":\"ok\",\"Result\":{\"SYS_CODE\":\"AN\",\"FILE_URL\":\"u\"}}", CssFileBean.class);
        assertTrue(bean.getSuccess());
        assertEquals("u", bean.getResult().getFILE_URL());

        // A top-level array becomes a list in array order, so index 1 is "b".
        List<CssFileBean> list = json.parseList("[{\"FILE_URL\":\"a\"},{\"FILE_URL\":\"b\"}]", CssFileBean.class);
        assertEquals("b", list.get(1).getFILE_URL());
        // a malformed reply gives null rather than an exception
        assertNull(json.parseJson("{not json", UserBean.class));
    }

    @Test
    public void httpResultKeepsResultAsText() {
        Gson gson = new Gson();
        HttpResult object = gson.fromJson("{\"IsSuccess\":true,\"Msg\":\"m\",\"Result\":{\"a\":[1,2]},\"Data\":\"2023-01-09 12:00:00\"}", HttpResult.class);
        assertTrue(object.isSuccess());
        // Result holds an object, yet getResult returns its JSON text; the next case shows that a
        // string Result comes back unchanged.
        assertEquals("{\"a\":[1,2]}", object.getResult());
        assertEquals("2023-01-09 12:00:00", object.getData());
        HttpResult text = gson.fromJson("{\"IsSuccess\":false,\"Msg\":\"no\",\"Result\":\"x\"}", HttpResult.class);
        assertFalse(text.isSuccess());
        assertEquals("x", text.getResult());
        assertEquals("no", text.getMsg());
    }

    @Test
    public void preferencesPersist() {
        // A missing key reads as an empty string, not null, through the one-argument getString.
        assertEquals("", SPUtils.getInstance().getString("User_Id"));
        SPUtils.getInstance().put("User_Id", "42");
        Context app = RuntimeEnvironment.getApplication();
        // Reading the "spUtils" file directly shows where SPUtils stores values, and SPStaticUtils
        // reads from the same store.
        assertEquals("42", app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString("User_Id", null));
        assertEquals("42", SPStaticUtils.getString("User_Id"));
        assertEquals("d", SPUtils.getInstance().getString("login_no", "d"));
    }

    @Test
    public void serverTimesParse() {
        // One time has seconds and the other only minutes, and parseDate accepts both.
        Date a = DateUtils.parseDate("2023-01-09 12:00:00");
        Date b = DateUtils.parseDate("2023-01-12 15:30");
        // The two times are three days and three and a half hours apart, which gives 3 whole days
        // and 75 whole hours, with the half hour dropped.
        assertEquals(3, DateUtils.calculateDifferentDay(a, b));
        assertEquals(75, DateUtils.calculateDifferentHour(a, b));
        assertEquals("01-09", DateUtils.stringToMonthDay("2023/01/09"));
        assertEquals("2023-01-09", DateUtils.formatDate("2023-01-09T12:00:00"));
        // Formatting and then parsing gives back the same instant.
        assertEquals(a, DateUtils.String2DateTime(DateUtils.datetime2String(a)));
        // Text that is not a date gives null instead of an exception.
        assertNull(DateUtils.parseDate("soon"));
    }

    @Test
    public void libraryResourcesResolveThroughR() {
        assertEquals(0xFF999999, ColorUtils.getColor(R.color.chart_color));
        // The library and app R classes give the same id for float_view, so either class can be
        // used.
        assertEquals(com.synotor.ftz.R.layout.float_view, R.layout.float_view);
    }

    /** A tab made by the constructor that names no layout still builds its view. */
    @Test
    public void tabWithoutALayoutBuildsItsView() {
        TabItem tab = new TabItem(RuntimeEnvironment.getApplication(), 0, 0, "首页", "home", Color.GRAY, Color.BLUE, null, null);
        // The built view contains an R.id.title TextView that shows the tab's title text.
        assertEquals("首页", ((TextView) tab.getView().findViewById(R.id.title)).getText().toString());
    }

    /** A pie chart of raw values labels its slices without a percent sign. */
    @Test
    public void rawValuePieChartHasNoPercentSign() {
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        Map<String, Float> slices = new LinkedHashMap<>();
        slices.put("进口", 3f);
        MPChartHelper.setPieChart(chart, slices, "", false, false, false);
        // The formatter gets the raw value 3 and returns "3.0", showing the value as given instead
        // of as a share of the total.
        assertEquals("3.0", chart.getData().getValueFormatter().getPieLabel(3f, null));
    }
}
