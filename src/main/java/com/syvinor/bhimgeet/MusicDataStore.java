package com.syvinor.bhimgeet;

import com.brabelor.musiclib.template.AudioCls;
import com.brabelor.musiclib.template.VideoCls;
import com.brabelor.musiclib.template.WallpapersCls;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The catalog the start loads: Gson fills one from the catalog JSON and the start makes it the
 * process's store. Every list is null until a catalog has been stored.
 */
public class MusicDataStore {

    private static MusicDataStore instance = new MusicDataStore();

    @SerializedName("version")
    private float fVersion;

    @SerializedName("categories")
    private ArrayList<CategoryModelClass> alCategories;

    @SerializedName("audio")
    private ArrayList<AudioCls> alAudio;

    @SerializedName("videos")
    private ArrayList<VideoCls> alVideo;

    @SerializedName("wallpapers")
    private ArrayList<WallpapersCls> alWallpaper;

    public static MusicDataStore getInstance() {
        return instance;
    }

    public static void setInstance(MusicDataStore store) {
        instance = store;
    }

    public float getVersion() {
        return fVersion;
    }

    public static ArrayList<CategoryModelClass> getCategoryList() {
        return instance.alCategories;
    }

    public static ArrayList<AudioCls> getAudioList() {
        return instance.alAudio;
    }

    public static ArrayList<VideoCls> getVideoList() {
        return instance.alVideo;
    }

    public static ArrayList<WallpapersCls> getWallpaperList() {
        return instance.alWallpaper;
    }
}
