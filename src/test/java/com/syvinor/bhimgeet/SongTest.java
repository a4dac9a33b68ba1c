/*
 * Robolectric tests of song playback from a BaseAct song list, using HomeTest's helpers to open
 * categories, tap rows and read the notification. goOffline clears the active network in the
 * shadow ConnectivityManager. tapFavourite clicks the favourite button on a freshly built row
 * view. The tests cover play and pause on repeated taps, downloading the current song and then
 * playing the file, adding and removing favourites, and the notification permission request.
 */
package com.syvinor.bhimgeet;

import static com.syvinor.bhimgeet.HomeTest.rows;
import static com.syvinor.bhimgeet.HomeTest.shown;
import static com.syvinor.bhimgeet.HomeTest.songNotification;
import static com.syvinor.bhimgeet.HomeTest.tapSong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.brabelor.dm.DownloadManager;
import com.brabelor.musiclib.helper.DatabaseHelper_Favourites;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.v2.BaseAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;

public class SongTest extends AppTestCase {

    static void goOffline(BaseAct base) {
        // With no active network, the app's connectivity check fails, and the tests use this to
        // force the offline paths.
        shadowOf((ConnectivityManager) base.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void tapFavourite(BaseAct base, int position) {
        ListView list = (ListView) shown(base).getView();
        // The button is clicked on a new view from getView rather than on a laid-out row, so its
        // listener is the one the adapter binds for that position.
        list.getAdapter().getView(position, null, list).findViewById(R.id.btn_song_favourite).performClick();
    }

    @Test
    public void aTapPlaysTheSongASecondTapPausesItAndOfflineSaysSo() throws Exception {
        BaseAct base = open(home(new Intent()), "बुद्ध वंदना");
        String link = server.baseUrl + "media/song3.wav";
        tapSong(base, 0);
        assertTrue(BaseAct.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(link), shadowOf(BaseAct.mediaPlayer).getDataSource());
        assertEquals(link, BaseAct.strSongURL);
        assertEquals("बुद्धं शरणं गच्छामि", shadowOf(songNotification()).getContentTitle());

        // A second tap on the playing row pauses it, and a third tap resumes playback.
        tapSong(base, 0);
        assertFalse(BaseAct.mediaPlayer.isPlaying());
        tapSong(base, 0);
        assertTrue(BaseAct.mediaPlayer.isPlaying());

        goOffline(base);
        // Offline, a tap on another song shows the network toast. strSongURL keeps the previous
        // link, which shows the player was not switched.
        tapSong(base, 1);
        assertEquals(AppConstants.NetworkNotAvailable, ShadowToast.getTextOfLatestToast());
        assertEquals(link, BaseAct.strSongURL);
    }

    @Test
    public void theDownloadButtonDownloadsTheCurrentSongAndItsNextPlayUsesTheFile() throws Exception {
        final BaseAct base = open(home(new Intent()), "बुद्ध वंदना");
        final String link = server.baseUrl + "media/song3.wav";
        assertEquals(View.GONE, base.imgvwDownload.getVisibility());
        tapSong(base, 0);
        assertEquals(View.VISIBLE, base.imgvwDownload.getVisibility());
        base.imgvwDownload.performClick();
        assertEquals(View.GONE, base.imgvwDownload.getVisibility());
        // The download runs off the main thread, so the test polls the download manager until the
        // link's status is COMPLETE.
        await(() -> base.downloadManager.getStatus(link) == DownloadManager.Status.COMPLETE);

        tapSong(base, 1);
        assertEquals(View.VISIBLE, base.imgvwDownload.getVisibility());
        // Going offline before replaying song 0 shows that the player's data source is the
        // downloaded file path. It also shows the download button stays hidden for a song already
        // saved.
        goOffline(base);
        tapSong(base, 0);
        assertEquals(DataSource.toDataSource(base.downloadManager.getFilePath(link)), shadowOf(BaseAct.mediaPlayer).getDataSource());
        assertEquals(View.GONE, base.imgvwDownload.getVisibility());
    }

    @Test
    public void theFavouriteControlAddsASongThatTheFavouriteCategoryListsAndRemovesIt() throws Exception {
        HomeAct home = home(new Intent());
        tapFavourite(open(home, "बुद्ध वंदना"), 1);
        assertEquals(AppConstants.FavouriteAdded, ShadowToast.getTextOfLatestToast());

        BaseAct favourites = open(home, "मेरी पसंद");
        assertEquals(Arrays.asList("त्रिशरण"), rows(favourites));
        // Tapping favourite on a row of the favourites list removes the song, and the list
        // refreshes at once. The database count confirms the row is gone.
        tapFavourite(favourites, 0);
        assertEquals(AppConstants.FavouriteRemoved, ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), rows(favourites));
        assertEquals(0, new DatabaseHelper_Favourites(home).getSongsCount());
    }

    @Test
    public void aTapAsksForTheNotificationPermissionOnlyUntilItIsGranted() throws Exception {
        HomeAct home = home(new Intent());
        BaseAct base = open(home, "बुद्ध वंदना");
        tapSong(base, 0);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(base).getLastRequestedPermission().requestedPermissions);

        // After the permission is granted, a tap on a fresh BaseAct makes no request, so
        // getLastRequestedPermission stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        base = open(home, "बुद्ध वंदना");
        tapSong(base, 1);
        assertNull(shadowOf(base).getLastRequestedPermission());
    }
}
