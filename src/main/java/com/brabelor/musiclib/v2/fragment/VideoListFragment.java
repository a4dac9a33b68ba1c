/*
 * Shows one category's videos in two two-column grids, one per language panel, and lets the user
 * play, share, download or cancel each item. The host must be a BaseAct, and initFragment must run
 * before the fragment is created, because the resource ids for every view come from that static
 * entity. The video list arrives in the arguments, and setupViews splits it into a Hindi list and
 * a Marathi list, each with its own adapter. Every later callback decides which list and adapter a
 * position belongs to by checking which panel is visible. Download state is shared with the host
 * through its downloadManager and progressMapBase.
 */
package com.brabelor.musiclib.v2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;
import com.brabelor.musiclib.VideoViewAct;
import com.brabelor.musiclib.helper.ItemControlListener;
import com.brabelor.musiclib.template.VideoCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.MyLog;
import com.brabelor.musiclib.utilities.Utilities;
import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.musiclib.v2.adapter.VideoRVListAdapter;
import com.brabelor.musiclib.v2.adapter.VideoRVListAdapterHindi;
import com.brabelor.musiclib.v2.entity.VideoListEnt;
import com.brabelor.musiclib.v2.listener.DownloadListener;
import com.brabelor.musiclib.v2.listener.OnRVItemClickListener;
import com.brabelor.rateus.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapters call back into this fragment for clicks, downloads and progress, and every position
 * they pass is read against the list shown in the currently visible panel.
 */
public class VideoListFragment extends Fragment implements ItemControlListener, DownloadListener, OnRVItemClickListener {

    /**
     * Working fields for one play request: onItemPlayPauseClicked sets strVideoURL, and
     * checkLocalVideoFile reads it and fills strLocalVideoURL with the downloaded file's path.
     */
    String strLocalVideoURL = null;
    String strVideoURL = null;

    /**
     * Static, so every instance sees the entity last passed to initFragment; onCreate copies it
     * into mVideoListEnt.
     */
    public static VideoListEnt videoListEnt;
    VideoListEnt mVideoListEnt;
    BaseAct activity;
    RecyclerView rclvwVideos, rvHindi;
    private GridLayoutManager layoutManager, layoutManagerhindi;
    VideoRVListAdapter videoRVListAdapter;
    VideoRVListAdapterHindi videoRVListAdapterHindi;
    /**
     * alVideo is the full list from the arguments, and the other two are the subsets built by
     * getVideo; adapter positions index into those subsets, not into alVideo.
     */
    ArrayList<VideoCls> alVideo, alVideoHindi, alVideoMarathi;

    private Utilities mUtilities;
    /**
     * Starts as an empty string so that setupViews can call equalsIgnoreCase on it even when the
     * arguments carry no category.
     */
    private String strCategoryName = "";
    RelativeLayout rlTab;
    TextView tvHindi, tvMarathi;
    RelativeLayout rlHindi, rlMarathi;
    public static final String TAG = "VideoListFragment";

    public VideoListFragment() {
    }

    /**
     * Sets the static entity holding the resource ids used by the view.
     *
     * @param videoListEnt
     */
    public static void initFragment(VideoListEnt videoListEnt) {
        VideoListFragment.videoListEnt = videoListEnt;
    }

    /**
     * The cast fails with ClassCastException if the host is not a BaseAct. Registering here routes
     * the host's download status and progress callbacks to this fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseAct) activity;
        this.activity.setDownloadListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity field is set in onAttach, which runs before onCreate, so it is available
        // here.
        mUtilities = new Utilities(activity);

        // In both branches mVideoListEnt ends up holding the static entity, which can be null;
        // onCreateView handles the null case.
        if (videoListEnt != null) {
            mVideoListEnt = videoListEnt;
        }

        if (mVideoListEnt == null) {
            mVideoListEnt = videoListEnt;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (mVideoListEnt != null) {
            View v = inflater.inflate(mVideoListEnt.res_layout_video_screen,
                    container, false);

            // getArguments() is used without a null check, so callers must always set arguments,
            // even when they carry no video list.
            if (getArguments().containsKey("com.brabelor.musiclib.VIDEO_LIST")) {
                alVideo = getArguments().getParcelableArrayList(
                        "com.brabelor.musiclib.VIDEO_LIST");
                strCategoryName = getArguments().getString("CATEGORY_NAME");
            }
            // The log shows 0 when the arguments held no list.
            MyLog.d("VideoListFragment", "getArguments alAudio = " + (alVideo == null ? 0 : alVideo.size()));
            setupViews(v);
            activity.hideAdView(false);
            return v;
        } else {
            // Entity lost (e.g. process restored): ask the app to restart
            Intent i = new Intent(getActivity().getApplicationContext()
                    .getPackageName() + ".RESTART_APP");
            activity.sendBroadcast(i);
            activity.removeNotification();
            activity.setResult(5);
            activity.finish();
        }

        // Reached only after the host has been asked to finish; the base implementation supplies
        // the returned view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Filters linearly and compares the language ignoring case, keeping the original order. For
     * example, languages [Hindi, marathi, HINDI] with "Hindi" give items 0 and 2. An empty input
     * gives an empty list.
     */
    private ArrayList<VideoCls> getVideo(ArrayList<VideoCls> video, String lan) {
        ArrayList<VideoCls> alLanguageVideoList = new ArrayList<VideoCls>();
        for (int iVideoPos = 0; iVideoPos < video.size(); iVideoPos++) {

            if (video.get(iVideoPos).getStrLanguage().equalsIgnoreCase(lan)) {
                alLanguageVideoList.add(video.get(iVideoPos));
            }
        }
        return alLanguageVideoList;
    }

    private void setupViews(View parent) {
        rlTab = (RelativeLayout) parent.findViewById(mVideoListEnt.res_layout_tab);
        tvHindi = (TextView) parent.findViewById(mVideoListEnt.res_id_video_hindi);
        tvMarathi = (TextView) parent.findViewById(mVideoListEnt.res_id_video_marathi);
        rlHindi = (RelativeLayout) parent.findViewById(mVideoListEnt.res_id_video_rl_hindi);
        rlMarathi = (RelativeLayout) parent.findViewById(mVideoListEnt.res_id_video_rl_marathi);

        // With no list in the arguments the language lists are not rebuilt, so on a first run the
        // adapters receive null lists.
        if (alVideo != null) {
            // If the view is rebuilt, the old subsets are emptied before new ones replace them.
            if (alVideoHindi != null) {

                alVideoHindi.clear();
                videoRVListAdapterHindi = null;
            }
            if (alVideoMarathi != null) {

                alVideoMarathi.clear();
                videoRVListAdapter = null;
            }

            // The one category name checked here uses the "SaiChamatkar" language key instead. Its
            // items go into the Hindi list only, and the tab bar and Marathi panel are hidden, so
            // every callback then takes the Hindi branch.
            if (!strCategoryName.equalsIgnoreCase("साई चमत्कार")) {
                alVideoHindi = null;
                alVideoMarathi = null;

                alVideoHindi = getVideo(alVideo, "Hindi");
                alVideoMarathi = getVideo(alVideo, "Marathi");

                // Each tab label is a language word followed by the category name.
                tvHindi.setText("हिंदी " + strCategoryName);
                tvMarathi.setText("मराठी " + strCategoryName);
                rlTab.setVisibility(View.VISIBLE);
            } else {
                alVideoHindi = null;
                alVideoMarathi = null;

                alVideoHindi = getVideo(alVideo, "SaiChamatkar");
                rlTab.setVisibility(View.GONE);
                rlHindi.setVisibility(View.VISIBLE);
                rlMarathi.setVisibility(View.GONE);
            }

        }
        // The tab clicks only swap panel visibility and styling. That visibility is the switch
        // every callback below reads to choose a list and an adapter.
        tvHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHindi.setVisibility(View.VISIBLE);
                rlMarathi.setVisibility(View.GONE);
                tvHindi.setBackgroundResource(mVideoListEnt.res_id_video_rl_rounded_white);
                tvMarathi.setBackgroundResource(mVideoListEnt.res_id_video_rl_rounded_transparant);
                tvHindi.setTextColor(ContextCompat.getColor(getActivity(), mVideoListEnt.res_color_tab_background));
                tvMarathi.setTextColor(Color.WHITE);

                if (strCategoryName != null) {
                    AnalyticsHelper.getInstance(getActivity()).TrackEvent("Song List Sub Category", "हिंदी " + strCategoryName, "हिंदी " + strCategoryName, null);
                }
            }
        });

        tvMarathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHindi.setVisibility(View.GONE);
                rlMarathi.setVisibility(View.VISIBLE);
                // The Marathi tab uses the right-rounded white background, so the selected tab
                // matches its edge of the tab bar.
                tvMarathi.setBackgroundResource(mVideoListEnt.res_id_video_rl_rounded_white_right);
                tvHindi.setBackgroundResource(mVideoListEnt.res_id_video_rl_rounded_transparant);
                tvMarathi.setTextColor(ContextCompat.getColor(getActivity(), mVideoListEnt.res_color_tab_background));
                tvHindi.setTextColor(Color.WHITE);

                if (strCategoryName != null) {
                    AnalyticsHelper.getInstance(getActivity()).TrackEvent("Song List Sub Category", "मराठी " + strCategoryName, "मराठी " + strCategoryName, null);
                }
            }
        });

        // Both grids are built even when the Marathi panel is hidden; each is a vertical grid two
        // columns wide.
        rvHindi = (RecyclerView) parent
                .findViewById(mVideoListEnt.res_id_rclvwVideoshindi);
        layoutManagerhindi = new GridLayoutManager(getActivity(), 2);
        layoutManagerhindi.setOrientation(LinearLayoutManager.VERTICAL);

        rvHindi.setHasFixedSize(true);
        rvHindi.setLayoutManager(layoutManagerhindi);

        // The fragment is passed twice, as the item-control listener and as the row-click
        // listener, and the host's downloadManager goes to the adapter as well.
        videoRVListAdapterHindi = new VideoRVListAdapterHindi(getActivity(), mVideoListEnt, alVideoHindi, activity.downloadManager, this, this);
        rvHindi.setAdapter(videoRVListAdapterHindi);


        rclvwVideos = (RecyclerView) parent
                .findViewById(mVideoListEnt.res_id_rclvwVideosmarathi);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclvwVideos.setHasFixedSize(true);
        rclvwVideos.setLayoutManager(layoutManager);

        videoRVListAdapter = new VideoRVListAdapter(getActivity(), mVideoListEnt, alVideoMarathi, activity.downloadManager, this, this);
        rclvwVideos.setAdapter(videoRVListAdapter);

        // The "no data" toast appears only when a list arrived but is empty; a missing list shows
        // nothing.
        if (alVideo != null) {
            if (alVideo.size() > 0) {

            } else {
                mUtilities.showToast(AppConstants.DataNotAvailable);
            }
        }

    }

    /**
     * The link is read from the visible list at pos. A finished local download is preferred;
     * otherwise the video streams when online, and when offline a toast is shown and nothing is
     * launched. The whole visible list and the position go to VideoViewAct, so the player gets the
     * full list as well as the chosen index.
     */
    @Override
    public void onItemPlayPauseClicked(int pos, String strVideoURL) {

        if (rlHindi.getVisibility() == View.VISIBLE) {
            this.strVideoURL = alVideoHindi.get(pos).getStrVLink();
            Intent i = new Intent(activity, VideoViewAct.class);
            // The field strVideoURL is assigned on the line above because checkLocalVideoFile
            // reads the field, not a parameter.
            if (checkLocalVideoFile()) {
                i.putExtra("videoUrl", strLocalVideoURL);
                i.putExtra("isLocal", true);
            } else {
                if (mUtilities.isOnline()) {
                    i.putExtra("videoUrl", this.strVideoURL);
                    i.putExtra("isLocal", false);
                } else {
                    mUtilities.showToast(AppConstants.NetworkNotAvailable);
                    return;
                }
            }
            i.putExtra("position", pos);
            i.putParcelableArrayListExtra("com.brabelor.musiclib.VIDEO_LIST", alVideoHindi);
            // NEW_TASK is set on the intent, which is started from the fragment.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            AnalyticsHelper.getInstance(activity).TrackEvent("Videos Screen", "Videos List Item Clicked", "Videos List Item Clicked", null);
            AnalyticsHelper.getInstance(activity).TrackEvent("Videos Screen", "Video Played : " + alVideoHindi.get(pos).getStrTitle(), "Video Played : " + alVideoHindi.get(pos).getStrTitle(), null);
        }
        // This is a separate if rather than an else; normally only one panel is visible, so only
        // one branch runs.
        if (rlMarathi.getVisibility() == View.VISIBLE) {
            this.strVideoURL = alVideoMarathi.get(pos).getStrVLink();
            Intent i = new Intent(activity, VideoViewAct.class);

            if (checkLocalVideoFile()) {
                i.putExtra("videoUrl", strLocalVideoURL);
                i.putExtra("isLocal", true);
            } else {
                if (mUtilities.isOnline()) {
                    i.putExtra("videoUrl", this.strVideoURL);
                    i.putExtra("isLocal", false);
                } else {
                    mUtilities.showToast(AppConstants.NetworkNotAvailable);
                    return;
                }
            }
            i.putExtra("position", pos);
            i.putParcelableArrayListExtra("com.brabelor.musiclib.VIDEO_LIST", alVideoMarathi);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            AnalyticsHelper.getInstance(activity).TrackEvent("Videos Screen", "Videos List Item Clicked", "Videos List Item Clicked", null);
            AnalyticsHelper.getInstance(activity).TrackEvent("Videos Screen", "Video Played : " + alVideoMarathi.get(pos).getStrTitle(), "Video Played : " + alVideoMarathi.get(pos).getStrTitle(), null);
        }
    }

    /**
     * Function checks if video file exists locally
     *
     * @return true or false
     */
    private boolean checkLocalVideoFile() {
        // The path is looked up before the status check so that the else branch can log it. The
        // method returns true only when the download manager reports COMPLETE and the file exists
        // at that path.
        strLocalVideoURL = activity.downloadManager.getFilePath(strVideoURL);

        if (activity.downloadManager.getStatus(strVideoURL) == DownloadManager.Status.COMPLETE) {
            strLocalVideoURL = activity.downloadManager.getFilePath(strVideoURL);
            File fileVideo = new File(strLocalVideoURL);
            if (fileVideo.exists()) {
                MyLog.d("VideoListActivity",
                        "playing local video file = " + strLocalVideoURL);
                return true;
            }
        } else {
            // The log tells apart a link that has a known file path from one the download manager
            // has no path for.
            if (strLocalVideoURL != null)
                MyLog.d("VideoListActivity", "no local video file = "
                        + strLocalVideoURL);
            else
                MyLog.d("VideoListActivity", "no download file = "
                        + strVideoURL);
        }
        return false;
    }

    @Override
    public void onItemFavouriteClicked(int pos, String strFileURL) {

    }

    @Override
    public void onItemCallertuneClicked(int pos, String strLink) {

    }

    @Override
    public void onItemRingtoneClicked(int pos, String strLink) {

    }

    @Override
    public void onItemShareClicked(int pos, String strLink) {
        // Sharing is handed to the host along with the link the adapter supplied.
        activity.createShareIntent(strLink);
    }

    @Override
    public void onItemDownloadClicked(final int pos, final String strLink) {
        // The fragment registers again as the download listener, so callbacks for this download
        // come here even if the listener was changed since onAttach.
        activity.setDownloadListener(this);

        if (rlHindi.getVisibility() == View.VISIBLE) {

            String strTitle = alVideoHindi.get(pos).getStrTitle();
            AnalyticsHelper.getInstance(activity).TrackEvent("Video Screen", "Video List Download Button Clicked", "Download Button Clicked - " + strTitle, null);
            activity.startItemDownloading(pos, strLink);

            // The Handler is created on the main thread, so the delayed rebind runs there one
            // second after the download request. The adapter then reads the item's status as it
            // stands at that point.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoRVListAdapterHindi.notifyItemChanged(pos);
                }
            }, 1000);
        }

        if (rlMarathi.getVisibility() == View.VISIBLE) {

            String strTitle = alVideoMarathi.get(pos).getStrTitle();
            AnalyticsHelper.getInstance(activity).TrackEvent("Video Screen", "Video List Download Button Clicked", "Download Button Clicked - " + strTitle, null);
            activity.startItemDownloading(pos, strLink);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoRVListAdapter.notifyItemChanged(pos);
                }
            }, 1000);
        }
    }

    /**
     * Cancelling removes the stored progress first, keeping its old value, then cancels. The row
     * is rebound at once and again after one second.
     */
    @Override
    public void onItemCancelClicked(final int pos, final String strLink) {
        if (rlHindi.getVisibility() == View.VISIBLE) {

            String strTitle = alVideoHindi.get(pos).getStrTitle();

            // A non-null value here means at least one progress update was recorded for this link,
            // which decides whether the toast below is shown.
            Integer progress = activity.progressMapBase.remove(strLink);

            AnalyticsHelper.getInstance(activity).TrackEvent("Video Screen", "Video List Cancel Clicked", "Video List Cancel Clicked - " + strTitle, null);
            AnalyticsHelper.getInstance(activity).TrackEvent("Video Screen", "Video Download Cancel Clicked : " + strTitle, "Video Download Cancel Clicked : " + strTitle, null);

            // The status is read before cancelDownload so that the check below sees the state from
            // before the cancel.
            DownloadManager.Status status = activity.downloadManager.getStatus(strLink);
            activity.downloadManager.cancelDownload(strLink);
            if (status == DownloadManager.Status.IN_PROGRESS
                    || status == DownloadManager.Status.IN_QUEUE
                    || status == DownloadManager.Status.INCOMPLETE) {

                if (progress != null) {
                    Toast msg = Toast.makeText(activity, "Download Cancelled", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                }

                // If the cancelled link matches the one BaseAct tracks in strSongURL, the host's
                // download icon is shown again.
                if (strLink.equalsIgnoreCase(BaseAct.strSongURL)) {
                    activity.imgvwDownload.setVisibility(View.VISIBLE);
                }
            }
            videoRVListAdapterHindi.notifyItemChanged(pos);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoRVListAdapterHindi.notifyItemChanged(pos);
                }
            }, 1000);
        }

        if (rlMarathi.getVisibility() == View.VISIBLE) {
            String strTitle = alVideoMarathi.get(pos).getStrTitle();

            Integer progress = activity.progressMapBase.remove(strLink);

            AnalyticsHelper.getInstance(activity).TrackEvent("Video Screen", "Video List Cancel Clicked", "Video List Cancel Clicked - " + strTitle, null);
            AnalyticsHelper.getInstance(activity).TrackEvent("Video Screen", "Video Download Cancel Clicked : " + strTitle, "Video Download Cancel Clicked : " + strTitle, null);

            DownloadManager.Status status = activity.downloadManager.getStatus(strLink);
            activity.downloadManager.cancelDownload(strLink);
            if (status == DownloadManager.Status.IN_PROGRESS
                    || status == DownloadManager.Status.IN_QUEUE
                    || status == DownloadManager.Status.INCOMPLETE) {

                if (progress != null) {
                    Toast msg = Toast.makeText(activity, "Song download cancelled", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                }

                if (strLink.equalsIgnoreCase(BaseAct.strSongURL)) {
                    activity.imgvwDownload.setVisibility(View.VISIBLE);
                }
            }

            videoRVListAdapter.notifyItemChanged(pos);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoRVListAdapter.notifyItemChanged(pos);
                }
            }, 1000);
        }
    }

    @Override
    public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strLink, String strFilePath) {
        MyLog.d(TAG, "onDownloadStatusChanged status=" + status + "; Url=" + strLink + "; filePath=" + strFilePath);
        // When a download completes, its progress entry is dropped so it no longer sits in the
        // shared map.
        if (status == Downloader.DownloadStatus.COMPLETE) {
            activity.progressMapBase.remove(strLink);
        }
        try {
            synchronized (strLink) {
                if (rlHindi.getVisibility() == View.VISIBLE) {

                    // Only the rows on screen are scanned. For example, with first visible 4 and
                    // last visible 9, positions 4 to 9 are compared to the link and the first
                    // match is rebound. The -1 check skips the empty-grid case, where both bounds
                    // are -1.
                    for (int pos = layoutManagerhindi.findFirstVisibleItemPosition(); pos <= layoutManagerhindi.findLastVisibleItemPosition(); pos++) {
                        if (pos != -1)
                            if (strLink.equalsIgnoreCase(alVideoHindi.get(pos).getStrVLink())) {
                                videoRVListAdapterHindi.notifyItemChanged(pos);
                                // The Hindi branch breaks and falls through to the Marathi check,
                                // while the Marathi branch returns.
                                break;
                            }
                    }
                }

                if (rlMarathi.getVisibility() == View.VISIBLE) {
                    for (int pos = layoutManager.findFirstVisibleItemPosition(); pos <= layoutManager.findLastVisibleItemPosition(); pos++) {
                        if (pos != -1)
                            if (strLink.equalsIgnoreCase(alVideoMarathi.get(pos).getStrVLink())) {

                                videoRVListAdapter.notifyItemChanged(pos);
                                return;
                            }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception from the scan, such as a position outside the list, falls back to
            // refreshing the whole visible adapter.
            e.printStackTrace();
            MyLog.d(TAG, "onDownloadStatusChanged IllegalStateException=" + e.getMessage());
            if (rlHindi.getVisibility() == View.VISIBLE) {
                videoRVListAdapterHindi.notifyDataSetChanged();
            }
            if (rlMarathi.getVisibility() == View.VISIBLE) {
                videoRVListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemDownloadProgressChanged(String strLink, int iProgress) {
        MyLog.d(TAG, "onItemDownloadProgressChanged url=" + strLink + "; iProgress=" + iProgress);
        synchronized (strLink) {
            // The progress is stored in the host's shared map, keyed by link, before the matching
            // row is rebound.
            activity.progressMapBase.put(strLink, iProgress);
            // Rebind only the visible row for this link so its progress updates in place
            if (rlHindi.getVisibility() == View.VISIBLE) {
                for (int pos = layoutManagerhindi.findFirstVisibleItemPosition(); pos <= layoutManagerhindi.findLastVisibleItemPosition(); pos++) {
                    if (pos != -1)
                        if (strLink.equalsIgnoreCase(alVideoHindi.get(pos).getStrVLink())) {
                            // The child index is the list position minus the first visible
                            // position. For example, with first visible 4 and a match at 6, child
                            // 2 is rebound. Rebinding the existing holder directly refreshes the
                            // row in place without calling notifyItemChanged.
                            View itemView = rvHindi.getChildAt(pos - layoutManagerhindi.findFirstVisibleItemPosition());
                            if (itemView != null) {
                                VideoRVListAdapterHindi.ViewHolder holder = (VideoRVListAdapterHindi.ViewHolder) rvHindi.getChildViewHolder(itemView);
                                videoRVListAdapterHindi.bindViewHolder(holder, pos);
                            }
                            break;
                        }
                }
            }

            if (rlMarathi.getVisibility() == View.VISIBLE) {
                for (int pos = layoutManager.findFirstVisibleItemPosition(); pos <= layoutManager.findLastVisibleItemPosition(); pos++) {
                    if (pos != -1)
                        if (strLink.equalsIgnoreCase(alVideoMarathi.get(pos).getStrVLink())) {
                            View itemView = rclvwVideos.getChildAt(pos - layoutManager.findFirstVisibleItemPosition());
                            if (itemView != null) {
                                VideoRVListAdapter.ViewHolder holder = (VideoRVListAdapter.ViewHolder) rclvwVideos.getChildViewHolder(itemView);
                                videoRVListAdapter.bindViewHolder(holder, pos);
                            }
                            return;
                        }
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {

        // A tap on a row plays the item, using the link from the visible panel's list at that
        // position.
        if (rlHindi.getVisibility() == View.VISIBLE) {
            onItemPlayPauseClicked(position, alVideoHindi.get(position).getStrVLink());
        }
        if (rlMarathi.getVisibility() == View.VISIBLE) {
            onItemPlayPauseClicked(position, alVideoMarathi.get(position).getStrVLink());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both adapters are refreshed so that download states changed while the screen was away
        // are shown, and the host's static flag bShowAds is set to true.
        if (videoRVListAdapter != null) {
            videoRVListAdapter.notifyDataSetChanged();
        }
        if (videoRVListAdapterHindi != null) {
            videoRVListAdapterHindi.notifyDataSetChanged();
        }
        BaseAct.bShowAds = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the analytics helper sees the "Video List" screen start and stop
        // with the fragment.
        AnalyticsHelper.getInstance(activity).onStart(
                AppConstants.Google_Analytics_ID, "Video List");
    }

    @Override
    public void onStop() {
        AnalyticsHelper.getInstance(activity).onStop("Video List");
        super.onStop();
    }

}
