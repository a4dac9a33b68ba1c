/*
 * Checks that Gson maps the JSON keys onto VersionCls, its nested AndroidVersionCls and
 * UpdateMessage. It also checks that each model keeps its values after it is written to a Parcel
 * and read back. Each assertion runs on both the parsed object and its parcel copy.
 */
package com.syvinor.bhimgeet;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.syvinor.bhimgeet.template.AndroidVersionCls;
import com.syvinor.bhimgeet.template.UpdateMessage;
import com.syvinor.bhimgeet.template.VersionCls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionModelsTest {

    static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The read position is reset to 0 after writing. Without this, createFromParcel would
        // start reading at the end of the written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void versionIsReadFromItsKeysAndKeptThroughAParcel() {
        VersionCls version = new Gson().fromJson(
                "{\"android\":{\"threshold\":3,\"thresholdname\":\"1.3\",\"current\":5,\"currentname\":\"1.5\"}}", VersionCls.class);
        // The same checks run on the parsed instance and on its copy, so any field the parcel code
        // drops fails here.
        for (VersionCls each : new VersionCls[]{version, throughParcel(version, VersionCls.CREATOR)}) {
            AndroidVersionCls android = each.getAndroidVersionCls();
            assertEquals(3, android.getiThreshold());
            assertEquals("1.3", android.getStrThresholdName());
            assertEquals(5, android.getiCurrent());
            assertEquals("1.5", android.getStrCurrentName());
        }
    }

    @Test
    public void updateMessageIsReadFromItsKeysAndKeptThroughAParcel() {
        UpdateMessage message = new Gson().fromJson("{\"title\":\"Update\",\"message\":\"New songs\"}", UpdateMessage.class);
        for (UpdateMessage each : new UpdateMessage[]{message, throughParcel(message, UpdateMessage.CREATOR)}) {
            assertEquals("Update", each.getTitle());
            assertEquals("New songs", each.getMessage());
        }
    }
}
