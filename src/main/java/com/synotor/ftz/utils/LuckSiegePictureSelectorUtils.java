/*
 * Starts the PictureSelector library's gallery or camera page for an activity, with earlier
 * choices shown as selected, and gives the library a Glide-based image engine so thumbnails,
 * folder covers and previews load through Glide. Both entry points build the same request with the
 * same request code and differ in gallery versus camera.
 */
package com.synotor.ftz.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens the picture picker or the camera for pictures. The result comes back to the activity's
 * onActivityResult with PictureConfig.CHOOSE_REQUEST (188); the pages open without an animation.
 */
public class LuckSiegePictureSelectorUtils {

    /**
     * @param selected      pictures already chosen, shown as selected
     * @param maxSelectNum  how many may be chosen
     * @param selectionMode PictureConfig.SINGLE (1) or PictureConfig.MULTIPLE (2)
     */
    public static void openImageChooserActivity(Activity activity, List<LocalMedia> selected, int maxSelectNum, int selectionMode) {
        // Lists the pictures on the device and adds a camera tile to the grid (isCamera true), so
        // the user can either pick existing pictures or shoot a new one.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .isCamera(true)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0);
    }

    /**
     * Goes straight to the camera without the gallery grid; the same count, mode and preselection
     * settings are still passed on, and the result arrives under the same request code.
     */
    public static void openCameraActivity(Activity activity, List<LocalMedia> selected, int maxSelectNum, int selectionMode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST, 0, 0);
    }

    /** The picker's thumbnails and previews, loaded with Glide. */
    private static final class GlideEngine implements ImageEngine {
        /**
         * One shared instance, since the engine keeps no state; both entry points hand this same
         * object to the picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * The long-image view and completion callback are not used here; the picture loads into
         * the plain ImageView just as in the short overload.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * Folder covers and grid cells are center-cropped to fill their views, unlike the previews
         * above, which use Glide's default fit.
         */
        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
