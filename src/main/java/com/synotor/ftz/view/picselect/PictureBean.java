/*
 * Carries the result of one picture pick between activities as a Parcelable. It holds the picked
 * content uri, a file path that is set only after cropping, and the crop flag. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.synotor.ftz.view.picselect;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The picked picture, returned under "picture_result": the picked uri, and when it was cropped
 * (isCut) the path of the cropped file.
 */
public class PictureBean implements Parcelable {
    private String path;
    private Uri uri;
    private boolean cut;

    public PictureBean(String path, Uri uri, boolean cut) {
        this.path = path;
        this.uri = uri;
        this.cut = cut;
    }

    /**
     * Must read path, uri and flag in exactly the order writeToParcel writes them, or the restored
     * fields get mixed up.
     */
    protected PictureBean(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        cut = in.readByte() != 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isCut() {
        return cut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        // The boolean is written as one byte, 1 or 0, which matches the != 0 read in the parcel
        // constructor.
        dest.writeByte((byte) (cut ? 1 : 0));
    }

    @Override
    public String toString() {
        return "PictureBean{path='" + path + "', uri=" + uri + ", cut=" + cut + "}";
    }
}
