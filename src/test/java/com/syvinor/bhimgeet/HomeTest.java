/*
 * Robolectric tests of HomeAct and the BaseAct screens it starts, run against the catalogue the
 * AppTestCase server provides. Static helpers read the fragment in BaseAct's container, read title
 * rows from its ListView adapter, tap a row and fetch the song notification. SongTest and MenuTest
 * reuse these helpers. The tests cover each category type, empty and failing catalogues, the
 * new-release flow, header and notification intents, the exit dialog and the interstitial ad
 * schedule.
 */
package com.syvinor.bhimgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brabelor.musiclib.helper.DatabaseHelper_Favourites;
import com.brabelor.musiclib.template.HomeItemCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.musiclib.v2.fragment.AboutUsFragment;
import com.brabelor.musiclib.v2.fragment.FavouriteListFragment;
import com.brabelor.musiclib.v2.fragment.SongListFragment;
import com.brabelor.musiclib.v2.fragment.SongListPagerFragment;
import com.brabelor.musiclib.v2.fragment.VideoListFragment;
import com.brabelor.musiclib.v2.fragment.WallpaperGridFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class HomeTest extends AppTestCase {

    /**
     * Returns whichever fragment is in the base container at the moment, so callers see the result
     * of the last replace on that activity.
     */
    static Fragment shown(BaseAct base) {
        return base.getSupportFragmentManager().findFragmentById(com.brabelor.musiclib.R.id.fl_base_container);
    }

    static ArrayList<String> rows(BaseAct base) {
        // Each row is built fresh through the adapter with a null convertView, so titles come from
        // the adapter's data and not from rows already laid out. The cast assumes the shown
        // fragment's root view is the ListView.
        ListView list = (ListView) shown(base).getView();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_song_title)).getText().toString());
        }
        return rows;
    }

    /** Taps the song row at the position. */
    static void tapSong(BaseAct base, int position) {
        ListView list = (ListView) shown(base).getView();
        // The same index is passed as both position and id. Idling the main looper afterwards runs
        // any work the click posted before the caller asserts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Notification songNotification() {
        // Returns the notification posted under BaseAct.iNotificationID, or null when none is
        // posted with that id. The exit test relies on that null.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(BaseAct.iNotificationID);
    }

    @Test
    public void aTapOpensEachKindOfCategoryWithItsList() throws Exception {
        HomeAct home = home(new Intent());
        // A favourite is stored before the favourites category is opened, so that list has exactly
        // one row.
        new DatabaseHelper_Favourites(home).addSong(FavouritesStoreTest.song("Favourite song", "http://host/f.mp3"));

        BaseAct songs = open(home, "बुद्ध वंदना");
        assertEquals("बुद्ध वंदना", songs.getTitle());
        assertEquals(SongListFragment.class, shown(songs).getClass());
        assertEquals(Arrays.asList("बुद्धं शरणं गच्छामि", "त्रिशरण"), rows(songs));

        BaseAct videos = open(home, "भीम गीत");
        assertEquals(VideoListFragment.class, shown(videos).getClass());
        // Video categories receive their list as a parcelable argument under VIDEO_LIST, not as
        // ListView rows, so the size is read from the arguments.
        assertEquals(3, shown(videos).getArguments().getParcelableArrayList(BaseAct.VIDEO_LIST).size());

        BaseAct ringtones = open(home, "रिंगटोन");
        assertEquals(SongListPagerFragment.class, shown(ringtones).getClass());
        // CallerTune is a static flag shared by both pager categories, so opening the caller-tune
        // category after the ringtone one has to set it back to false.
        assertTrue(SongListPagerFragment.CallerTune);
        assertEquals(Arrays.asList("निळा झेंडा"), rows(ringtones));
        open(home, "कॉलर ट्यून");
        assertFalse(SongListPagerFragment.CallerTune);

        assertEquals(Arrays.asList("Favourite song"), rows(open(home, "मेरी पसंद")));

        BaseAct wallpapers = open(home, "वॉलपेपर");
        final GridView grid = (GridView) shown(wallpapers).getView();
        assertEquals(WallpaperGridFragment.class, shown(wallpapers).getClass());
        assertEquals(3, grid.getAdapter().getCount());
        // Thumbnails load asynchronously, so the test waits until the first grid cell has a
        // drawable instead of asserting at once.
        await(() -> grid.getChildCount() > 0 && ((NetworkImageView) grid.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void anEmptyFavouritesListSaysSo() throws Exception {
        BaseAct favourites = open(home(new Intent()), "मेरी पसंद");
        assertEquals(FavouriteListFragment.class, shown(favourites).getClass());
        assertEquals(AppConstants.FavouritesNotAvailable, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCategoriesShowsTheDataNotAvailableAlert() throws Exception {
        serve("{\"version\": 1, \"categories\": []}");
        HomeAct home = Robolectric.buildActivity(HomeAct.class, launch()).setup().get();
        assertEquals(home.getString(R.string.data_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aNewReleaseOpensNewReleasesOnce() throws Exception {
        HomeAct home = Robolectric.buildActivity(HomeAct.class, launch()).setup().get();

        // On a fresh preference store, launching HomeAct starts a BaseAct titled New Releases. The
        // test then checks that NEW_RELEASE is cleared and VERSION holds 2, which keeps the screen
        // from opening a second time.
        BaseAct base = Robolectric.buildActivity(BaseAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("New Releases", base.getTitle());
        assertEquals(Arrays.asList("जय भीम", "भीमराव"), rows(base));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertFalse(preferences.getBoolean(AppConstants.NEW_RELEASE, true));
        assertEquals(2f, preferences.getFloat("VERSION", 0f), 0f);
    }

    @Test
    public void theHeaderTextOpensItsCategory() throws Exception {
        HomeAct home = home(new Intent().putExtra("com.brabelor.musiclib.v2.HEADER_TEXT", "बुद्ध वंदना"));
        Intent started = shadowOf(home).getNextStartedActivity();
        // FIRST_FRAGMENT_INDEX is a position in the static alHomeItems list, so the header text is
        // matched by looking up the item at that index.
        assertEquals("बुद्ध वंदना", BaseAct.alHomeItems.get(started.getIntExtra(BaseAct.FIRST_FRAGMENT_INDEX, 0)).getStrTitleText());
    }

    @Test
    public void aNotificationClickOpensTheDefaultItemsOrTheRunningPlayer() throws Exception {
        HomeAct home = home(new Intent().putExtra("NOTIFICATION_CLICK", true));
        ArrayList<HomeItemCls> items = shadowOf(home).getNextStartedActivity().getParcelableArrayListExtra(BaseAct.HOME_ITEMS_LIST);
        assertEquals("New Releases", items.get(1).getStrTitleText());
        assertEquals(SongListFragment.class, items.get(1).getItemFragment());
        assertEquals(6, items.get(1).getAlAudio().size());
        assertEquals(AboutUsFragment.class, items.get(items.size() - 1).getItemFragment());

        tapSong(open(home(new Intent()), "बुद्ध वंदना"), 0);
        // Sending the content intent starts SplashAct. Feeding that intent back into HomeAct while
        // a song plays brings the existing BaseAct forward with REORDER_TO_FRONT and finishes
        // HomeAct.
        songNotification().contentIntent.send();
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashAct.class.getName(), launcher.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeAct.class, launch(launcher)).setup().get();
        Intent front = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseAct.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksBeforeExitingAndYesStopsThePlayer() throws Exception {
        HomeAct home = home(new Intent());
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.app_name), shadowOf(dialog).getTitle());
        // The negative button only dismisses the dialog, and HomeAct keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(home.isFinishing());

        tapSong(open(home, "बुद्ध वंदना"), 0);
        // A reference is kept because the positive button sets BaseAct.mediaPlayer to null, and
        // the old instance is still needed to check that it stopped.
        MediaPlayer player = BaseAct.mediaPlayer;
        assertTrue(player.isPlaying());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertNull(BaseAct.mediaPlayer);
        assertNull(songNotification());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theAdCheckRunsAndAFailedLoadSchedulesTheNext() throws Exception {
        HomeAct home = home(new Intent());
        assertTrue(home.handler.hasCallbacks(home.showAdRunnable));
        // The log is cleared so that the search below matches only output from the scheduled run.
        ShadowLog.clear();

        // Advancing the main looper by iAdsAfterTimeLimit seconds runs showAdRunnable. Its failed
        // load is logged under FirebaseAnalytics with code 3, and the runnable is posted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConstants.iAdsAfterTimeLimit));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("Home Screen Interstitial AdFailedToLoad : 3"));
        assertTrue(home.handler.hasCallbacks(home.showAdRunnable));
    }
}
