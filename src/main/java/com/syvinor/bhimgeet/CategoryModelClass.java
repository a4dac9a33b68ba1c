package com.syvinor.bhimgeet;

import com.google.gson.annotations.SerializedName;

/**
 * One category of the home grid, parsed by Gson: its name and its type (Audio, Video, Wallpaper,
 * Pager, Ringtone or Favourite).
 */
public class CategoryModelClass {

    @SerializedName("name")
    private String categoryName;

    @SerializedName("type")
    private String categoryType;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
