package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.bean.CommonInformationBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** Shared steps of the Home* tests: the home tab of MainActivity against a freshly seeded stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    protected StubServer server;
    protected MainActivity main;
    protected HomeFragment home;

    @Before
    public void seed() throws Exception {
        server = StubServer.start();
        server.reset();
        server.log.clear();
        // the share popup is static: one that an earlier test left showing would keep a new one from opening
        java.lang.reflect.Field popup = com.synotor.ftz.utils.MyDialog.class.getDeclaredField("mPopupWindow");
        popup.setAccessible(true);
        popup.set(null, null);
    }

    /** Starts MainActivity as the start chain does and returns its home tab. */
    protected HomeFragment openHome() throws Exception {
        Activity a = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(a instanceof MainActivity);
        main = (MainActivity) a;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        return home;
    }

    /** Selects the home channel with this class_code and returns its fragment. */
    protected Fragment channel(String code) throws Exception {
        home.jumpMenu(code);
        AppStarter.settle();
        return home.getCurrentFragment();
    }

    protected static ViewPager pager(Fragment f) {
        return f.getView().findViewById(R.id.viewPager);
    }

    /** The visible child fragment of a pane (NewestFragment, FollowFragment, …). */
    protected static Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden() && f.isMenuVisible()) {
                return f;
            }
        }
        return null;
    }

    protected static List<CommonInformationBean> rows(Fragment list) {
        return ((CommonInformationFragment) list).commonInformationAdapter.getData();
    }

    protected static RecyclerView recycler(Fragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv;
    }

    /** Requests the stand-in got whose path ends with this action. */
    protected int calls(String action) {
        int n = 0;
        for (StubServer.Req r : server.log) {
            if (r.path.endsWith(action)) {
                n++;
            }
        }
        return n;
    }

    protected StubServer.Req last(String action) {
        StubServer.Req out = null;
        for (StubServer.Req r : server.log) {
            if (r.path.endsWith(action)) {
                out = r;
            }
        }
        return out;
    }
}
