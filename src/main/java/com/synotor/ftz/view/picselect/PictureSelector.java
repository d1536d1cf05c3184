package com.synotor.ftz.view.picselect;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts PictureSelectActivity for a result with the given request code; the picture comes back
 * as the PictureBean extra "picture_result".
 */
public class PictureSelector {
    private Activity activity;
    private int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture() {
        selectPicture(false);
    }

    public void selectPicture(boolean crop) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra("enable_crop", crop);
        activity.startActivityForResult(intent, requestCode);
    }
}
