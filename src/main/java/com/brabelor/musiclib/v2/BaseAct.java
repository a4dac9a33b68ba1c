/*
 * Creates a DownloadManager with itself as the listener, and keeps one fragment in the container
 * at a time. Download events arrive on the main thread in onDownloadStatusChanged and
 * onItemDownloadProgressChanged. Those refresh the download button and pass the events on to the
 * single listener a fragment has set. The player and the current song link are static, so they
 * outlive this screen and are shared by every instance; the song link keys both the play toggle
 * and the download button.
 */
package com.brabelor.musiclib.v2;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;
import com.brabelor.musiclib.R;
import com.brabelor.musiclib.template.AudioCls;
import com.brabelor.musiclib.template.HomeItemCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.MyLog;
import com.brabelor.musiclib.utilities.Utilities;
import com.brabelor.musiclib.v2.listener.DownloadListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base screen: shows one home item's fragment with that item's list, and serves its fragments'
 * downloads, sharing, the song player and its notification. The items come in the HOME_ITEMS_LIST
 * extra, or else from the static alHomeItems; FIRST_FRAGMENT_INDEX picks the one shown first, and
 * the options menu shows the others in place.
 */
public class BaseAct extends AppCompatActivity implements DownloadListener {

    /**
     * Key of the parcelled list of items; it takes precedence over alHomeItems.
     */
    public static final String HOME_ITEMS_LIST = "com.brabelor.musiclib.v2.HOME_ITEMS_LIST";
    public static final String FIRST_FRAGMENT_INDEX = "com.brabelor.musiclib.v2.FIRST_FRAGMENT_INDEX";
    public static final String VIDEO_LIST = "com.brabelor.musiclib.VIDEO_LIST";
    public static final String AUDIO_LIST = "com.brabelor.musiclib.AUDIO_LIST";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    private static final String NOTIFICATION_CHANNEL_ID = "com.brabelor.musiclib.v2.SONG";

    /**
     * Created on the first play, then reused and reset for each new song.
     */
    public static MediaPlayer mediaPlayer;
    public static ArrayList<HomeItemCls> alHomeItems;
    public static int BASE_ARTIST_ID = 0;
    public static int iNotificationID = 1;
    public static boolean bShowAds = false;
    public static boolean isCampaignRunnning = false;
    /**
     * Link of the song last given to the player; set only after its source is accepted.
     */
    public static String strSongURL;

    public DownloadManager downloadManager;
    public HashMap<String, Integer> progressMapBase = new HashMap<>();
    public ImageView imgvwDownload;
    private View adView;
    /**
     * Holds only one listener; a later call to setDownloadListener replaces the earlier one.
     */
    private DownloadListener downloadListener;
    private ArrayList<HomeItemCls> alItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        imgvwDownload = (ImageView) findViewById(R.id.iv_base_download);
        adView = findViewById(R.id.fl_base_ad);
        // Each onCreate builds a new manager, but finished downloads are found again as files, so
        // the COMPLETE status carries over.
        downloadManager = new DownloadManager(this, this);

        imgvwDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks a download not started from a list row; startItemDownloading ignores
                // the position.
                startItemDownloading(-1, strSongURL);
                // The link is now queued rather than INCOMPLETE, so this hides the button.
                showDownloadButton();
            }
        });
        showDownloadButton();

        // Without the extra, alHomeItems must already be set, or the lookup below fails.
        alItems = getIntent().hasExtra(HOME_ITEMS_LIST)
                ? getIntent().<HomeItemCls>getParcelableArrayListExtra(HOME_ITEMS_LIST) : alHomeItems;
        // Without the extra, index 1 is shown; the index must lie within the list.
        HomeItemCls item = alItems.get(getIntent().getIntExtra(FIRST_FRAGMENT_INDEX, 1));
        setTitle(item.getStrTitleText());
        // After recreation the fragment manager restores the shown fragment, so replacing it again
        // would discard that fragment's state.
        if (savedInstanceState == null) {
            showItem(item);
        }
    }

    /**
     * Shows the item's fragment in place, with the item's lists and title.
     */
    private void showItem(HomeItemCls item) {
        setTitle(item.getStrTitleText());
        Bundle args = new Bundle();
        args.putParcelableArrayList(VIDEO_LIST, item.getAlVideo());
        args.putString(CATEGORY_NAME, item.getStrTitleText());
        args.putParcelableArrayList(AUDIO_LIST, item.getAlAudio());
        args.putParcelableArrayList(AppConstants.WALLPAPER_LIST, item.getAlWallpaper());
        // Fragment.instantiate needs the class's public no-argument constructor, and the item must
        // have a fragment class here.
        Fragment fragment = Fragment.instantiate(this, item.getItemFragment().getName(), args);
        // replace keeps one fragment in the container, and with no back stack, Back leaves the
        // screen instead of returning to the previous item.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_base_container, fragment).commit();
    }

    /**
     * Lists the items from index 1 on that have a screen or share the app; each menu item's id is
     * its item's index.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Example: with items 0 to 4, where item 2 has no fragment and does not share, the menu
        // gets ids 1, 3 and 4; item 0 is never listed.
        for (int i = 1; i < alItems.size(); i++) {
            if (alItems.get(i).getItemFragment() != null || alItems.get(i).isShareAppRequired()) {
                menu.add(Menu.NONE, i, i, alItems.get(i).getStrTitleText());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu id is the item's index, as onCreateOptionsMenu assigns it.
        HomeItemCls item = alItems.get(menuItem.getItemId());
        if (item.isShareAppRequired()) {
            createShareIntent("https://play.google.com/store/apps/details?id=" + getPackageName());
        } else {
            showItem(item);
        }
        return true;
    }

    /**
     * Plays the song in the shared player, from its file once downloaded, else from its link while
     * online. A tap on the current song pauses it, and a second tap resumes it.
     */
    public void playSong(AudioCls song) {
        String strLink = song.getStrSLink();
        // The same link with a player present means toggle instead of reload.
        if (mediaPlayer != null && strLink.equals(strSongURL)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                // From a pause this resumes; after playback has completed, start plays the song
                // again from its beginning.
                mediaPlayer.start();
                showNotification(song.getStrTitle());
            }
            return;
        }
        boolean bDownloaded = downloadManager.getStatus(strLink) == DownloadManager.Status.COMPLETE;
        Utilities utilities = new Utilities(this);
        // A downloaded song plays from its file without the network.
        if (!bDownloaded && !utilities.isOnline()) {
            utilities.showToast(AppConstants.NetworkNotAvailable);
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the player to its idle state, the only state in which setDataSource is
        // accepted; this also stops any previous song.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // strSongURL is kept, so the next tap on this song goes through the toggle.
                removeNotification();
            }
        });
        try {
            mediaPlayer.setDataSource(bDownloaded ? downloadManager.getFilePath(strLink) : strLink);
        } catch (IOException e) {
            MyLog.d("BaseAct", "Cannot play " + strLink + ": " + e);
            // The previous song was already stopped by reset, and no notification is posted for
            // this one.
            return;
        }
        mediaPlayer.prepareAsync();
        // Set before showNotification, whose intent carries this link.
        strSongURL = strLink;
        showNotification(song.getStrTitle());
        showDownloadButton();
    }

    /**
     * Posts the song's notification; its tap opens the launcher, which leads back to this screen.
     * From Android 13 on, the notification shows only once the user grants the permission asked here.
     */
    private void showNotification(String strTitle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so this first notification is posted before the user
            // answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the existing one, so repeating this
            // on every post does not duplicate it.
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName())
                .putExtra("NOTIFICATION_CLICK", true)
                .putExtra("SongListFragment", true)
                .putExtra("SONGURL", strSongURL);
        // With request code 0 and FLAG_UPDATE_CURRENT, each post updates the extras of one shared
        // PendingIntent; Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id makes each post replace the last one instead of adding a notification;
        // removeNotification cancels the same id.
        notificationManager.notify(iNotificationID, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(strTitle)
                .setContentIntent(pendingIntent)
                .build());
    }

    /**
     * The download button shows while the current song is neither downloaded nor downloading.
     */
    private void showDownloadButton() {
        // Example: with no song yet, or with a song that is COMPLETE, IN_QUEUE or IN_PROGRESS, the
        // button is hidden; only INCOMPLETE shows it.
        boolean bShow = strSongURL != null && downloadManager.getStatus(strSongURL) == DownloadManager.Status.INCOMPLETE;
        imgvwDownload.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void startItemDownloading(int pos, String strLink) {
        // startDownload does nothing unless the link is INCOMPLETE, so repeated taps queue one
        // download.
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
        // After any end, the status is COMPLETE if the file was renamed into place, else
        // INCOMPLETE, since the manager has already dropped the download. So for the current song,
        // the button hides on success and shows again on failure or cancel.
        showDownloadButton();
        if (downloadListener != null) {
            downloadListener.onDownloadStatusChanged(status, strLink, strFilePath);
        }
    }

    @Override
    public void onItemDownloadProgressChanged(String strLink, int iProgress) {
        // Progress goes only to the fragment's listener; the button does not change while a
        // download runs.
        if (downloadListener != null) {
            downloadListener.onItemDownloadProgressChanged(strLink, iProgress);
        }
    }
}
