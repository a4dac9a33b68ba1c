/*
 * Adds nothing to VideoRVListAdapter: the constructor passes every argument to it unchanged, so
 * rows bind, show download state and dispatch taps exactly as there. Only the type differs, giving
 * the Hindi pane an adapter of its own class.
 */
package com.brabelor.musiclib.v2.adapter;

import android.content.Context;

import com.brabelor.dm.DownloadManager;
import com.brabelor.musiclib.helper.ItemControlListener;
import com.brabelor.musiclib.template.VideoCls;
import com.brabelor.musiclib.v2.entity.VideoListEnt;
import com.brabelor.musiclib.v2.listener.OnRVItemClickListener;

import java.util.ArrayList;

/**
 * The rows of the first (Hindi) pane; they behave as VideoRVListAdapter's.
 */
public class VideoRVListAdapterHindi extends VideoRVListAdapter {

    public VideoRVListAdapterHindi(Context context, VideoListEnt videoListEnt, ArrayList<VideoCls> alVideo, DownloadManager downloadManager,
                                   ItemControlListener itemControlListener, OnRVItemClickListener onRVItemClickListener) {
        super(context, videoListEnt, alVideo, downloadManager, itemControlListener, onRVItemClickListener);
    }
}
