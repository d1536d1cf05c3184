/*
 * Test helper that writes small real PNG files and answers the app's picture picker with them.
 * Screens under test then receive LocalMedia entries whose paths point at readable images.
 * pickFromAlbum needs the picker dialog to be already showing; image can be used alone, as the
 * cover helper in TqhPublishTest does.
 */
package com.synotor.ftz.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.synotor.ftz.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test helper: answers the app's picture picker (PictureSelectDialog → album) with real image files. */
public final class VipPictures {

    private VipPictures() {
    }

    public static File image(String name) throws Exception {
        // createTempFile adds a unique suffix, so repeated names still give separate files.
        File f = File.createTempFile(name, ".png");
        // A 40×30 bitmap filled with one colour is enough for a decodable image.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream os = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /** Presses "相册" in the picker dialog that is showing and returns the pictures to the activity. */
    public static void pickFromAlbum(Activity a, int count) throws Exception {
        // Takes the most recently shown dialog, which must be the picker.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The album button's request must come back with code 188, or the assertion fails before
        // any result is sent.
        assertEquals(188, req.requestCode);
        List<LocalMedia> list = new ArrayList<>();
        // A count of 0 answers with an empty selection.
        for (int i = 0; i < count; i++) {
            LocalMedia m = new LocalMedia();
            String path = image("pick" + i).getAbsolutePath();
            m.setPath(path);
            m.setCutPath(path);
            list.add(m);
        }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }
}
