package com.syvinor.bhimgeet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.v2.BaseAct;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as its users do: the launcher against the catalog server's stand-in, then the
 * screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static StubServer server;

    @Before
    public void pointAtStubServer() throws Exception {
        if (server == null) {
            server = new StubServer(new File("stubs/server/files"));
        }
        AppConstants.strSeverLink = server.baseUrl;
        BaseAct.mediaPlayer = null;
        BaseAct.strSongURL = null;
        // The host's part: the player's stand-in plays any source for ten minutes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Serves a catalog of its own from a new stand-in server and points the app at it. */
    static void serve(String catalog) throws Exception {
        File folder = Files.createTempDirectory("catalog").toFile();
        Files.write(new File(folder, "catalog.json").toPath(), catalog.getBytes(StandardCharsets.UTF_8));
        AppConstants.strSeverLink = new StubServer(folder).baseUrl;
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds; fails after ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Launches the app's launcher activity; returns the intent it started, or null. */
    static Intent launch() throws Exception {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the launcher activity that the intent names; returns the intent it started, or null. */
    static Intent launch(Intent intent) throws Exception {
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        await(() -> activity.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the Home screen the launcher starts, with the catalog's version already seen. */
    static HomeAct home(Intent extras) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putFloat("VERSION", 2f).commit();
        return Robolectric.buildActivity(HomeAct.class, launch().putExtras(extras)).setup().get();
    }

    /** Taps the named category on Home and opens the screen that the tap started. */
    static BaseAct open(HomeAct home, String categoryName) {
        int position = 0;
        while (!MusicDataStore.getCategoryList().get(position).getCategoryName().equals(categoryName)) {
            position++;
        }
        RecyclerView grid = home.findViewById(R.id.rv_categories);
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Robolectric.buildActivity(BaseAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
