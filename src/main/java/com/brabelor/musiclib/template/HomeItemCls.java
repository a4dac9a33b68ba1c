/*
 * Carries one base-screen entry, including its screen classes, across an Intent as a Parcel. A
 * Class cannot be parcelled directly, so writeToParcel writes each class's name, or null, and
 * readClass loads it back by name. The three lists go as typed lists through their own CREATORs,
 * and the two flags go as single bytes. Reading must follow writing field by field.
 */
package com.brabelor.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One entry of the base screen: its title, the activity and fragment that show it, and the media
 * list it carries. Parcelable, as the list of entries travels in an Intent.
 */
public class HomeItemCls implements Parcelable {

    private String strTitleText;
    private Class itemActivity;
    private Class itemFragment;
    private ArrayList<AudioCls> alAudio;
    private ArrayList<VideoCls> alVideo;
    private ArrayList<WallpapersCls> alWallpaper;
    private boolean bSettingRequired;
    private boolean bShareAppRequired;

    public HomeItemCls() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; classes travel by name.
     */
    protected HomeItemCls(Parcel in) {
        strTitleText = in.readString();
        itemActivity = readClass(in);
        itemFragment = readClass(in);
        // A list written as null comes back as null, not empty, so callers must handle null lists.
        alAudio = in.createTypedArrayList(AudioCls.CREATOR);
        alVideo = in.createTypedArrayList(VideoCls.CREATOR);
        alWallpaper = in.createTypedArrayList(WallpapersCls.CREATOR);
        // Any non-zero byte reads as true; the writer uses 1 and 0.
        bSettingRequired = in.readByte() != 0;
        bShareAppRequired = in.readByte() != 0;
    }

    /**
     * A null name, written for a missing class, gives null; a name that does not load aborts
     * unparcelling with IllegalStateException.
     */
    private static Class readClass(Parcel in) {
        String strName = in.readString();
        try {
            return strName == null ? null : Class.forName(strName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getParcelableArrayListExtra in BaseAct rebuilds the entries through this.
     */
    public static final Creator<HomeItemCls> CREATOR = new Creator<HomeItemCls>() {
        @Override
        public HomeItemCls createFromParcel(Parcel in) {
            return new HomeItemCls(in);
        }

        @Override
        public HomeItemCls[] newArray(int size) {
            return new HomeItemCls[size];
        }
    };

    public String getStrTitleText() {
        return strTitleText;
    }

    public void setStrTitleText(String strTitleText) {
        this.strTitleText = strTitleText;
    }

    public void setItemActivity(Class itemActivity) {
        this.itemActivity = itemActivity;
    }

    /**
     * BaseAct instantiates this class as the entry's fragment, and lists the entry in its menu
     * when this is set or the entry shares the app.
     */
    public Class getItemFragment() {
        return itemFragment;
    }

    public void setItemFragment(Class itemFragment) {
        this.itemFragment = itemFragment;
    }

    public ArrayList<AudioCls> getAlAudio() {
        return alAudio;
    }

    public void setAlAudio(ArrayList<AudioCls> alAudio) {
        this.alAudio = alAudio;
    }

    public ArrayList<VideoCls> getAlVideo() {
        return alVideo;
    }

    public void setAlVideo(ArrayList<VideoCls> alVideo) {
        this.alVideo = alVideo;
    }

    public ArrayList<WallpapersCls> getAlWallpaper() {
        return alWallpaper;
    }

    public void setAlWallpaper(ArrayList<WallpapersCls> alWallpaper) {
        this.alWallpaper = alWallpaper;
    }

    public void setSettingRequired(boolean bSettingRequired) {
        this.bSettingRequired = bSettingRequired;
    }

    /**
     * When true, BaseAct's menu offers a share of the app's store link instead of a screen.
     */
    public boolean isShareAppRequired() {
        return bShareAppRequired;
    }

    public void setShareAppRequired(boolean bShareAppRequired) {
        this.bShareAppRequired = bShareAppRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strTitleText);
        // The name goes into the Parcel instead of the Class; readClass reverses this.
        dest.writeString(itemActivity == null ? null : itemActivity.getName());
        dest.writeString(itemFragment == null ? null : itemFragment.getName());
        dest.writeTypedList(alAudio);
        dest.writeTypedList(alVideo);
        dest.writeTypedList(alWallpaper);
        dest.writeByte((byte) (bSettingRequired ? 1 : 0));
        dest.writeByte((byte) (bShareAppRequired ? 1 : 0));
    }
}
