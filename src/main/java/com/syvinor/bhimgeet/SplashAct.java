/*
 * On create it queues one GET for catalog.json on the configured server through the application's
 * Volley queue. On success, Gson parses the response into a MusicDataStore that replaces the
 * shared one. The version is then checked against the saved value and the video library receives
 * its resource map. After that Home starts and the splash finishes. The store and VideoListEnt are
 * set before Home starts, so Home and the video screen read the new catalog.
 */
package com.syvinor.bhimgeet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brabelor.musiclib.MusicApplication;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.Utilities;
import com.brabelor.musiclib.v2.entity.VideoListEnt;
import com.brabelor.musiclib.v2.fragment.VideoListFragment;
import com.google.gson.Gson;

/**
 * The launcher: loads the catalog from the server into MusicDataStore, hands the video screen the
 * app's resource ids, and opens Home. A newer catalog version than the saved "VERSION" sets
 * NEW_RELEASE. Home gets this intent's extras, such as those of the song notification. When the
 * server fails, an alert says so and nothing opens.
 */
public class SplashAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Utilities utilities = new Utilities(this);
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.strSeverLink + "catalog.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MusicDataStore store = new Gson().fromJson(response, MusicDataStore.class);
                        MusicDataStore.setInstance(store);
                        // A missing VERSION reads as 0, so any positive catalog version counts as
                        // new. Example: a catalog at 2.0 over a saved 1.5 records 2.0 in
                        // CURRENT_VERSION_JSON and sets NEW_RELEASE. This step does not write
                        // VERSION itself.
                        if (store.getVersion() > PreferenceManager.getDefaultSharedPreferences(SplashAct.this).getFloat("VERSION", 0f)) {
                            AppConstants.CURRENT_VERSION_JSON = store.getVersion();
                            utilities.saveInPreferences(AppConstants.NEW_RELEASE, true);
                        }
                        VideoListFragment.initFragment(createVideoListEnt());
                        // putExtras copies every extra of the launching intent, so a
                        // notification's extras reach Home; finish takes the splash off the back
                        // stack.
                        startActivity(new Intent(SplashAct.this, HomeAct.class).putExtras(getIntent()));
                        finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // There is no retry and no navigation, so the splash stays open behind the
                        // alert.
                        utilities.showAlertDialog(AppConstants.ServerErrorMessage, SplashAct.this);
                    }
                });
        MusicApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Maps each VideoListEnt field to this app's layouts, ids, drawables and colour, which the
     * video library builds its screen and rows from.
     */
    private static VideoListEnt createVideoListEnt() {
        VideoListEnt videoListEnt = new VideoListEnt();
        videoListEnt.res_layout_video_screen = R.layout.fragment_video_list;
        videoListEnt.res_layout_tab = R.id.rl_tab;
        videoListEnt.res_id_video_hindi = R.id.tv_hindi;
        videoListEnt.res_id_video_marathi = R.id.tv_marathi;
        videoListEnt.res_id_video_rl_hindi = R.id.rl_hindi;
        videoListEnt.res_id_video_rl_marathi = R.id.rl_marathi;
        videoListEnt.res_id_video_rl_rounded_white = R.drawable.tab_white;
        videoListEnt.res_id_video_rl_rounded_white_right = R.drawable.tab_white_right;
        videoListEnt.res_id_video_rl_rounded_transparant = R.drawable.tab_transparent;
        videoListEnt.res_color_tab_background = R.color.tab_background;
        videoListEnt.res_id_rclvwVideoshindi = R.id.rv_videos_hindi;
        videoListEnt.res_id_rclvwVideosmarathi = R.id.rv_videos_marathi;
        videoListEnt.res_layout_video_row = R.layout.item_video;
        videoListEnt.res_id_video_title = R.id.tv_video_title;
        videoListEnt.res_id_video_share = R.id.btn_video_share;
        videoListEnt.res_id_video_download = R.id.btn_video_download;
        videoListEnt.res_id_video_cancel = R.id.btn_video_cancel;
        videoListEnt.res_id_video_progress = R.id.tv_video_progress;
        return videoListEnt;
    }
}
