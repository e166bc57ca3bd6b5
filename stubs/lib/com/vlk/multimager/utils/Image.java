// Stand-in for com.vlk.multimager.utils.Image (the "Multimager" image picker), which no reachable
// registry serves. One picked image file, handed back in the "BUNDLE_LIST" extra.
package com.vlk.multimager.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image: the path of its file on the device.
 */
public class Image implements Parcelable {

    public String imagePath;

    public Image(String imagePath) {
        this.imagePath = imagePath;
    }

    protected Image(Parcel in) {
        imagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
