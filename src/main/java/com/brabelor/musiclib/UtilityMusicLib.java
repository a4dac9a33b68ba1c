/*
 * Wraps a context and fetches its Firebase Analytics instance once, in the constructor, then hands
 * that same instance out through a getter.
 */
package com.brabelor.musiclib;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class UtilityMusicLib {

    Context mContext;
    FirebaseAnalytics firebaseAnalytics;

    public UtilityMusicLib(Context context){
        this.mContext=context;
        firebaseAnalytics= FirebaseAnalytics.getInstance(mContext);
    }
    public FirebaseAnalytics getFirebaseAnalytics(){
        return firebaseAnalytics;
    }


}
