/*
 * Sits as an in-between step that drives the system picker and, optionally, the system crop
 * screen, then hands one result back to its caller. onCreate launches the album pick.
 * onActivityResult then either finishes with the picked uri or starts the crop, and the crop's
 * result finishes with the cropped file's path. The picked uri and crop file live in fields and
 * are saved across recreation, so a recreated instance does not relaunch the picker and waits for
 * the pending result.
 */
package com.synotor.ftz.view.picselect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Picks one picture from the album, crops it when "enable_crop" is set (crop_width/crop_Height
 * for the output size, ratio_Width/ratio_Height for the aspect, 0 for free) and returns a
 * PictureBean as "picture_result". Backing out returns RESULT_CANCELED.
 */
public class PictureSelectActivity extends AppCompatActivity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    private Uri pickedUri;
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker or crop screen is already running, so the state is only
        // restored and nothing is started again.
        if (savedInstanceState != null) {
            pickedUri = savedInstanceState.getParcelable("picked_uri");
            String cropPath = savedInstanceState.getString("crop_path");
            cropFile = cropPath == null ? null : new File(cropPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // With no app to pick from, the activity finishes without setResult, and the caller
            // receives the default RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picked_uri", pickedUri);
        outState.putString("crop_path", cropFile == null ? null : cropFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result from either step, such as backing out of the picker or the crop
        // screen, cancels the whole pick.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            pickedUri = data.getData();
            // Returns the uncropped picture when cropping was not asked for, or when crop() found
            // no crop screen to start.
            if (!getIntent().getBooleanExtra("enable_crop", false) || !crop()) {
                finishWith(new PictureBean(null, pickedUri, false));
            }
        } else if (requestCode == REQUEST_CROP) {
            finishWith(new PictureBean(cropFile.getAbsolutePath(), pickedUri, true));
        } else {
            finish();
        }
    }

    /**
     * @return false when no crop screen is there, the picture is then returned as picked
     */
    private boolean crop() {
        // Each crop gets a new file name from the current time. It goes in the external cache when
        // that exists, otherwise in the internal cache.
        cropFile = new File(getExternalCacheDir() == null ? getCacheDir() : getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(pickedUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        int ratioWidth = getIntent().getIntExtra("ratio_Width", 0);
        int ratioHeight = getIntent().getIntExtra("ratio_Height", 0);
        if (ratioWidth > 0 && ratioHeight > 0) {
            intent.putExtra("aspectX", ratioWidth);
            intent.putExtra("aspectY", ratioHeight);
        }
        int cropWidth = getIntent().getIntExtra("crop_width", 0);
        int cropHeight = getIntent().getIntExtra("crop_Height", 0);
        if (cropWidth > 0 && cropHeight > 0) {
            intent.putExtra("outputX", cropWidth);
            intent.putExtra("outputY", cropHeight);
        }
        intent.putExtra("return-data", false);
        // the crop screen may not write into this app's cache itself: it writes through the provider
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Checked after all extras are set. A false here makes onActivityResult return the
        // uncropped picture instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            return false;
        }
        // The output uri gets read and write grants for every app that can handle the crop intent,
        // because which one the user will choose is not known in advance.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            grantUriPermission(info.activityInfo.packageName, output, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CROP);
        return true;
    }

    private void finishWith(PictureBean bean) {
        Intent intent = new Intent();
        intent.putExtra("picture_result", bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
