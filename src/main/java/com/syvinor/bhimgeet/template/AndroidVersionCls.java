/*
 * Holds two Android version entries, a threshold and a current one, each an int with a name. Gson
 * fills them from the JSON keys threshold, thresholdname, current and currentname. As a Parcelable
 * the object can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep
 * the same order: threshold int, threshold name, current int, current name. Otherwise values land
 * in the wrong fields.
 */
package com.syvinor.bhimgeet.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AndroidVersionCls implements Parcelable, Serializable {

    /**
     * A fixed serial version keeps Java-serialized copies readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("threshold")
    private int iThreshold;

    @SerializedName("thresholdname")
    private String strThresholdName;

    @SerializedName("current")
    private int iCurrent;

    @SerializedName("currentname")
    private String strCurrentName;


    protected AndroidVersionCls(Parcel in) {
        iThreshold = in.readInt();
        strThresholdName = in.readString();
        iCurrent = in.readInt();
        strCurrentName = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up CREATOR by name to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<AndroidVersionCls> CREATOR = new Creator<AndroidVersionCls>() {
        @Override
        public AndroidVersionCls createFromParcel(Parcel in) {
            return new AndroidVersionCls(in);
        }

        @Override
        public AndroidVersionCls[] newArray(int size) {
            return new AndroidVersionCls[size];
        }
    };

    public String getStrCurrentName() {
        return strCurrentName;
    }

    public String getStrThresholdName() {
        return strThresholdName;
    }

    public int getiCurrent() {
        return iCurrent;
    }

    public int getiThreshold() {
        return iThreshold;
    }

    public void setStrCurrentName(String strCurrentName) {
        this.strCurrentName = strCurrentName;
    }

    public void setStrThresholdName(String strThresholdName) {
        this.strThresholdName = strThresholdName;
    }

    public void setiCurrent(int iCurrent) {
        this.iCurrent = iCurrent;
    }

    public void setiThreshold(int iThreshold) {
        this.iThreshold = iThreshold;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iThreshold);
        dest.writeString(strThresholdName);
        dest.writeInt(iCurrent);
        dest.writeString(strCurrentName);
    }

}
