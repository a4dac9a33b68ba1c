/*
 * Plain holder that Gson fills from the keys name, link and tlink; unlike the catalog classes, it
 * does not implement Parcelable.
 */
package com.brabelor.musiclib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Another app of the maker: its name, store link and thumbnail link.
 */
public class MoreAppsCls {

    /**
     * A missing key leaves its field null.
     */
    @SerializedName("name")
    private String strAppName;

    @SerializedName("link")
    private String strAppLink;

    @SerializedName("tlink")
    private String strTLink;

    public String getStrAppName() {
        return strAppName;
    }

    public void setStrAppName(String strAppName) {
        this.strAppName = strAppName;
    }

    public String getStrAppLink() {
        return strAppLink;
    }

    public void setStrAppLink(String strAppLink) {
        this.strAppLink = strAppLink;
    }

    public String getStrTLink() {
        return strTLink;
    }

    public void setStrTLink(String strTLink) {
        this.strTLink = strTLink;
    }
}
