/*
 * Carries a title and a message, read by Gson from the JSON keys title and message, and can be
 * passed between components as a Parcelable.
 */
package com.syvinor.bhimgeet.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateMessage implements Parcelable {

    @SerializedName("message")
    String message;

    @SerializedName("title")
    String title;

    /**
     * Reads message before title, matching writeToParcel, so changing the order in only one of
     * them would swap the two strings.
     */
    protected UpdateMessage(Parcel in) {
        message = in.readString();
        title = in.readString();
    }

    public static final Creator<UpdateMessage> CREATOR = new Creator<UpdateMessage>() {
        @Override
        public UpdateMessage createFromParcel(Parcel in) {
            return new UpdateMessage(in);
        }

        @Override
        public UpdateMessage[] newArray(int size) {
            return new UpdateMessage[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(title);
    }
}
