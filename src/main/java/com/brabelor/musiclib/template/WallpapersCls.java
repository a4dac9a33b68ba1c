/*
 * Holds one wallpaper as Gson reads it from the keys category and wlink, and carries it through a
 * Parcel as two strings.
 */
package com.brabelor.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One wallpaper of the catalog: its category and the link of its image.
 */
public class WallpapersCls implements Parcelable {

    @SerializedName("category")
    private String strCategory;

    @SerializedName("wlink")
    private String strWLink;

    /**
     * Reads category then link, the order writeToParcel writes them.
     */
    protected WallpapersCls(Parcel in) {
        strCategory = in.readString();
        strWLink = in.readString();
    }

    /**
     * HomeItemCls rebuilds its wallpaper list through this; BaseAct then hands that list to the
     * fragment under AppConstants.WALLPAPER_LIST.
     */
    public static final Creator<WallpapersCls> CREATOR = new Creator<WallpapersCls>() {
        @Override
        public WallpapersCls createFromParcel(Parcel in) {
            return new WallpapersCls(in);
        }

        @Override
        public WallpapersCls[] newArray(int size) {
            return new WallpapersCls[size];
        }
    };

    public String getStrCategory() {
        return strCategory;
    }

    public String getStrWLink() {
        return strWLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Category first, then link; the Parcel constructor reads in this order, and swapping
        // either side would swap the two values.
        dest.writeString(strCategory);
        dest.writeString(strWLink);
    }
}
