package com.brabelor.musiclib.utilities;

import android.util.Log;

/**
 * Debug logging under a tag.
 */
public class MyLog {

    public static void d(String strTag, String strMessage) {
        Log.d(strTag, strMessage);
    }
}
