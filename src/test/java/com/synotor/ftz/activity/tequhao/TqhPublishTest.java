/*
 * Drives post publishing in Robolectric against a StubServer. Each test opens the H5 editor and
 * feeds its nextRelease bridge call a JSON post. It then follows the activity the editor starts to
 * the cover-picture page, picks a cover layout, and releases the post or saves it as a draft.
 * Results are read back from the server's specialZonePosts list by title, so each test uses its
 * own title. Within a test, next() must run before cover() and post().
 */
package com.synotor.ftz.activity.tequhao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.activity.vip.VipPictures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

/** Publish a 特区号 post with 0, 1 or 3 cover pictures, as a draft or published. */
@RunWith(RobolectricTestRunner.class)
public class TqhPublishTest {

    /**
     * Started and reset in setUp; post() queries it only after the UI actions have settled.
     */
    private StubServer server;
    /**
     * Set by next() so a test can check that the editor closes together with the picture page.
     */
    private Activity editor;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Reset runs before login, so each test starts from the server's reset records.
        server.reset();
        AppStarter.loginAs("13800000001");
        // Grants storage permissions up front so the picker flow in cover() can proceed without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The H5 editor's "next" (JS bridge nextRelease) with the post it built; returns the picture page. */
    private Activity next(String title) throws Exception {
        // The editor is opened with a URL extra and an empty MSG_ID.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TQHPublishAllUseH5Activity.class);
        i.putExtra("URL", "https://www.news-host.example/wpV106/#/pages/foreign/PostArticles/PostArticles");
        i.putExtra("MSG_ID", "");
        editor = AppStarter.start(i);
        ((TQHPublishAllUseH5Activity) editor).nextRelease("{\"entity\":{\"ID\":\"\",\"INFO_TITLE\":\"" + title
                + "\",\"INFO_LABEL\":\"通关\",\"IS_ORIG\":1,\"INFO_TEXT\":\"<p>正文</p>\"},\"IMAGE_URLS_BASE64\":\"\"}");
        // The short settle lets the bridge call finish starting the picture page before it is
        // read.
        AppStarter.settle(200);
        // The picture page is built from the exact intent the editor started, so it receives every
        // extra the editor put in.
        Intent next = shadowOf(editor).getNextStartedActivity();
        return Robolectric.buildActivity(TeQuHaoPublishPtotoActivity.class, next).setup().get();
    }

    /**
     * Clicks a cover slot, takes the picker request it started, and answers RESULT_OK with one new
     * PNG. The same path is set as both path and crop path, so the page gets a real file whichever
     * one it reads.
     */
    private static void cover(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        LocalMedia m = new LocalMedia();
        String path = VipPictures.image("cover").getAbsolutePath();
        m.setPath(path);
        m.setCutPath(path);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m))));
        // Without this wait the following click, on another slot or on release, would be ignored.
        Thread.sleep(1100); // past the click filter
    }

    /**
     * Finds the post by MESSAGE_TITLE, which is why each test's title must differ from the reset
     * data's titles.
     */
    private JsonObject post(String title) {
        return server.find("specialZonePosts", "MESSAGE_TITLE", title);
    }

    @Test
    public void publishWithoutPicturesJoinsTheFeedAndTheOverview() throws Exception {
        // The overview is opened before publishing so the test can check it picks up the new post.
        // Its TeQuStatusBean extra is parsed from the server's zone record for user u100001.
        Intent o = new Intent(RuntimeEnvironment.getApplication(), MySpecialAreaCodeListV105Activity.class);
        o.putExtra("TeQuStatusBean", StubServer.GSON.fromJson(server.find("specialZones", "USER_ID", "u100001"),
                com.synotor.ftz.bean.TeQuStatusBean.class));
        Activity overview = AppStarter.start(o);
        Activity a = next("无图的帖子");
        // Choosing the no-picture layout first lets release go through without any cover.
        a.findViewById(R.id.tv_no_photo).performClick();
        a.findViewById(R.id.tv_release).performClick();
        AppStarter.settle();
        JsonObject p = post("无图的帖子");
        // A released post is stored with STATUS 2, no image URLs, and an articles entry under its
        // MESSAGE_ID.
        assertEquals("2", p.get("STATUS").getAsString());
        assertEquals(0, p.getAsJsonArray("IMAGE_URLS").size());
        assertNotNull(server.find("articles", "MESSAGE_ID", p.get("MESSAGE_ID").getAsString()));
        // Releasing closes both the picture page and the editor that started it.
        assertTrue(a.isFinishing());
        assertTrue(editor.isFinishing());
        // A second settle gives the overview time to reload after the post was published.
        AppStarter.settle();
        // Both the public count and the first tab's list must show 3 once the new post is
        // included.
        assertEquals("3", ((android.widget.TextView) overview.findViewById(R.id.tv_all_public_number)).getText().toString());
        // Index 0 is the first fragment the overview's FragmentManager holds, read here as its
        // all-posts tab.
        androidx.fragment.app.Fragment all = ((androidx.fragment.app.FragmentActivity) overview).getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) all.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void oneCoverSavedAsDraft() throws Exception {
        Activity a = next("一图草稿");
        a.findViewById(R.id.tv_choose_one_photo).performClick();
        cover(a, R.id.im_cover_one);
        a.findViewById(R.id.tv_keep_draft).performClick();
        AppStarter.settle();
        JsonObject p = post("一图草稿");
        // Saving a draft stores STATUS -1 with the one cover URL, and no articles entry is created
        // for it.
        assertEquals("-1", p.get("STATUS").getAsString());
        assertEquals(1, p.getAsJsonArray("IMAGE_URLS").size());
        assertNull(server.find("articles", "MESSAGE_ID", p.get("MESSAGE_ID").getAsString()));
    }

    @Test
    public void threeCoversNeedAllThreeAndATitle() throws Exception {
        // The empty title is deliberate, so the title check can be reached after the picture
        // check.
        Activity a = next("");
        a.findViewById(R.id.tv_choose_three_photo).performClick();
        cover(a, R.id.im_cover_one);
        cover(a, R.id.im_cover_two);
        // Release with only two of three covers is refused with the "please choose pictures"
        // toast. This shows the picture check runs before the title check.
        a.findViewById(R.id.tv_release).performClick();
        AppStarter.settle(200);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        cover(a, R.id.im_cover_three);
        a.findViewById(R.id.tv_release).performClick();
        AppStarter.settle(200);
        // With all three covers set, the empty title is what gets reported.
        assertEquals("请选择输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_info_title)).setText("三图发布");
        // The wait keeps the next release click from being dropped right after the earlier clicks.
        Thread.sleep(1100);
        a.findViewById(R.id.tv_release).performClick();
        AppStarter.settle();
        JsonObject p = post("三图发布");
        assertEquals("2", p.get("STATUS").getAsString());
        // All three covers are stored in IMAGE_URLS of the published post.
        assertEquals(3, p.getAsJsonArray("IMAGE_URLS").size());
    }
}
