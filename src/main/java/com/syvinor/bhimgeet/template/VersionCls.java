/*
 * Wraps the AndroidVersionCls object found under the JSON key android, so Gson can fill it and it
 * can be parceled as one nested object.
 */
package com.syvinor.bhimgeet.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionCls implements Parcelable, Serializable {


    @SerializedName("android")
    AndroidVersionCls androidVersionCls;

    /**
     * A no-argument constructor gives an empty instance, which can then be filled through the
     * setter.
     */
    public VersionCls() {
    }

    protected VersionCls(Parcel in) {
        // AndroidVersionCls's class loader is passed so the nested Parcelable's class can be
        // resolved while unparceling.
        androidVersionCls = in.readParcelable(AndroidVersionCls.class.getClassLoader());
    }

    public static final Creator<VersionCls> CREATOR = new Creator<VersionCls>() {
        @Override
        public VersionCls createFromParcel(Parcel in) {
            return new VersionCls(in);
        }

        @Override
        public VersionCls[] newArray(int size) {
            return new VersionCls[size];
        }
    };

    public AndroidVersionCls getAndroidVersionCls() {
        return androidVersionCls;
    }

    public void setAndroidVersionCls(AndroidVersionCls androidVersionCls) {
        this.androidVersionCls = androidVersionCls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the nested object's class name followed by its own fields, which
        // readParcelable in the constructor reads back.
        dest.writeParcelable(androidVersionCls, flags);
    }
}
