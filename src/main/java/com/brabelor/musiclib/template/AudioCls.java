/*
 * Holds one song's fields for Gson to fill by their JSON keys, and flattens them into a Parcel and
 * back. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them: the int first, then the eight strings. A field added on one side must go to the same place
 * on the other.
 */
package com.brabelor.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One song of the catalog, parsed by Gson from its keys. Parcelable, as it travels in the home
 * items and in fragment arguments.
 */
public class AudioCls implements Parcelable {

    /**
     * Gson leaves a missing key at the field's default: 0 here and null for each string.
     */
    @SerializedName("id")
    private int iId;

    @SerializedName("title")
    private String strTitle;

    @SerializedName("album")
    private String strAlbum;

    @SerializedName("artist")
    private String strArtist;

    @SerializedName("composer")
    private String strComposer;

    /**
     * BaseAct plays and downloads a song by this link, and the download's file is named after the
     * link's last path segment.
     */
    @SerializedName("slink")
    private String strSLink;

    @SerializedName("tlink")
    private String strTlink;

    @SerializedName("duration")
    private String strDura;

    @SerializedName("category")
    private String strCategory;

    /**
     * Gson builds instances through this no-argument constructor before it sets the fields.
     */
    public AudioCls() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AudioCls(Parcel in) {
        // Strings may come back null, since writeString accepts null.
        iId = in.readInt();
        strTitle = in.readString();
        strAlbum = in.readString();
        strArtist = in.readString();
        strComposer = in.readString();
        strSLink = in.readString();
        strTlink = in.readString();
        strDura = in.readString();
        strCategory = in.readString();
    }

    /**
     * Unparcels songs, one at a time or as an array; HomeItemCls reads its song list through it.
     */
    public static final Creator<AudioCls> CREATOR = new Creator<AudioCls>() {
        @Override
        public AudioCls createFromParcel(Parcel in) {
            return new AudioCls(in);
        }

        @Override
        public AudioCls[] newArray(int size) {
            return new AudioCls[size];
        }
    };

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrAlbum() {
        return strAlbum;
    }

    public void setStrAlbum(String strAlbum) {
        this.strAlbum = strAlbum;
    }

    public String getStrArtist() {
        return strArtist;
    }

    public void setStrArtist(String strArtist) {
        this.strArtist = strArtist;
    }

    public String getStrComposer() {
        return strComposer;
    }

    public void setStrComposer(String strComposer) {
        this.strComposer = strComposer;
    }

    public String getStrSLink() {
        return strSLink;
    }

    public void setStrSLink(String strSLink) {
        this.strSLink = strSLink;
    }

    public String getStrTlink() {
        return strTlink;
    }

    public void setStrTlink(String strTlink) {
        this.strTlink = strTlink;
    }

    public String getStrDura() {
        return strDura;
    }

    public void setStrDura(String strDura) {
        this.strDura = strDura;
    }

    public String getStrCategory() {
        return strCategory;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iId);
        dest.writeString(strTitle);
        dest.writeString(strAlbum);
        dest.writeString(strArtist);
        dest.writeString(strComposer);
        dest.writeString(strSLink);
        dest.writeString(strTlink);
        dest.writeString(strDura);
        dest.writeString(strCategory);
    }
}
