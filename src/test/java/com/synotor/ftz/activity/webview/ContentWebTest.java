/*
 * Drives the X5 web page activity under Robolectric and checks the URL it builds from intent
 * extras and what its bridge methods do. Each test starts the activity through AppStarter with a
 * Url extra. It then either reads the loaded URL through ContentDetailTest.loadedUrl, or calls a
 * bridge method such as openH5NaviBarPage or downLoad directly on the activity. After a bridge
 * call the main looper is idled or settled, so that posted UI work has run before the recorded
 * toast or started intent is read.
 */
package com.synotor.ftz.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.activity.home.ContentDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Web pages: the URL the app builds and the bridge calls it answers. */
@RunWith(RobolectricTestRunner.class)
public class ContentWebTest {

    /** A Q&A item of the feed (MESSAGE_TYPE 6) opens its ASK_URL; with MSG_ID the id and token are appended. */
    @Test
    public void x5PageBuildsUrlFromExtras() throws Exception {
        // Logging in first gives the page a token; the expected URL suffix embeds the same login
        // number inside the token, so the two values must match.
        AppStarter.loginAs("13800000002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class);
        i.putExtra("Url", "https://www.app-host.example/wpV106/#/pages/ask/detail?askId=Q1");
        i.putExtra("FLAG", "message");
        X5WebViewActivity a = (X5WebViewActivity) AppStarter.start(i);
        String url = ContentDetailTest.loadedUrl(a);
        // Only the prefix and the suffix are checked because the uuid between them is not fixed by
        // the test; the askId query stays in place and the added parameters follow it, joined with
        // &.
        assertTrue(url, url.startsWith("https://www.app-host.example/wpV106/#/pages/ask/detail?askId=Q1&uuid="));
        assertTrue(url, url.endsWith("&token=test-token-13800000002&type=1"));
    }

    /** A page asks for a native title bar (openH5NaviBarPage); that page loads pageUrl under the title. */
    @Test
    public void naviBarPageShowsTitleAndLoadsPage() throws Exception {
        X5WebViewActivity web = (X5WebViewActivity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("Url", "https://www.app-host.example/wpV106/#/pages/index"));
        web.openH5NaviBarPage("{\"pageUrl\":\"https://www.app-host.example/wpV106/#/pages/park\",\"title\":\"园区详情\"}");
        // Idling the main looper runs any work the bridge call posted, so the started intent is
        // recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is started for real so that its title text and loaded URL can be
        // checked.
        H5PageActivity a = (H5PageActivity) AppStarter.start(next);
        assertTrue(AppStarter.texts(a).contains("园区详情"));
        assertTrue(ContentDetailTest.loadedUrl(a).startsWith("https://www.app-host.example/wpV106/#/pages/park"));
    }

    /** downLoad hands the file to a viewer (download type 2); an empty address is refused. */
    @Test
    public void downloadBridgeOpensFileOrRefusesEmptyUrl() throws Exception {
        X5WebViewActivity web = (X5WebViewActivity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("Url", "https://www.app-host.example/wpV106/#/pages/index"));
        web.downLoad("");
        ShadowLooper.idleMainLooper();
        // The empty address ends at this toast; if it had started an activity, the next started
        // intent read below would be that one and the assertions would fail.
        assertEquals("下载地址不能为空", ShadowToast.getTextOfLatestToast());
        // Both storage permissions are granted before the real address is tried, so that path can
        // reach the viewer intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web.downLoad("https://static.example/files/rules.pdf");
        // The 500 ms settle gives the download step time to hand off to the viewer before the
        // started intent is read.
        AppStarter.settle(500);
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://static.example/files/rules.pdf"), view.getData());
    }
}
