/*
 * Application subclass that keeps one process-wide Volley request queue and one image loader, each
 * created lazily on first use. onCreate stores the instance in a static field so getInstance can
 * hand it out, and getInstance returns null before that runs. Every request gets a tag, either the
 * one given or the class's simple name by default, so cancelPendingRequests can cancel a group by
 * tag.
 */
package com.brabelor.musiclib;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brabelor.musiclib.utilities.LruBitmapCache;

public class MusicApplication extends Application {

    public static final String TAG = MusicApplication.class.getSimpleName();
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private static MusicApplication mInstance;

    public static synchronized MusicApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {

        try {
            // The queue stays null if nothing was ever queued, and then there is nothing to
            // cancel.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ImageLoader getImageLoader() {
        // Called first so mRequestQueue is non-null before the image loader is built on top of it.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this.mRequestQueue,
                    new LruBitmapCache());
        }
        return this.mImageLoader;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

}
