package com.brabelor.musiclib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One video of the catalog, parsed by Gson from its keys. The "duration" key holds the name of the
 * video category it belongs to, which is what HomeAct filters on.
 */
public class VideoCls implements Parcelable {

    @SerializedName("title")
    private String strTitle;

    @SerializedName("vlink")
    private String strVLink;

    @SerializedName("language")
    private String strLanguage;

    @SerializedName("duration")
    private String strDura;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VideoCls(Parcel in) {
        strTitle = in.readString();
        strVLink = in.readString();
        strLanguage = in.readString();
        strDura = in.readString();
    }

    public static final Creator<VideoCls> CREATOR = new Creator<VideoCls>() {
        @Override
        public VideoCls createFromParcel(Parcel in) {
            return new VideoCls(in);
        }

        @Override
        public VideoCls[] newArray(int size) {
            return new VideoCls[size];
        }
    };

    public String getStrTitle() {
        return strTitle;
    }

    public String getStrVLink() {
        return strVLink;
    }

    public String getStrLanguage() {
        return strLanguage;
    }

    public String getStrDura() {
        return strDura;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strTitle);
        dest.writeString(strVLink);
        dest.writeString(strLanguage);
        dest.writeString(strDura);
    }
}
