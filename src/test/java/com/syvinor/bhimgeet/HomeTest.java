package com.syvinor.bhimgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class HomeTest extends AppTestCase {

    static Fragment shown(BaseAct base) {
        return base.getSupportFragmentManager().findFragmentById(com.brabelor.musiclib.R.id.fl_base_container);
    }

    static ArrayList<String> rows(BaseAct base) {
        ListView list = (ListView) shown(base).getView();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    @Test
    public void aTapOpensEachKindOfCategoryWithItsList() throws Exception {
        HomeAct home = home(new Intent());
        new DatabaseHelper_Favourites(home).addSong(FavouritesStoreTest.song("Favourite song", "http://host/f.mp3"));

        BaseAct songs = open(home, "बुद्ध वंदना");
        assertEquals("बुद्ध वंदना", songs.getTitle());
        assertEquals(SongListFragment.class, shown(songs).getClass());
        assertEquals(Arrays.asList("बुद्धं शरणं गच्छामि", "त्रिशरण"), rows(songs));

        BaseAct videos = open(home, "भीम गीत");
        assertEquals(VideoListFragment.class, shown(videos).getClass());
        assertEquals(3, shown(videos).getArguments().getParcelableArrayList(BaseAct.VIDEO_LIST).size());

        BaseAct ringtones = open(home, "रिंगटोन");
        assertEquals(SongListPagerFragment.class, shown(ringtones).getClass());
        assertTrue(SongListPagerFragment.CallerTune);
        assertEquals(Arrays.asList("निळा झेंडा"), rows(ringtones));
        open(home, "कॉलर ट्यून");
        assertFalse(SongListPagerFragment.CallerTune);

        assertEquals(Arrays.asList("Favourite song"), rows(open(home, "मेरी पसंद")));

        BaseAct wallpapers = open(home, "वॉलपेपर");
        final GridView grid = (GridView) shown(wallpapers).getView();
        assertEquals(WallpaperGridFragment.class, shown(wallpapers).getClass());
        assertEquals(3, grid.getAdapter().getCount());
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

        BaseAct.mediaPlayer = playingPlayer();
        home = home(new Intent().putExtra("NOTIFICATION_CLICK", true).putExtra("SongListFragment", true));
        Intent front = shadowOf(home).getNextStartedActivity();
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(home.isFinishing());
    }

    static MediaPlayer playingPlayer() throws Exception {
        DataSource source = DataSource.toDataSource("song.mp3");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("song.mp3");
        player.prepare();
        player.start();
        return player;
    }

    @Test
    public void backAsksBeforeExitingAndYesStopsThePlayer() throws Exception {
        HomeAct home = home(new Intent());
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.app_name), shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(home.isFinishing());

        MediaPlayer player = playingPlayer();
        BaseAct.mediaPlayer = player;
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertNull(BaseAct.mediaPlayer);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theAdCheckRunsAndAFailedLoadSchedulesTheNext() throws Exception {
        HomeAct home = home(new Intent());
        assertTrue(home.handler.hasCallbacks(home.showAdRunnable));
        ShadowLog.clear();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConstants.iAdsAfterTimeLimit));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("Home Screen Interstitial AdFailedToLoad : 3"));
        assertTrue(home.handler.hasCallbacks(home.showAdRunnable));
    }
}
