/*
 * Opens the topic, special-zone, video, publish, older detail and push-setting screens with the
 * extras their callers send. Each test then checks the texts shown, the intents started and what
 * the stub server stored. View0.layout measures the whole window at 720x6000 so that lists bind
 * their rows before AppStarter.texts reads them. Server lists such as follows, collects and likes
 * are seeded or read directly. The follow test first tries its action logged out, expecting a
 * login screen, and again after AppStarter.loginAs.
 */
package com.synotor.ftz.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.fenlei.ClassificationScreeningActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.TopicBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/** Topic page, special-zone pages, publish page, and push settings, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Before
    public void setUp() throws Exception {
        // Reset so the follows and collects lists hold only what each test writes, letting the
        // collect test read entry 0.
        StubServer.start().reset();
    }

    /**
     * Builds an explicit intent for class c in the test application.
     */
    private static Intent in(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void topicFromTopicTabShowsTopAndColumns() throws Exception {
        Intent i = in(TopicActivity.class);
        // An empty ChannelBean serves as the menu; the topic itself is named by the TopicBean's id
        // and name.
        i.putExtra("Menu_Bean", new ChannelBean());
        TopicBean topic = new TopicBean();
        topic.setMESSAGE_ID("T001");
        topic.setTOPIC_NAME("RCEP生效专题");
        i.putExtra("TopicBean", topic);
        TopicActivity a = (TopicActivity) AppStarter.start(i);
        // Layout is needed so the topic's column rows bind before their texts are read.
        View0.layout(a);
        List<String> texts = AppStarter.texts(a);
        assertTrue(texts.toString(), texts.contains("RCEP生效专题"));
        assertTrue(texts.toString(), texts.contains("政策解读"));
    }

    /** The hot list and the feed send the topic as a CommonInformationBean (the hot list without a menu). */
    @Test
    public void topicFromHotListOpensTheSameTopic() throws Exception {
        CommonInformationBean item = new CommonInformationBean();
        item.setMESSAGE_ID("T002");
        item.setMESSAGE_TITLE("自贸区建设专题");
        // Type 3 is set both on the bean and as the type extra, as the hot list sends a topic.
        item.setMESSAGE_TYPE(3);
        Intent i = in(TopicActivity.class);
        i.putExtra("CommonInformationBean", item);
        i.putExtra("type", 3);
        TopicActivity a = (TopicActivity) AppStarter.start(i);
        View0.layout(a);
        List<String> texts = AppStarter.texts(a);
        assertTrue(texts.toString(), texts.contains("自贸区建设专题"));
        assertTrue(texts.toString(), texts.contains("最新动态"));
    }

    /** A feed row's account head opens the account page: its posts, and follow behind a login. */
    @Test
    public void specialZoneAccountPageListsPostsAndFollows() throws Exception {
        CommonInformationBean row = ContentDetailTest.article("A009");
        // The account name is set on the row so it can be found among the page's texts.
        row.setSPECIAL_ZONE_NAME("关务小助手");
        Intent i = in(SpecialZoneChannelActivity.class);
        i.putExtra("CommonInformationBean", row);
        SpecialZoneChannelActivity a = (SpecialZoneChannelActivity) AppStarter.start(i);
        View0.layout(a);
        List<String> texts = AppStarter.texts(a);
        assertTrue(texts.toString(), texts.contains("关务小助手"));
        assertTrue(texts.toString(), texts.contains("一文看懂保税仓储的通关流程"));
        // While logged out, the follow button starts a login activity instead of following.
        a.findViewById(R.id.tv_tqhgz).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("LoginActivity"));
        AppStarter.loginAs("13800000002");
        a.findViewById(R.id.tv_tqhgz).performClick();
        AppStarter.settle(1000);
        // The follow counts only when some record has class code WZ003 and label TQ001; the |=
        // keeps the flag true once any record matches.
        boolean followed = false;
        for (JsonElement e : StubServer.start().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            followed |= "WZ003".equals(f.get("CLASS_CODE").getAsString()) && "TQ001".equals(f.get("INFO_LABEL_ID").getAsString());
        }
        assertTrue(StubServer.start().list("follows").toString(), followed);
    }

    @Test
    public void specialZoneLabelListShowsPostsOfTheLabel() throws Exception {
        Intent i = in(SpecialZoneListActivity.class);
        // Only the title extra names the label, and the page must list that label's post.
        i.putExtra("title", "通关");
        SpecialZoneListActivity a = (SpecialZoneListActivity) AppStarter.start(i);
        List<String> texts = AppStarter.texts(a);
        assertTrue(texts.toString(), texts.contains("通关"));
        assertTrue(texts.toString(), texts.contains("一文看懂保税仓储的通关流程"));
    }

    /** The seeded video plays, its row under the player collects it (behind a login), and comments open. */
    @Test
    public void videoFromFeedPlaysTheVideoAndOpensComments() throws Exception {
        CommonInformationBean video = ContentDetailTest.article("A010");
        Intent i = in(SpecialZoneVideoActivity.class);
        i.putExtra("CommonInformationBean", video);
        i.putExtra("from", "CommonInformationFragment");
        // The second image URL, when there is one, is sent as the video url; otherwise an empty
        // string is sent.
        i.putExtra("url", video.getIMAGE_URLS().size() > 1 ? video.getIMAGE_URLS().get(1) : "");
        SpecialZoneVideoActivity a = (SpecialZoneVideoActivity) AppStarter.start(i);
        assertTrue(AppStarter.texts(a).toString(), AppStarter.texts(a).toString().contains(video.getMESSAGE_TITLE()));
        View0.layout(a);
        // The rows live in the first fragment's list, and row 0 holds the collect button.
        androidx.recyclerview.widget.RecyclerView rows = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        AppStarter.loginAs("13800000001");
        // The tap happens after loginAs, so the collect reaches the server as a record with
        // MESSAGE_ID A010.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shoucang).performClick();
        AppStarter.settle();
        assertEquals("A010", StubServer.start().list("collects").get(0).getAsJsonObject().get("MESSAGE_ID").getAsString());
        // Laid out again so the rebound row shows the collected label.
        View0.layout(a);
        assertTrue(AppStarter.texts(a).toString(), AppStarter.texts(a).contains("已收藏"));
        // Comments open inside the same screen, where its WebView loads the comment route for
        // A010. goBack then has to make the feed fragment visible again.
        a.findViewById(R.id.tv_comment).performClick();
        AppStarter.settle(500);
        String url = ContentDetailTest.loadedUrl(a);
        assertTrue(url, url.startsWith("https://portal.example/wpV106/#/pages/foreign/Special/comment?uuid=") && url.endsWith("&wenid=A010"));
        a.goBack();
        AppStarter.settle(500);
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.synotor.ftz.fragment.home.CommonInformationFragment && f.isVisible()));
    }

    /** My 特区号 list opens its own video post; a post under review says so. */
    @Test
    public void ownVideoPreviewShowsReviewState() throws Exception {
        MySpecialAreaBean post = new MySpecialAreaBean();
        post.setMESSAGE_ID("A010");
        post.setMESSAGE_TITLE("三分钟了解RCEP原产地累积规则");
        // STATUS "0" is what makes the page show the under-review text.
        post.setSTATUS("0");
        Intent i = in(SpecialZoneVideoSigleActivity.class);
        i.putExtra("MySpecialAreaBean", post);
        i.putExtra("url", "https://static.example/video/a10.mp4");
        i.putExtra("title", post.getMESSAGE_TITLE());
        SpecialZoneVideoSigleActivity a = (SpecialZoneVideoSigleActivity) AppStarter.start(i);
        String texts = AppStarter.texts(a).toString();
        assertTrue(texts, texts.contains("审核中"));
        assertTrue(texts, texts.contains("三分钟了解RCEP原产地累积规则"));
        // left before the detail answered: the page neither fills nor plays
        CountDownLatch answer = AppStarter.hold("getSpecialZoneListDetail");
        // Built through Robolectric directly so the test keeps its own reference to this second
        // instance.
        SpecialZoneVideoSigleActivity left = Robolectric.buildActivity(SpecialZoneVideoSigleActivity.class, i).setup().get();
        left.finish(); // as back does
        answer.countDown();
        AppStarter.settle(1000);
        texts = AppStarter.texts(left).toString();
        assertFalse(texts, texts.contains("三分钟了解RCEP原产地累积规则"));
    }

    /** The older detail pages count a like tap on from the server's count (4, this user's like among them). */
    @Test
    public void olderDetailPagesCountLikesFromTheServersCount() throws Exception {
        AppStarter.loginAs("13800000001");
        JsonArray likes = new JsonArray();
        // Four likes on A001, one of them owned by the logged-in user. Because that like is among
        // them, a tap counts down from the server's 4 to 3.
        for (String owner : new String[]{"u100001", "u2", "u3", "u4"}) {
            JsonObject like = new JsonObject();
            like.addProperty("owner", owner);
            like.addProperty("MESSAGE_ID", "A001");
            likes.add(like);
        }
        StubServer.start().store.add("likes", likes);
        CommonInformationBean item = new CommonInformationBean();
        item.setMESSAGE_ID("A001");
        // Both older detail screens get the same extras and must behave alike: they show 4, then 3
        // after a tap. The page's class name labels a failure.
        for (Class<?> page : new Class<?>[]{ContentDetailActivity.class, SubscriptionDetailActivity.class}) {
            Activity a = AppStarter.start(in(page).putExtra("Message_Id", "A001").putExtra("CommonInformationBean", item));
            TextView like = a.findViewById(R.id.tv_dianzan_number);
            assertEquals("4", like.getText().toString());
            like.performClick();
            assertEquals(page.getName(), "3", like.getText().toString());
        }
    }

    @Test
    public void publishPageLoadsPostArticlesWithToken() throws Exception {
        AppStarter.loginAs("13800000001");
        Intent i = in(TQHPublishAllUseH5Activity.class);
        i.putExtra("URL", "https://www.portal.example/wpV106/#/pages/foreign/PostArticles/PostArticles");
        i.putExtra("MSG_ID", "");
        TQHPublishAllUseH5Activity a = (TQHPublishAllUseH5Activity) AppStarter.start(i);
        String url = ContentDetailTest.loadedUrl(a);
        // The page URL carries the logged-in user's token as its first query parameter.
        assertTrue(url, url.startsWith("https://www.portal.example/wpV106/#/pages/foreign/PostArticles/PostArticles?token=test-token-13800000001"));
    }

    @Test
    public void pushSettingsFromScreeningShowsGroups() throws Exception {
        ClassificationScreeningActivity s = (ClassificationScreeningActivity) AppStarter.start(in(ClassificationScreeningActivity.class));
        // Completing the screening starts the push settings screen, which is then launched from
        // that very intent.
        s.findViewById(R.id.tv_complete).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(PushSettingActivity.class.getName(), next.getComponent().getClassName());
        PushSettingActivity a = (PushSettingActivity) AppStarter.start(next);
        assertTrue(AppStarter.texts(a).size() > 2);
    }

    /** Lays out a screen's lists at full height so that every row binds. */
    static final class View0 {
        /**
         * Measures the decor view with EXACTLY specs of 720x6000 and lays it out at that size, so
         * rows within that height are bound while anything taller stays unbound.
         */
        static void layout(android.app.Activity a) {
            android.view.View root = a.getWindow().getDecorView();
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 6000);
        }
    }
}
