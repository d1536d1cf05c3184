/*
 * Exercises the newer profile-edit screen under Robolectric against a stub server, checking that
 * each change reaches the logged-in user's record and shows again on a freshly opened screen.
 * setUp resets the server and logs in, and later asserts read the saved fields from the returned
 * user object. open builds the screen and waits for its first replies. pick and find drive
 * whichever picker dialog is showing by walking its view tree. Other tests cover the nickname
 * screen, avatar uploads from the album and from the built-in set, the picture picker's crop path,
 * and the older profile screen.
 */
package com.synotor.ftz.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.view.picselect.PictureBean;
import com.synotor.ftz.view.picselect.PictureSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/** Profile edit: pickers saved to the server and read back, nickname, avatar. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * The record returned by loginAs; asserts read saved fields such as BIRTHDAY or nickName from
     * it once the screen's requests have been answered.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        // Resetting before the login gives every test the same stored data and an empty request
        // log, so later counts of logged requests see only this test's calls.
        StubServer.start().reset();
        user = AppStarter.loginAs("13800000002");
    }

    private FixPersionMsgV103Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FixPersionMsgV103Activity.class);
        // setup runs create, start and resume; the settle after it lets the profile query answer
        // before any field is read.
        FixPersionMsgV103Activity a = Robolectric.buildActivity(FixPersionMsgV103Activity.class, intent).setup().get();
        AppStarter.settle(1000);
        return a;
    }

    /** Turns a wheel of the showing picker as a finger would, then presses its submit text. */
    private static void pick(int... values) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        find(d.getWindow().getDecorView(), wheels, texts);
        // setValueInternal with notify true fires the value-change listener as a finger scroll
        // would, whereas the public setValue does not notify.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Values match wheels by their order in the view tree; a negative value leaves that wheel
        // alone, and no values at all submits the picker as it opened.
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) {
                turn.invoke(wheels.get(i), values[i], true);
            }
        }
        // The last clickable text in tree order is taken as submit; an empty list here would
        // throw.
        texts.get(texts.size() - 1).performClick(); // the bar is cancel, title, submit
        AppStarter.settle(1000);
    }

    /**
     * Depth-first walk that stops at a NumberPicker, so nothing inside a wheel is collected as a
     * wheel or a text.
     */
    private static void find(View v, List<NumberPicker> wheels, List<TextView> texts) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
            return;
        }
        // Only texts with a click listener are kept, so plain labels such as the bar's title drop
        // out and the last kept text is submit.
        if (v instanceof TextView && v.hasOnClickListeners()) {
            texts.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), wheels, texts);
            }
        }
    }

    @Test
    public void pickersSaveBirthdayJobGenderAndRegionAndReadBack() throws Exception {
        FixPersionMsgV103Activity a = open();
        assertEquals("关务小王", ((TextView) a.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_edittext_my_gender)).getText().toString());

        a.findViewById(R.id.rl_my_birthday).performClick();
        // No wheel is turned, so the birthday picker's starting date, today, is what gets saved
        // and compared below.
        pick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        a.findViewById(R.id.rl_my_work).performClick();
        // Index 7 on the job wheel is expected to save 学生.
        pick(7);
        a.findViewById(R.id.rl_my_gender).performClick();
        // Index 0 on the gender wheel saves SEX "1", which the reopened screen shows as 男.
        pick(0);
        a.findViewById(R.id.rl_my_address).performClick();
        AppStarter.settle(1000);
        // Province, city and district wheels each move to index 1; names and codes are saved
        // joined by "-", as in 广东省-深圳市-福田区 and 440000-440300-440304.
        pick(1, 1, 1);

        assertEquals(today, user.get("BIRTHDAY").getAsString());
        assertEquals("学生", user.get("JOB").getAsString());
        assertEquals("1", user.get("SEX").getAsString());
        assertEquals("广东省-深圳市-福田区", user.get("DISTRICT").getAsString());
        assertEquals("440000-440300-440304", user.get("DISTRICT_CODE").getAsString());

        // A second screen reads the values back from the server rather than from the first
        // screen's views.
        FixPersionMsgV103Activity again = open();
        assertEquals(today, ((TextView) again.findViewById(R.id.tv_edittext_my_birthday)).getText().toString());
        assertEquals("学生", ((TextView) again.findViewById(R.id.tv_edittext_my_work)).getText().toString());
        assertEquals("男", ((TextView) again.findViewById(R.id.tv_edittext_my_gender)).getText().toString());
        assertEquals("广东省-深圳市-福田区", ((TextView) again.findViewById(R.id.tv_edittext_my_address)).getText().toString());
        // the region picker opens at the saved place
        again.findViewById(R.id.rl_my_address).performClick();
        AppStarter.settle(1000);
        List<NumberPicker> wheels = new ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels, new ArrayList<>());
        // Every wheel at 1 shows the region picker restored the indexes picked above from the
        // saved place.
        assertEquals(1, wheels.get(0).getValue());
        assertEquals(1, wheels.get(1).getValue());
        assertEquals(1, wheels.get(2).getValue());
    }

    @Test
    public void nicknameSavedAndEmptyOneRefused() throws Exception {
        FixPersionMsgV103Activity a = open();
        a.findViewById(R.id.rl_phone_number).performClick();
        // getNextStartedActivity consumes the intent; handing it to buildActivity gives the
        // nickname screen the same extras it was launched with.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FixNickNameActivity.class.getName(), next.getComponent().getClassName());
        FixNickNameActivity nick = Robolectric.buildActivity(FixNickNameActivity.class, next).setup().get();
        EditText field = nick.findViewById(R.id.et_fix_nickname);
        // An empty field shows the 请输入个人昵称 toast and leaves the nickname screen open.
        field.setText("");
        nick.findViewById(R.id.tv_complete).performClick();
        AppStarter.settle(300);
        assertEquals("请输入个人昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());

        // The surrounding spaces are trimmed before saving, so " 外贸新人 " is stored as 外贸新人 and the
        // screen then finishes.
        field.setText(" 外贸新人 ");
        nick.findViewById(R.id.tv_complete).performClick();
        AppStarter.settle(1000);
        assertEquals("外贸新人", user.get("nickName").getAsString());
        assertTrue(nick.isFinishing());
        // A new profile screen shows the saved nickname in its header.
        assertEquals("外贸新人", ((TextView) open().findViewById(R.id.tv_phone_number)).getText().toString());
    }

    /** A nickname of only spaces is refused on the screen and never reaches the server. */
    @Test
    public void blankNicknameIsNotSent() throws Exception {
        FixPersionMsgV103Activity a = open();
        a.findViewById(R.id.rl_phone_number).performClick();
        FixNickNameActivity nick = Robolectric.buildActivity(FixNickNameActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) nick.findViewById(R.id.et_fix_nickname)).setText("   ");
        nick.findViewById(R.id.tv_complete).performClick();
        AppStarter.settle(1000);
        assertEquals("请输入个人昵称", ShadowToast.getTextOfLatestToast());
        // No logged request path ends in /UpdateNickName, so the refusal happened on the screen;
        // the log was emptied in setUp, so earlier tests cannot add to this count.
        assertEquals(0, StubServer.start().log.stream().filter(r -> r.path.endsWith("/UpdateNickName")).count());
        assertEquals("关务小王", user.get("nickName").getAsString());
        assertFalse(nick.isFinishing());
    }

    @Test
    public void avatarFromAlbumIsUploaded() throws Exception {
        // Storage permissions are granted so the album path's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FixPersionMsgV103Activity a = open();
        a.findViewById(R.id.im_persion_show).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_camera_form_album).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Only the picker library's package prefix is checked, not a particular activity.
        assertTrue(chooser.getComponent().getClassName().startsWith("com.luck.picture.lib"));

        // A real 64 by 64 PNG is written so the upload has a file to read; both the path and the
        // cut path point at it, and setCut marks it as cropped.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        media.setCut(true);
        // receiveResult hands the result to the screen as if the picker had returned the one media
        // item.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppStarter.settle(1500);
        // The message shows the actual URL when the check fails.
        assertTrue(user.get("imagUrl").getAsString(), user.get("imagUrl").getAsString().length() > 0);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** The album picker (FixPersionMsgActivity's): the crop screen writes through the app's provider. */
    @Test
    public void croppedAlbumPictureIsWrittenThroughTheProvider() throws Exception {
        ComponentName crop = new ComponentName("com.android.gallery3d", "com.android.gallery3d.Crop");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(crop);
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(crop, filter);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity.class).putExtra("enable_crop", true);
        PictureSelectActivity a = Robolectric.buildActivity(PictureSelectActivity.class, intent).setup().get();
        // FileProvider keeps the folders it first read, and each test has its own: it reads this test's, later tests theirs
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        try {
            // The first started-for-result intent is the album request; answering it with a media
            // content URI makes the screen start its crop request.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/1")));
            Intent cropping = shadowOf(a).getNextStartedActivityForResult().intent;
            // The crop output must be a content URI handed out through the provider, not a file
            // URI.
            Uri output = cropping.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", output.getScheme());
            // One byte is written through the resolver as a crop screen would; the result's file
            // holding exactly one byte proves the URI maps to that file.
            try (OutputStream out = a.getContentResolver().openOutputStream(output)) {
                out.write(1);
            }
            shadowOf(a).receiveResult(cropping, Activity.RESULT_OK, new Intent());
            // getResultIntent is what the picker returns to whichever screen started it.
            PictureBean bean = shadowOf(a).getResultIntent().getParcelableExtra("picture_result");
            assertTrue(bean.isCut());
            assertEquals(1, new File(bean.getPath()).length());
        } finally {
            ((Map<?, ?>) folders.get(null)).clear();
        }
    }

    @Test
    public void builtInAvatarIsUploadedAndReadBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FixPersionMsgV103Activity a = open();
        a.findViewById(R.id.tv_choose_persion_pic).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_camera_form_default).performClick();
        // The latest popup is fetched again because the built-in set opens its own popup after the
        // first one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // groups is the outer list; animals is the inner list inside its first row.
        androidx.recyclerview.widget.RecyclerView groups = MyListsTest.list(popup, R.id.defual_recycle);
        androidx.recyclerview.widget.RecyclerView animals = MyListsTest.list(groups.getChildAt(0), R.id.item_rycle);
        // Child 2 is the third row, and the uploaded file name is expected to contain animal_3.
        animals.getChildAt(2).performClick(); // the image takes no click of its own: the row does
        popup.findViewById(R.id.tv_ok).performClick();
        AppStarter.settle(1500);
        // findFirst().get() throws if no upload request was logged.
        StubServer.Req upload = StubServer.start().log.stream().filter(r -> r.path.endsWith("/AddEmployeeHeadImg"))
                .findFirst().get();
        assertTrue(upload.files.get(0).fileName, upload.files.get(0).fileName.contains("animal_3"));
        assertTrue(user.get("imagUrl").getAsString().length() > 0);
        // read back from the server after the upload: the my tab shows the stored picture
        assertEquals(user.get("imagUrl").getAsString(), com.synotor.baselibrary.util.SPUtils.getInstance().getString("imagUrl"));
    }

    /** The older profile screen: a reply after it closed fills nothing; a picker result without a picture uploads nothing. */
    @Test
    public void olderProfileScreenIgnoresLateRepliesAndEmptyPicks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FixPersionMsgActivity.class);
        // hold keeps the VipEmployeeSearch reply back until its latch is counted down.
        CountDownLatch answer = AppStarter.hold("VipEmployeeSearch");
        // The first screen goes through its whole lifecycle, up to destroy, before any reply
        // arrives.
        Robolectric.buildActivity(FixPersionMsgActivity.class, intent).setup().pause().stop().destroy();
        answer.countDown(); // the profile query answers after the screen is gone
        // The settle lets the held reply reach the destroyed screen; passing means that reply
        // crashed nothing.
        AppStarter.settle(1000);
        FixPersionMsgActivity a = Robolectric.buildActivity(FixPersionMsgActivity.class, intent).setup().get();
        AppStarter.settle(1000);
        // onActivityResult is called directly with an intent carrying no data, so there is no
        // picture to upload.
        a.onActivityResult(21, Activity.RESULT_OK, new Intent());
        AppStarter.settle(1000);
        assertEquals(0, StubServer.start().log.stream().filter(r -> r.path.endsWith("/AddEmployeeHeadImg")).count());
    }
}
