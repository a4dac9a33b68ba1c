package com.brabelor.musiclib.v2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;
import com.brabelor.musiclib.R;
import com.brabelor.musiclib.template.HomeItemCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.v2.listener.DownloadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base screen: shows one home item's fragment with that item's list, and serves its fragments'
 * downloads, sharing and notification. The items come in the HOME_ITEMS_LIST extra, or else from
 * the static alHomeItems; FIRST_FRAGMENT_INDEX picks the one shown.
 */
public class BaseAct extends AppCompatActivity implements DownloadListener {

    public static final String HOME_ITEMS_LIST = "com.brabelor.musiclib.v2.HOME_ITEMS_LIST";
    public static final String FIRST_FRAGMENT_INDEX = "com.brabelor.musiclib.v2.FIRST_FRAGMENT_INDEX";
    public static final String VIDEO_LIST = "com.brabelor.musiclib.VIDEO_LIST";
    public static final String AUDIO_LIST = "com.brabelor.musiclib.AUDIO_LIST";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    public static MediaPlayer mediaPlayer;
    public static ArrayList<HomeItemCls> alHomeItems;
    public static int BASE_ARTIST_ID = 0;
    public static int iNotificationID = 1;
    public static boolean bShowAds = false;
    public static boolean isCampaignRunnning = false;
    public static String strSongURL;

    public DownloadManager downloadManager;
    public HashMap<String, Integer> progressMapBase = new HashMap<>();
    public ImageView imgvwDownload;
    private View adView;
    private DownloadListener downloadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        imgvwDownload = (ImageView) findViewById(R.id.iv_base_download);
        adView = findViewById(R.id.fl_base_ad);
        downloadManager = new DownloadManager(this, this);

        ArrayList<HomeItemCls> alItems = getIntent().hasExtra(HOME_ITEMS_LIST)
                ? getIntent().<HomeItemCls>getParcelableArrayListExtra(HOME_ITEMS_LIST) : alHomeItems;
        HomeItemCls item = alItems.get(getIntent().getIntExtra(FIRST_FRAGMENT_INDEX, 1));
        setTitle(item.getStrTitleText());
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putParcelableArrayList(VIDEO_LIST, item.getAlVideo());
            args.putString(CATEGORY_NAME, item.getStrTitleText());
            args.putParcelableArrayList(AUDIO_LIST, item.getAlAudio());
            args.putParcelableArrayList(AppConstants.WALLPAPER_LIST, item.getAlWallpaper());
            Fragment fragment = Fragment.instantiate(this, item.getItemFragment().getName(), args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_base_container, fragment).commit();
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void startItemDownloading(int pos, String strLink) {
        downloadManager.startDownload(strLink);
    }

    /**
     * Offers the link to the apps that share text.
     */
    public void createShareIntent(String strLink) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, strLink);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Shows the banner area, or hides it when bHide is true.
     */
    public void hideAdView(boolean bHide) {
        adView.setVisibility(bHide ? View.GONE : View.VISIBLE);
    }

    public void removeNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(iNotificationID);
    }

    @Override
    public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strLink, String strFilePath) {
        if (downloadListener != null) {
            downloadListener.onDownloadStatusChanged(status, strLink, strFilePath);
        }
    }

    @Override
    public void onItemDownloadProgressChanged(String strLink, int iProgress) {
        if (downloadListener != null) {
            downloadListener.onItemDownloadProgressChanged(strLink, iProgress);
        }
    }
}
