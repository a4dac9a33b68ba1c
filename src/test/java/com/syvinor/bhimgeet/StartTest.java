/*
 * Robolectric tests of app start-up through AppTestCase's launch, which returns the next started
 * activity intent, or null when none starts. They check that MusicDataStore is filled from the
 * server's catalogue, that an unreachable server shows ServerErrorMessage, and how the stored
 * VERSION preference decides NEW_RELEASE.
 */
package com.syvinor.bhimgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brabelor.musiclib.utilities.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import stubserver.StubServer;

public class StartTest extends AppTestCase {

    @Test
    public void launcherFillsTheStoreFromTheServerAndOpensHome() throws Exception {
        Intent started = launch();

        assertEquals(HomeAct.class.getName(), started.getComponent().getClassName());
        assertEquals(8, MusicDataStore.getCategoryList().size());
        assertEquals("Video", MusicDataStore.getCategoryList().get(2).getCategoryType());
        assertEquals("जय भीम", MusicDataStore.getAudioList().get(0).getStrTitle());
        assertEquals(server.baseUrl + "media/video1.mp4", MusicDataStore.getVideoList().get(0).getStrVLink());
        assertEquals(3, MusicDataStore.getWallpaperList().size());
    }

    @Test
    public void serverDownShowsTheErrorAndOpensNothing() throws Exception {
        // The server is stopped straight away, so its baseUrl points at a port where nothing
        // answers. strSeverLink is static, so it is pointed there before launching.
        StubServer stopped = new StubServer(new File("stubs/server/files"));
        stopped.stop();
        AppConstants.strSeverLink = stopped.baseUrl;

        assertNull(launch());
        assertEquals(AppConstants.ServerErrorMessage, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void onlyANewerCatalogVersionSetsNewRelease() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A stored version of 2 equals the served catalogue's version, so no new release is
        // flagged. A stored 1.5 is older, so it sets the flag, and CURRENT_VERSION_JSON then holds
        // the served 2.
        preferences.edit().putFloat("VERSION", 2f).commit();
        launch();
        assertFalse(preferences.getBoolean(AppConstants.NEW_RELEASE, false));

        preferences.edit().putFloat("VERSION", 1.5f).commit();
        launch();
        assertTrue(preferences.getBoolean(AppConstants.NEW_RELEASE, false));
        assertEquals(2f, AppConstants.CURRENT_VERSION_JSON, 0f);
    }
}
