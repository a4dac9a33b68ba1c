/*
 * Shows a two-column grid of categories taken from MusicDataStore and, when one is picked, fills
 * the shared homeItems list for BaseAct and starts BaseAct with the picked category at index 1.
 * setupCategories copies the static categories and allAudioList from MusicDataStore and sets
 * context, intent and utilities, so it has to run before any build or launch method. Each build
 * method clears and refills homeItems, walks categories to add one entry per other category,
 * appends fixed menu entries, and ends in launchBaseActivity, which passes the list through the
 * static BaseAct.alHomeItems. A Handler repeatedly posts showAdRunnable, which loads an
 * interstitial ad only while BaseAct.bShowAds is true and the process is in the foreground;
 * onPause and onResume flip that flag. Back press asks for confirmation, then stops playback,
 * cancels the playback notification and kills the process.
 */
package com.syvinor.bhimgeet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brabelor.musiclib.AboutUsAct;
import com.brabelor.musiclib.FavouriteListActivity;
import com.brabelor.musiclib.SongListAct;
import com.brabelor.musiclib.SongListPagerAct;
import com.brabelor.musiclib.VideoListAct;
import com.brabelor.musiclib.WallPaperAct;
import com.brabelor.musiclib.template.AudioCls;
import com.brabelor.musiclib.template.HomeItemCls;
import com.brabelor.musiclib.template.MoreAppsCls;
import com.brabelor.musiclib.template.VideoCls;
import com.brabelor.musiclib.template.WallpapersCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.Utilities;
import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.musiclib.v2.fragment.AboutUsFragment;
import com.brabelor.musiclib.v2.fragment.FavouriteListFragment;
import com.brabelor.musiclib.v2.fragment.SongListFragment;
import com.brabelor.musiclib.v2.fragment.SongListPagerFragment;
import com.brabelor.musiclib.v2.fragment.VideoListFragment;
import com.brabelor.musiclib.v2.fragment.WallpaperGridFragment;
import com.brabelor.rateus.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps arrive either through onItemClick or through the CategoryAdapter listener set in
 * setupCategories; both routes call openCategory with the same adapter position, so that position
 * must be a valid index into the static categories list.
 */
public class HomeAct extends Activity implements AdapterView.OnItemClickListener{
    /**
     * Stores list of all audios
     */
    static ArrayList<AudioCls> allAudioList = new ArrayList<>();
    /**
     * Arraylist contains information about category
     */
    static ArrayList<CategoryModelClass> categories = new ArrayList<>();
    /**
     * Store more apps list
     */
    static ArrayList<MoreAppsCls> moreApps = new ArrayList<>();
    /**
     * Instance variables for getting information of the components inside the class
     */
    Intent intent;
    /**
     * Assigned to this activity in setupCategories and null before that; launchBaseActivity and
     * openBaseActivityFromNotification build their intents with it, so they rely on
     * setupCategories having run first.
     */
    Context context;
    /**
     * Created in setupCategories and used for preference reads and writes, hiding the progress
     * dialog and the no-data alert; any use before setupCategories runs would hit a null
     * reference.
     */
    Utilities utilities;
    /**
     * Grid of categories
     */
    RecyclerView categoriesView;
    /**
     * Vertical two-column grid; its span lookup makes the first tile fill a whole row and every
     * other tile take one column.
     */
    private GridLayoutManager layoutManager;
    /**
     * To get the reference of MusicDataStore class object
     */
    MusicDataStore musicData;
    /**
     * Arraylist of HomeItemCls store list of items that are handed to the base activity
     */
    ArrayList<HomeItemCls> homeItems = new ArrayList<>();

    /**
     * Set in onCreate from the NOTIFICATION_CLICK boolean extra, false when the extra is missing;
     * true sends control straight to openBaseActivityFromNotification.
     */
    boolean notificationClick = false;
    /**
     * Key value for the category list
     */
    public static final String categoryListKey = "CATEGORY_LIST";
    /**
     * Shows the interstitial ad while the app is in the foreground
     */
    Handler handler = new Handler();
    /**
     * Posted by scheduleAdDisplay; on each run it checks the ad flag and the foreground state
     * before loading an ad. It never reposts itself: the next post comes only from onAdClosed or
     * onAdFailedToLoad, so when either check fails no further ad is tried from this runnable.
     */
    Runnable showAdRunnable = new Runnable() {
        // Scans the running processes for one named like this package with IMPORTANCE_FOREGROUND;
        // the match is on process name, so only a process whose name equals the package name can
        // count as foreground.
        public boolean isAppInForeground() {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses can return null, which is treated the same as finding no
            // foreground process.
            if (runningProcesses == null) {
                return false;
            }
            final String packageName = getPackageName();
            for (ActivityManager.RunningAppProcessInfo runningProcess : runningProcesses) {
                // Both tests must hold for the same entry; a foreground process with another name,
                // or this package running at a lower importance, does not count.
                if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && runningProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public void run() {
            // The flag is checked before the process scan, so while the activity is paused the
            // scan is skipped entirely.
            if (BaseAct.bShowAds) {
                if (isAppInForeground()) {
                    showInterstitialAd();
                }

            }

        }
    };

    /**
     * This method will be used to get audioCls objects of a particular category.
     * For "All Songs" all audio objects are returned unfiltered.
     *
     * @param category Name of category whose audio's are needed
     * @return all audioCls objects for "All Songs", otherwise the audioCls objects of the category; an empty list
     * if the category is null or empty
     */
    private ArrayList<AudioCls> getAudioByCategory(String category) {
        // New list used only for the filtered case; the "All Songs" branch returns the static
        // allAudioList itself, so a caller that changes that result changes the shared list.
        ArrayList<AudioCls> alAudio = new ArrayList<>();
        if (category != null) {
            // Matched ignoring case, so "all songs" or "ALL SONGS" also return every audio.
            if (category.equalsIgnoreCase("All Songs")) {

                return allAudioList;
            } else {

                for (int i = 0; i < allAudioList.size(); i++) {
                    // An empty category name makes every pass skip the comparison, so the loop
                    // runs but the result stays empty.
                    if (!category.equals("")) {
                        // Case-insensitive match keeps the original order; for items with
                        // categories "Hits", "Pop", "HITS" and the name "hits", items 0 and 2 are
                        // added.
                        if (allAudioList.get(i).getStrCategory().equalsIgnoreCase(category)) {
                            alAudio.add(allAudioList.get(i));
                        }
                    }

                }
            }
        }
        return alAudio;
    }

    /**
     * This method is used to filter list of wallpaperCls by category name
     *
     * @param categoryName
     * @param alUnfilteredWallpapers
     * @return arraylist of filtered wallpaperCls objects, empty if none matches
     */
    private ArrayList<WallpapersCls> filterWallpapersByCategory(String categoryName, ArrayList<WallpapersCls> alUnfilteredWallpapers) {

        // Fresh list on each call, so the input list is never changed and an input with no matches
        // yields an empty list.
        ArrayList<WallpapersCls> alFiltered = new ArrayList<>();

        for (int i = 0; i < alUnfilteredWallpapers.size(); i++) {
            // Comparison ignores case and keeps the input order, e.g. "Nature" matches wallpapers
            // tagged "nature" or "NATURE".
            if (alUnfilteredWallpapers.get(i).getStrCategory().equalsIgnoreCase(categoryName)) {
                alFiltered.add(alUnfilteredWallpapers.get(i));
            }
        }

        return alFiltered;
    }

    /**
     * This method is used to filter list of audioCls by category name
     *
     * @param alUnfilteredAudios
     * @param categoryName
     * @return list of filtered audioCls
     */
    private ArrayList<AudioCls> filterAudioByCategory(ArrayList<AudioCls> alUnfilteredAudios, String categoryName) {
        // Called by every build method for Audio, Pager and Ringtone entries; it returns a new
        // list and leaves the source list unchanged.
        ArrayList<AudioCls> alFilteredAudios = new ArrayList<>();

        for (int i = 0; i < alUnfilteredAudios.size(); i++) {
            // Each audio's category is compared ignoring case; with items tagged "A", "B", "a" and
            // the name "A", the result holds items 0 and 2 in that order.
            if (alUnfilteredAudios.get(i).getStrCategory().equalsIgnoreCase(categoryName)) {
                alFilteredAudios.add(alUnfilteredAudios.get(i));
            }
        }

        return alFilteredAudios;
    }

    /**
     * Function use to open Perticular category on position
     *
     * @param position
     */
    private void openCategory(int position) {
        // Dispatches on the category type, ignoring case; a type that matches none of the branches
        // builds nothing and starts no activity, but the selection event below is still recorded.
        if (categories.get(position).getCategoryType().equalsIgnoreCase("Audio")) {
            buildAudioHomeItems(categories.get(position).getCategoryName(), position);
        } else if (categories.get(position).getCategoryType().equalsIgnoreCase("Video")) {
            buildVideoHomeItems(categories.get(position).getCategoryName(), position);
        } else if (categories.get(position).getCategoryType().equalsIgnoreCase("Wallpaper")) {
            buildWallpaperHomeItems(categories.get(position).getCategoryName(), position);
        } else if (categories.get(position).getCategoryType().equalsIgnoreCase("Pager") || categories.get(position).getCategoryType().equalsIgnoreCase("Ringtone")) {
            // Set before the build so the static flag matches this category: true for a Ringtone
            // type, and reset to false whenever a Pager type is opened.
            SongListPagerFragment.CallerTune=categories.get(position).getCategoryType().equalsIgnoreCase("Ringtone");
            buildPagerHomeItems(categories.get(position).getCategoryName(), position);
        } else if (categories.get(position).getCategoryType().equalsIgnoreCase("Favourite")) {
            buildFavouriteHomeItems(categories.get(position).getCategoryName(), position);
        }
        // Runs after the dispatch for every tap, including taps on types no branch handles.
        AnalyticsHelper.getInstance(HomeAct.this).TrackEvent("Category Selected", "Category Selected : " + categories.get(position).getCategoryName(), "Category Selected : " + categories.get(position).getCategoryName(),null);
    }

    /**
     * Builds the home items with the favourite list as current item and launches the base activity
     *
     * @param category name of the selected category
     * @param row_id   position of the selected category
     */
    private void buildFavouriteHomeItems(String category, int row_id) {
        // Gated on the audio list even though the favourite entry itself carries no audio; when
        // the store has no audio list nothing is built and BaseAct is not started.
        if (MusicDataStore.getAudioList() != null) {
            if (homeItems != null) {
                homeItems.clear();
            }
            // The menu header is always index 0 and carries no activity or fragment, which keeps
            // the selected category at index 1.
            HomeItemCls objMenu = new HomeItemCls();
            objMenu.setStrTitleText("मेनू");

            homeItems.add(objMenu);

            //Favourite list as current item
            HomeItemCls objCategory = new HomeItemCls();
            // The favourite entry is placed at index 1 so it is the one that matches the
            // FIRST_FRAGMENT_INDEX of 1 sent by launchBaseActivity.
            objCategory.setStrTitleText("मेरी पसंद");
            objCategory.setItemActivity(FavouriteListActivity.class);
            objCategory.setItemFragment(FavouriteListFragment.class);
            homeItems.add(objCategory);

            for (int i = 0; i < categories.size(); i++) {
                // Skip current category if it matches the 'category' parameter
                if (!categories.get(i).getCategoryName().equalsIgnoreCase(category)) {
                    HomeItemCls categoryItem = new HomeItemCls();
                    categoryItem.setStrTitleText(categories.get(i).getCategoryName());

                    // Handle AUDIO category
                    if (categories.get(i).getCategoryType().equalsIgnoreCase("Audio")) {
                        categoryItem.setItemActivity(SongListAct.class);
                        categoryItem.setItemFragment(SongListFragment.class);
                        // Set filtered audio list for this category
                        categoryItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    }

                    // Handle VIDEO category
                    else if (categories.get(i).getCategoryType().equalsIgnoreCase("Video")) {
                        categoryItem.setItemActivity(VideoListAct.class);
                        categoryItem.setItemFragment(VideoListFragment.class);
                        // Set filtered video list for this category
                        categoryItem.setAlVideo(filterVideosByDuration(categories.get(i).getCategoryName(), MusicDataStore.getVideoList()));
                    }

                    // Handle WALLPAPER category
                    else if (categories.get(i).getCategoryType().equalsIgnoreCase("Wallpaper")) {
                        categoryItem.setItemActivity(WallPaperAct.class);
                        categoryItem.setItemFragment(WallpaperGridFragment.class);
                        // Set all wallpapers for this category
                        categoryItem.setAlWallpaper(MusicDataStore.getWallpaperList());
                    }
                    // Handle PAGER or RINGTONE category
                    else if (categories.get(i).getCategoryType().equalsIgnoreCase("Pager") ||
                            categories.get(i).getCategoryType().equalsIgnoreCase("Ringtone")) {
                        categoryItem.setItemActivity(SongListPagerAct.class);
                        categoryItem.setItemFragment(SongListPagerFragment.class);
                        // Set filtered audio list for this category
                        categoryItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    }
                    else if (categories.get(i).getCategoryType().equalsIgnoreCase("Favourite")) {
                        // Favourite-type categories are shown with the fixed favourite title
                        // instead of their own category name.
                        categoryItem.setStrTitleText("मेरी पसंद");
                        categoryItem.setItemActivity(FavouriteListActivity.class);
                        categoryItem.setItemFragment(FavouriteListFragment.class);
                    }

                    homeItems.add(categoryItem);
                }
            }

            //Obj for setting
            HomeItemCls objSetting = new HomeItemCls();
            // The favourite, audio and pager builds add this settings entry; the wallpaper and
            // video builds leave it out.
            objSetting.setStrTitleText("सेटिंग");
            objSetting.setSettingRequired(true);

            homeItems.add(objSetting);
            //Item for share app
            HomeItemCls objShareApp = new HomeItemCls();
            objShareApp.setStrTitleText("शेयर");
            // The share entry has no activity or fragment; only its flag marks what it is for.
            objShareApp.setShareAppRequired(true);

            homeItems.add(objShareApp);


            //Item for about us
            HomeItemCls objAboutUs = new HomeItemCls();
            objAboutUs.setStrTitleText("हमारे बारे में");
            // The about entry is always last in the list, after settings and share.
            objAboutUs.setItemActivity(AboutUsAct.class);
            objAboutUs.setItemFragment(AboutUsFragment.class);
            homeItems.add(objAboutUs);
            //moving control to base activity
            launchBaseActivity(row_id);
        }
    }

    /**
     * Keeps each video whose duration tag equals the given name ignoring case, and also every
     * video whose tag is null; for tags "Short", null, "Long" and the name "short", items 0 and 1
     * are kept.
     */
    private ArrayList<VideoCls> filterVideosByDuration(String durationCategory, ArrayList<VideoCls> alUnFilteredVideo) {
        ArrayList<VideoCls> alFilteredVideo = new ArrayList<>();

        for (int i = 0; i < alUnFilteredVideo.size(); i++) {
            // A null tag skips the comparison and falls into the else branch, so untagged videos
            // appear under every video category.
            if (alUnFilteredVideo.get(i).getStrDura() != null) {
                if (alUnFilteredVideo.get(i).getStrDura().equalsIgnoreCase(durationCategory)) {
                    alFilteredVideo.add(alUnFilteredVideo.get(i));
                }
            }
            else
            {
                alFilteredVideo.add(alUnFilteredVideo.get(i));
            }
        }
        return alFilteredVideo;
    }

    /**
     * List item are filled will all the category and launch the base activity of the app
     *
     * @param row_id
     */
    private void launchBaseActivity(int row_id) {

        // Two exits: when the caller marked SongListFragment and audio is playing, an existing
        // BaseAct is brought forward and this activity finishes; in every other case a normal
        // launch follows and this activity stays on the stack.
        Bundle intentExtra = getIntent().getExtras();
        if (intentExtra != null) {
            // getBoolean returns false for a missing key, so intents without this extra go
            // straight to the normal launch.
            boolean songListFrExists = intentExtra.getBoolean("SongListFragment");
            if (songListFrExists) {
                if (BaseAct.mediaPlayer != null) {
                    if (BaseAct.mediaPlayer.isPlaying()) {
                        Intent objHome = new Intent(context, BaseAct.class);
                        // SINGLE_TOP plus the reorder flag aims to reuse the BaseAct instance that
                        // is already playing rather than stacking a new one.
                        objHome.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        // The list goes over as a static reference rather than an extra, so
                        // BaseAct holds the same object that the next build call clears and
                        // refills.
                        BaseAct.alHomeItems = homeItems;
                        objHome.putParcelableArrayListExtra("WALLPAPER_LIST", MusicDataStore.getWallpaperList());
                        objHome.putExtra("LIST_ARTIST_ID", row_id);
                        objHome.putExtra("BASE_ARTIST_ID", BaseAct.BASE_ARTIST_ID);
                        // The category count is sent only on this playing path; the normal launch
                        // below does not include it.
                        objHome.putExtra("NUM_OF_ARTIST", categories.size());
                        //Forward the song URL if one was passed
                        if (getIntent().hasExtra("SONGURL")) {
                            objHome.putExtra("SONGURL", getIntent().getExtras().getString("SONGURL"));
                        }
                        //To check if we have come from notification
                        if (getIntent().hasExtra("NOTIFICATION_CLICK")) {
                            // The flag is forwarded only when present and true, so BaseAct never
                            // receives an explicit false.
                            if (getIntent().getExtras().getBoolean("NOTIFICATION_CLICK")) {
                                objHome.putExtra("NOTIFICATION_CLICK", getIntent().getExtras().getBoolean("NOTIFICATION_CLICK"));
                            }
                        }
                        objHome.putExtra("SongListFragment", true);
                        startActivity(objHome);
                        // finish removes this activity so Back from BaseAct does not return to the
                        // grid; the return then skips the normal launch below.
                        finish();
                        utilities.hideProgressDialog();
                        return;
                    }else
                    {
                        //Notification manager object to clear notification
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        //Cancel notification
                        notificationManager.cancel(BaseAct.iNotificationID);

                    }
                }else
                {
                    //Notification manager object to clear notification
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    //Cancel notification
                    notificationManager.cancel(BaseAct.iNotificationID);

                }
            }
        }
        // Normal path, reached when there are no extras, no SongListFragment flag, or no active
        // playback.
        utilities.hideProgressDialog();
        Intent objHome = new Intent(context, BaseAct.class);
        //Adding homeitems list to base activity
        BaseAct.alHomeItems = homeItems;
        //Forward the song URL if one was passed
        if (getIntent().hasExtra("SONGURL")) {
            objHome.putExtra("SONGURL", getIntent().getExtras().getString("SONGURL"));
        }
        objHome.putParcelableArrayListExtra("WALLPAPER_LIST", MusicDataStore.getWallpaperList());
        objHome.putExtra("LIST_ARTIST_ID", row_id);
        // Index 1 is the selected category, since every build method puts the menu header at 0 and
        // the selected entry right after it.
        objHome.putExtra("com.brabelor.musiclib.v2.FIRST_FRAGMENT_INDEX", 1);
        objHome.putExtra("BASE_ARTIST_ID", BaseAct.BASE_ARTIST_ID);
        //Notification click
        if (getIntent().hasExtra("NOTIFICATION_CLICK")) {
            if (getIntent().getExtras().getBoolean("NOTIFICATION_CLICK")) {
                objHome.putExtra("NOTIFICATION_CLICK", getIntent().getExtras().getBoolean("NOTIFICATION_CLICK"));
            }
        }
        // Without SINGLE_TOP, and without finish, HomeAct remains below BaseAct in the task.
        objHome.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(objHome);
    }

    /**
     * Builds the home items with the given audio category as current item and launches the base activity
     *
     * @param category name of the selected category
     * @param row_id   position of the selected category
     */
    private void buildAudioHomeItems(String category, int row_id) {

        // Nothing happens when the store has no audio list; in that case the tap neither builds
        // items nor starts BaseAct.
        if (MusicDataStore.getAudioList() != null) {
            if (homeItems != null) {
                homeItems.clear();
            }
            HomeItemCls objMenu = new HomeItemCls();
            objMenu.setStrTitleText("मेनू");


            homeItems.add(objMenu);

            //Current category item
            HomeItemCls objCategory = new HomeItemCls();
            objCategory.setStrTitleText(category);
            objCategory.setItemActivity(SongListAct.class);
            objCategory.setItemFragment(SongListFragment.class);
            // The selected entry's audios are filtered by its own name, using the store's current
            // list rather than the static allAudioList.
            objCategory.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), category));
            homeItems.add(objCategory);


            for (int i = 0; i < categories.size(); i++) {
                // Every other category gets one entry, built by the same type switch as in the
                // other build methods; the selected one is skipped by name, ignoring case.
                if (!categories.get(i).getCategoryName().equalsIgnoreCase(category)) {
                    HomeItemCls objHomeItem = new HomeItemCls();
                    objHomeItem.setStrTitleText(categories.get(i).getCategoryName());
                    if (categories.get(i).getCategoryType().equalsIgnoreCase("Audio")) {
                        objHomeItem.setItemActivity(SongListAct.class);
                        objHomeItem.setItemFragment(SongListFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Video")) {
                        objHomeItem.setItemActivity(VideoListAct.class);
                        objHomeItem.setItemFragment(VideoListFragment.class);
                        objHomeItem.setAlVideo(filterVideosByDuration(categories.get(i).getCategoryName(), MusicDataStore.getVideoList()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Wallpaper")) {
                        objHomeItem.setItemActivity(WallPaperAct.class);
                        objHomeItem.setItemFragment(WallpaperGridFragment.class);
                        objHomeItem.setAlWallpaper(MusicDataStore.getWallpaperList());
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Pager") ||
                            categories.get(i).getCategoryType().equalsIgnoreCase("Ringtone")) {
                        objHomeItem.setItemActivity(SongListPagerAct.class);
                        objHomeItem.setItemFragment(SongListPagerFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    }
                    else if (categories.get(i).getCategoryType().equalsIgnoreCase("Favourite")) {
                        // Favourite categories get the fixed favourite title instead of their own
                        // name.
                        objHomeItem.setStrTitleText("मेरी पसंद");
                        objHomeItem.setItemActivity(FavouriteListActivity.class);
                        objHomeItem.setItemFragment(FavouriteListFragment.class);
                    }
                    homeItems.add(objHomeItem);
                }
            }

            //Obj for setting
            HomeItemCls objSetting = new HomeItemCls();
            objSetting.setStrTitleText("सेटिंग");
            // This audio list includes the settings entry before share and about.
            objSetting.setSettingRequired(true);

            homeItems.add(objSetting);

            //Item for share app
            HomeItemCls objShareApp = new HomeItemCls();
            objShareApp.setStrTitleText("शेयर");
            objShareApp.setShareAppRequired(true);

            homeItems.add(objShareApp);


            //Item for about us
            HomeItemCls objAboutUs = new HomeItemCls();
            objAboutUs.setStrTitleText("हमारे बारे में");
            objAboutUs.setItemActivity(AboutUsAct.class);
            objAboutUs.setItemFragment(AboutUsFragment.class);
            homeItems.add(objAboutUs);

            // Called only after the list is complete, since launchBaseActivity hands over the list
            // object right away.
            launchBaseActivity(row_id);
        }
    }

    /**
     * Builds the home items with the given pager category as current item and launches the base activity
     *
     * @param category name of the selected category
     * @param row_id   position of the selected category
     */
    private void buildPagerHomeItems(String category, int row_id) {

        // Same layout as the audio build; only the selected entry differs, using the pager
        // activity and fragment.
        if (MusicDataStore.getAudioList() != null) {
            if (homeItems != null) {
                homeItems.clear();
            }
            HomeItemCls objMenu = new HomeItemCls();
            objMenu.setStrTitleText("मेनू");


            homeItems.add(objMenu);

            //Current category item
            HomeItemCls objCategory = new HomeItemCls();
            objCategory.setStrTitleText(category);
            objCategory.setItemActivity(SongListPagerAct.class);
            objCategory.setItemFragment(SongListPagerFragment.class);
            // Ringtone categories also arrive here, so their entry gets the audios whose category
            // equals the ringtone category's name.
            objCategory.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), category));
            homeItems.add(objCategory);


            for (int i = 0; i < categories.size(); i++) {
                // Names are compared ignoring case to leave out the selected category; categories
                // are visited in the grid's order.
                if (!categories.get(i).getCategoryName().equalsIgnoreCase(category)) {
                    HomeItemCls objHomeItem = new HomeItemCls();
                    objHomeItem.setStrTitleText(categories.get(i).getCategoryName());

                    if (categories.get(i).getCategoryType().equalsIgnoreCase("Audio")) {
                        objHomeItem.setItemActivity(SongListAct.class);
                        objHomeItem.setItemFragment(SongListFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Video")) {
                        objHomeItem.setItemActivity(VideoListAct.class);
                        objHomeItem.setItemFragment(VideoListFragment.class);
                        objHomeItem.setAlVideo(filterVideosByDuration(categories.get(i).getCategoryName(), MusicDataStore.getVideoList()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Wallpaper")) {
                        objHomeItem.setItemActivity(WallPaperAct.class);
                        objHomeItem.setItemFragment(WallpaperGridFragment.class);
                        objHomeItem.setAlWallpaper(MusicDataStore.getWallpaperList());
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Pager") ||
                            categories.get(i).getCategoryType().equalsIgnoreCase("Ringtone")) {
                        objHomeItem.setItemActivity(SongListPagerAct.class);
                        objHomeItem.setItemFragment(SongListPagerFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    }
                    else if (categories.get(i).getCategoryType().equalsIgnoreCase("Favourite")) {
                        objHomeItem.setStrTitleText("मेरी पसंद");
                        objHomeItem.setItemActivity(FavouriteListActivity.class);
                        objHomeItem.setItemFragment(FavouriteListFragment.class);
                    }
                    homeItems.add(objHomeItem);
                }
            }

            //Obj for setting
            HomeItemCls objSetting = new HomeItemCls();
            // Pager lists include the settings entry, like audio and favourite lists.
            objSetting.setStrTitleText("सेटिंग");
            objSetting.setSettingRequired(true);

            homeItems.add(objSetting);

            //Item for share app
            HomeItemCls objShareApp = new HomeItemCls();
            objShareApp.setStrTitleText("शेयर");
            objShareApp.setShareAppRequired(true);

            homeItems.add(objShareApp);


            //Item for about us
            HomeItemCls objAboutUs = new HomeItemCls();
            objAboutUs.setStrTitleText("हमारे बारे में");
            objAboutUs.setItemActivity(AboutUsAct.class);
            objAboutUs.setItemFragment(AboutUsFragment.class);
            homeItems.add(objAboutUs);

            // Starts BaseAct with the tapped position, which is later sent as LIST_ARTIST_ID.
            launchBaseActivity(row_id);
        }
    }

    /**
     * Opens the category whose name was passed in the intent's header text extra
     */
    private void openCategoryFromIntent() {
        // Runs last in onCreate, after setupCategories and the notification check, either of which
        // may already have started BaseAct.
        Intent intent = getIntent();
        if (intent.hasExtra("com.brabelor.musiclib.v2.HEADER_TEXT")) {
            String headerTitle = intent.getStringExtra("com.brabelor.musiclib.v2.HEADER_TEXT");
            // Nothing is opened for a null or empty header, or when no category matches.
            if (headerTitle != null && !headerTitle.equals("") && categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    // Unlike the other lookups this match is case-sensitive, so the header must
                    // equal the category name exactly; the first match is opened and the scan
                    // stops.
                    if (headerTitle.equals(categories.get(i).getCategoryName())) {

                        openCategory(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the home items with the wallpaper category as current item and launches the base activity
     */
    private void buildWallpaperHomeItems(String category, int row_id) {

        // Gated on the wallpaper list instead of the audio list, so a wallpaper category can open
        // when no audio list is loaded.
        if (MusicDataStore.getWallpaperList() != null) {
            if (homeItems != null) {
                homeItems.clear();
            }
            HomeItemCls objMenu = new HomeItemCls();
            objMenu.setStrTitleText("मेनू");

            homeItems.add(objMenu);

            //Current category item
            HomeItemCls objCategory = new HomeItemCls();
            objCategory.setStrTitleText(category);
            objCategory.setItemActivity(WallPaperAct.class);
            objCategory.setItemFragment(WallpaperGridFragment.class);
            // The whole wallpaper list is given to the selected entry, whatever the category name.
            objCategory.setAlWallpaper(MusicDataStore.getWallpaperList());
            homeItems.add(objCategory);
            for (int i = 0; i < categories.size(); i++) {
                // Each other category is added through the same type switch, skipping the selected
                // name ignoring case.
                if (!categories.get(i).getCategoryName().equalsIgnoreCase(category)) {
                    HomeItemCls objHomeItem = new HomeItemCls();
                    objHomeItem.setStrTitleText(categories.get(i).getCategoryName());
                    if (categories.get(i).getCategoryType().equalsIgnoreCase("Audio")) {
                        objHomeItem.setItemActivity(SongListAct.class);
                        objHomeItem.setItemFragment(SongListFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Video")) {
                        objHomeItem.setItemActivity(VideoListAct.class);
                        objHomeItem.setItemFragment(VideoListFragment.class);
                        objHomeItem.setAlVideo(filterVideosByDuration(categories.get(i).getCategoryName(), MusicDataStore.getVideoList()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Wallpaper")) {
                        objHomeItem.setItemActivity(WallPaperAct.class);
                        objHomeItem.setItemFragment(WallpaperGridFragment.class);
                        objHomeItem.setAlWallpaper(MusicDataStore.getWallpaperList());
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Pager") ||
                            categories.get(i).getCategoryType().equalsIgnoreCase("Ringtone")) {
                        objHomeItem.setItemActivity(SongListPagerAct.class);
                        objHomeItem.setItemFragment(SongListPagerFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    }else if (categories.get(i).getCategoryType().equalsIgnoreCase("Favourite")) {
                        // Favourite categories use the fixed favourite title.
                        objHomeItem.setStrTitleText("मेरी पसंद");
                        objHomeItem.setItemActivity(FavouriteListActivity.class);
                        objHomeItem.setItemFragment(FavouriteListFragment.class);
                    }
                    homeItems.add(objHomeItem);
                }
            }

            //Item for share app
            HomeItemCls objShareApp = new HomeItemCls();
            // Wallpaper lists end with share and about only; there is no settings entry here.
            objShareApp.setStrTitleText("शेयर");
            objShareApp.setShareAppRequired(true);

            homeItems.add(objShareApp);

            //Item for about us
            HomeItemCls objAboutUs = new HomeItemCls();
            objAboutUs.setStrTitleText("हमारे बारे में");
            objAboutUs.setItemActivity(AboutUsAct.class);
            objAboutUs.setItemFragment(AboutUsFragment.class);
            homeItems.add(objAboutUs);

            // Hands off to the shared launch path, which may bring an active BaseAct forward and
            // finish this activity.
            launchBaseActivity(row_id);
        }
    }

    /**
     * Set up the categories grid and fill it from CategoryAdapter
     */
    private void setupCategories() {
        // These three fields are first assigned here, so onCreate calls this before anything that
        // reads them.
        context = this;
        intent = getIntent();
        musicData = MusicDataStore.getInstance();

        categoriesView = (RecyclerView) findViewById(R.id.rv_categories);
        // Two columns, vertical scrolling, not reversed.
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        categoriesView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns, so five categories lay out as rows [0], [1, 2],
                // [3, 4].
                return position == 0 ? 2 : 1;
            }
        });

        utilities = new Utilities(context);
        // The static lists are replaced only when the store returns non-null; otherwise they keep
        // their earlier contents, which start as empty lists.
        if (MusicDataStore.getCategoryList() != null) {
            categories = MusicDataStore.getCategoryList();
        }
        if (MusicDataStore.getAudioList() != null) {
            allAudioList = MusicDataStore.getAudioList();
        }
        // A null or empty category list skips the grid and shows the no-data alert instead.
        if (categories != null && categories.size() > 0) {
            // The default items are built before any tap so openBaseActivityFromNotification,
            // called later in onCreate, has a filled list to send.
            buildDefaultHomeItems();
            CategoryAdapter adapter = new CategoryAdapter(context, categories);
            adapter.setOnCategoryClickListener(new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(int position, View v) {
                    openCategory(position);
                }
            });

            categoriesView.setAdapter(adapter);
            // The NEW_RELEASE preference, false by default, makes the first category with one of
            // the three listed names (matched ignoring case) open at once.
            if (utilities.getFromPreferences("NEW_RELEASE", false)) {
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getCategoryName().equalsIgnoreCase("New Releases") || categories.get(i).getCategoryName().equalsIgnoreCase("नया प्रदर्शन") || categories.get(i).getCategoryName().equalsIgnoreCase("नवीन रिलीझ")) {
                        openCategory(i);
                        // The flag is cleared only after a match, so when no category has one of
                        // these names it stays true and the check repeats on the next launch.
                        utilities.saveInPreferences("NEW_RELEASE", false);
                        SharedPreferences.Editor objEdit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        objEdit.putFloat("VERSION", AppConstants.CURRENT_VERSION_JSON);
                        // commit writes the VERSION value synchronously before the loop stops at
                        // the first match.
                        objEdit.commit();
                        break;
                    }
                }
            }

        } else {
            // Shown through utilities with the data_not_available string when there are no
            // categories.
            utilities.showAlertDialog(getResources().getString(R.string.data_not_available), context);
        }
    }

    /**
     * Builds the home items with the given video category as current item and launches the base activity
     *
     * @param category name of the selected category
     * @param row_id   position of the selected category
     */
    private void buildVideoHomeItems(String category, int row_id) {

        // Gated on the video list; when it is null a tap on a video category does nothing.
        if (MusicDataStore.getVideoList() != null) {
            if (homeItems != null) {
                homeItems.clear();
            }
            HomeItemCls objMenu = new HomeItemCls();
            objMenu.setStrTitleText("मेनू");

            homeItems.add(objMenu);

            //Current category item
            HomeItemCls objCategory = new HomeItemCls();
            objCategory.setStrTitleText(category);
            objCategory.setItemActivity(VideoListAct.class);
            objCategory.setItemFragment(VideoListFragment.class);
            // The selected entry uses the category name as the duration key, so it also picks up
            // videos with no duration tag.
            objCategory.setAlVideo(filterVideosByDuration(category, MusicDataStore.getVideoList()));
            homeItems.add(objCategory);

            for (int i = 0; i < categories.size(); i++) {
                // Other categories are added in grid order, leaving out the selected name ignoring
                // case.
                if (!categories.get(i).getCategoryName().equalsIgnoreCase(category)) {
                    HomeItemCls objHomeItem = new HomeItemCls();
                    objHomeItem.setStrTitleText(categories.get(i).getCategoryName());
                    if (categories.get(i).getCategoryType().equalsIgnoreCase("Audio")) {
                        objHomeItem.setItemActivity(SongListAct.class);
                        objHomeItem.setItemFragment(SongListFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Video")) {
                        objHomeItem.setItemActivity(VideoListAct.class);
                        objHomeItem.setItemFragment(VideoListFragment.class);
                        objHomeItem.setAlVideo(filterVideosByDuration(categories.get(i).getCategoryName(), MusicDataStore.getVideoList()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Wallpaper")) {
                        objHomeItem.setItemActivity(WallPaperAct.class);
                        objHomeItem.setItemFragment(WallpaperGridFragment.class);
                        objHomeItem.setAlWallpaper(MusicDataStore.getWallpaperList());
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Pager") ||
                            categories.get(i).getCategoryType().equalsIgnoreCase("Ringtone")) {
                        objHomeItem.setItemActivity(SongListPagerAct.class);
                        objHomeItem.setItemFragment(SongListPagerFragment.class);
                        objHomeItem.setAlAudio(filterAudioByCategory(MusicDataStore.getAudioList(), categories.get(i).getCategoryName()));
                    } else if (categories.get(i).getCategoryType().equalsIgnoreCase("Favourite")) {
                        // Favourite categories are shown under the fixed favourite title.
                        objHomeItem.setStrTitleText("मेरी पसंद");
                        objHomeItem.setItemActivity(FavouriteListActivity.class);
                        objHomeItem.setItemFragment(FavouriteListFragment.class);
                    }
                    homeItems.add(objHomeItem);
                }
            }

            //Item for share app
            HomeItemCls objShareApp = new HomeItemCls();
            // Video lists carry no settings entry, the same as wallpaper lists.
            objShareApp.setStrTitleText("शेयर");
            objShareApp.setShareAppRequired(true);

            homeItems.add(objShareApp);

            //Item for about us
            HomeItemCls objAboutUs = new HomeItemCls();
            objAboutUs.setStrTitleText("हमारे बारे में");
            objAboutUs.setItemActivity(AboutUsAct.class);
            objAboutUs.setItemFragment(AboutUsFragment.class);
            homeItems.add(objAboutUs);

            // Starts BaseAct, or brings a playing one to front, with the tapped position.
            launchBaseActivity(row_id);
        }
    }


    /**
     * Builds the list used before any tap: menu header, the first category with every audio,
     * settings, favourites, share and about; returns false and shows a toast when categories or
     * allAudioList is null.
     */
    private boolean buildDefaultHomeItems() {

        // The list is cleared first, so a false return leaves it empty rather than holding items
        // from an earlier build.
        homeItems.clear();
        if (categories != null && allAudioList != null) {

            if (homeItems != null) {
                homeItems.clear();
            }

            HomeItemCls objMenu = new HomeItemCls();
            objMenu.setStrTitleText("मेनू");


            homeItems.add(objMenu);

            // Index 0 is always the first category; setupCategories calls this only when
            // categories is not empty, so the get is in range there.
            int currentAudioPosition = 0;

            //Item for the first category
            HomeItemCls objCategory = new HomeItemCls();
            objCategory.setAlAudio(getAudioByCategory(categories.get(currentAudioPosition).getCategoryName()));
            objCategory.setStrTitleText(categories.get(currentAudioPosition).getCategoryName());
            objCategory.setItemFragment(HomeItemCls.class);
            objCategory.setItemActivity(SongListAct.class);
            objCategory.setItemFragment(SongListFragment.class);
            // The last setter calls decide the stored values: the item keeps the full allAudioList
            // and SongListFragment.
            objCategory.setAlAudio(allAudioList);
            homeItems.add(objCategory);


            //If more apps list is not null start working with it
            if (moreApps != null) {
                for (int i = 0; i < moreApps.size(); i++) {
                    MoreAppsCls moreObj = new MoreAppsCls();
                    moreObj.setStrAppName(moreApps.get(i).getStrAppName());
                    moreObj.setStrAppLink(moreApps.get(i).getStrAppLink());
                    moreObj.setStrTLink(moreApps.get(i).getStrTLink());
                    moreApps.add(moreObj);
                }
            }


            //Obj for setting
            HomeItemCls objSetting = new HomeItemCls();
            // In this default list the settings entry comes before favourites, unlike the category
            // builds where favourites come from the loop.
            objSetting.setStrTitleText("सेटिंग");
            objSetting.setSettingRequired(true);

            homeItems.add(objSetting);

            //Item for favourite list
            HomeItemCls objFavouriteList = new HomeItemCls();
            objFavouriteList.setStrTitleText("मेरी पसंद");
            objFavouriteList.setItemActivity(FavouriteListActivity.class);
            objFavouriteList.setItemFragment(FavouriteListFragment.class);
            homeItems.add(objFavouriteList);

            //Item for share app
            HomeItemCls objShareApp = new HomeItemCls();
            objShareApp.setStrTitleText("शेयर");
            objShareApp.setShareAppRequired(true);

            homeItems.add(objShareApp);


            //Item for about us
            HomeItemCls objAboutUs = new HomeItemCls();
            objAboutUs.setStrTitleText("हमारे बारे में");
            objAboutUs.setItemActivity(AboutUsAct.class);
            objAboutUs.setItemFragment(AboutUsFragment.class);
            homeItems.add(objAboutUs);

            return true;

        }

        // Uses the AppConstants message and still returns false, leaving homeItems empty.
        Toast.makeText(this, AppConstants.DataNotAvailable, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Launches the base activity with the home items list, bringing it to front if a song is playing
     */
    private void openBaseActivityFromNotification() {
        // Same branching as launchBaseActivity, but the list goes over as a parcelable extra under
        // HOME_ITEMS_LIST and no category position is sent; homeItems here holds the default list
        // built in setupCategories.
        Bundle intentExtra = getIntent().getExtras();
        if (intentExtra != null) {
            // Missing key reads as false, so only intents that carry SongListFragment true can
            // take the bring-to-front path.
            boolean songListFrExists = intentExtra.getBoolean("SongListFragment");
            if (songListFrExists) {
                if (BaseAct.mediaPlayer != null) {
                    if (BaseAct.mediaPlayer.isPlaying()) {
                        Intent objHome = new Intent(context, BaseAct.class);
                        // Reuses the playing BaseAct instance and brings it forward instead of
                        // starting a second one.
                        objHome.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        //Giving home item arraylist data to base activity
                        objHome.putParcelableArrayListExtra("com.brabelor.musiclib.v2.HOME_ITEMS_LIST", homeItems);
                        objHome.putParcelableArrayListExtra("WALLPAPER_LIST", MusicDataStore.getWallpaperList());
                        objHome.putExtra("SongListFragment", true);
                        startActivity(objHome);
                        // finish and return skip the normal launch below, so only one BaseAct
                        // start happens on this path.
                        finish();
                        utilities.hideProgressDialog();
                        return;
                    }else
                    {
                        //Notification manager object to clear notification
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        //Cancel notification
                        notificationManager.cancel(BaseAct.iNotificationID);

                    }
                }else
                {
                    //Notification manager object to clear notification
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    //Cancel notification
                    notificationManager.cancel(BaseAct.iNotificationID);

                }
            }
        }
        // Normal path: the dialog is hidden and BaseAct is started with index 1 first, while this
        // activity stays on the stack.
        utilities.hideProgressDialog();
        Intent objHome = new Intent(context, BaseAct.class);
        //Giving home item arraylist data to base activity

        objHome.putParcelableArrayListExtra("com.brabelor.musiclib.v2.HOME_ITEMS_LIST", homeItems);
        objHome.putParcelableArrayListExtra("WALLPAPER_LIST", MusicDataStore.getWallpaperList());
        // Index 1 is the first category entry of the default list built by buildDefaultHomeItems.
        objHome.putExtra("com.brabelor.musiclib.v2.FIRST_FRAGMENT_INDEX", 1);
        objHome.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(objHome);
    }

    /**
     * Runs on the UI thread because it is reached from the Handler runnable and creates ad objects
     * and listeners; each call makes a new InterstitialAd.
     */
    protected void showInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final InterstitialAd interstitialAd = new InterstitialAd(HomeAct.this);
                // The ad unit id is read from preferences, with the AppConstants value when none
                // has been stored.
                String strInterstitialAdUnitId = utilities.getFromPreferences("ADMOB_INTERSTITIALS_ID", AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID);
                interstitialAd.setAdUnitId(strInterstitialAdUnitId);
                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                // Begin loading your interstitial.
                interstitialAd.loadAd(adRequest);
                //Set Listener for ad states
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing an ad reschedules the next attempt and turns the flag back on,
                        // since it was set false when the ad was shown.
                        scheduleAdDisplay();
                        BaseAct.bShowAds = true;
                        AnalyticsHelper.getInstance(HomeAct.this).TrackEvent("Home Screen Interstitial Ads", "Home Screen Interstitial AdClosed", "Admob Interstitial AdClosed",null);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load also reschedules and turns the flag on, so one failure
                        // does not stop later attempts; the error code goes into the event label.
                        scheduleAdDisplay();
                        BaseAct.bShowAds = true;
                        AnalyticsHelper.getInstance(HomeAct.this).TrackEvent("Home Screen Interstitial Ads", "Home Screen Interstitial AdFailedToLoad : " + errorCode, "Admob Interstitial AdFailedToLoad : " + errorCode,null);

                    }


                    @Override
                    public void onAdLoaded() {
                        // A toast appears first, then the ad is shown 2000 ms later if the flag is
                        // still true at that point.
                        if (BaseAct.bShowAds) {
                            Toast.makeText(getApplicationContext(), "Loading Ad.", Toast.LENGTH_SHORT).show();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Checked again because onPause may clear the flag during the
                                    // 2000 ms wait; in that case the loaded ad is dropped and no
                                    // reschedule is made here.
                                    if (BaseAct.bShowAds) {
                                        // Show Interstitial Ads
                                        interstitialAd.show();
                                        // Set false right after showing so no other pending load
                                        // can show a second ad before this one closes.
                                        BaseAct.bShowAds = false;
                                        AnalyticsHelper.getInstance(HomeAct.this).TrackEvent("Home Screen Interstitial Ads", "Home Screen Interstitial AdLoaded", "Admob Interstitial AdLoaded",null);
                                    }
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Only records the opened event after calling the base listener.
                        super.onAdOpened();
                        AnalyticsHelper.getInstance(HomeAct.this).TrackEvent("Home Screen Interstitial Ads", "Home Screen Interstitial AdOpened", "Admob Interstitial AdOpened",null);
                    }
                });
            }
        });
    }

    public void scheduleAdDisplay() {
        // Removing pending posts first keeps at most one scheduled run, even though this is called
        // from onCreate and from each close or failure.
        handler.removeCallbacks(showAdRunnable);
        // The constant is in seconds and is converted to milliseconds, so a value of 30 posts the
        // runnable after 30000 ms.
        handler.postDelayed(showAdRunnable, AppConstants.iAdsAfterTimeLimit * 1000);
    }

    @SuppressLint("InlinedApi")
    public void showExitDialog() {
        // A device-default themed context is used to build the dialog, whatever this activity's
        // own theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault);
        AlertDialog.Builder alert = new AlertDialog.Builder(contextThemeWrapper);
        // Titled with the app's label resource from getApplicationInfo.
        alert.setTitle("" + HomeAct.this.getString(getApplicationInfo().labelRes));
        alert.setMessage("Are you sure you want to exit?");
        alert.setPositiveButton("Yes. Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Any exception while stopping or resetting the player is printed and the exit
                // still goes ahead.
                try {
                    if (BaseAct.mediaPlayer != null) {
                        if (BaseAct.mediaPlayer.isPlaying()) {
                            // Lets stop the audio if it is playing...
                            BaseAct.mediaPlayer.stop();
                            BaseAct.mediaPlayer.reset();
                        } else {
                            // A player that is not playing is still reset before its static
                            // reference is cleared.
                            BaseAct.mediaPlayer.reset();
                        }
                        // Clearing the static reference means the launch methods later see no
                        // player and take their normal path.
                        BaseAct.mediaPlayer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Notification manager object to clear notification
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancel notification
                notificationManager.cancel(BaseAct.iNotificationID);

                dialog.dismiss();
                HomeAct.this.finish();
                // Killing the process after finish ends every activity and any playback still in
                // this process, not only this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        alert.setNegativeButton("No. Continue", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });
        alert.show();
    }


    @Override
    public void onBackPressed() {
        // Replaces the default finish with the confirmation dialog, so Back never closes this
        // screen directly.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must come first: it sets the intent field read below and builds the default items the
        // notification path sends.
        setupCategories();

        //Read whether the activity was opened from a notification
        if (getIntent().hasExtra("NOTIFICATION_CLICK")) {
            // Reads through the intent field set in setupCategories; a missing extra leaves the
            // flag false.
            notificationClick = intent.getBooleanExtra("NOTIFICATION_CLICK", false);
        }
        if (notificationClick) {
            openBaseActivityFromNotification();
        }
        // Schedules the first ad attempt after the configured delay; later attempts are scheduled
        // by the ad listener.
        scheduleAdDisplay();

        // Opens a category named in the launch intent, after any notification or new-release
        // launch above.
        openCategoryFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same routing as the grid adapter's click listener.
        openCategory(position);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag stops showAdRunnable and any delayed show in onAdLoaded from showing
        // an ad while this activity is paused.
        BaseAct.bShowAds = false;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Turns ads back on; the next attempt still waits for the posted runnable.
        BaseAct.bShowAds = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // To track the Google Analytics
        AnalyticsHelper.getInstance(HomeAct.this).onStart(getBaseContext().getString(R.string.google_analytics), "Home");
    }

    @Override
    protected void onStop() {
        // To track the Google Analytics
        AnalyticsHelper.getInstance(HomeAct.this).onStop("Home");
        super.onStop();
    }
}
