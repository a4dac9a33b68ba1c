/*
 * Robolectric tests of the video category screen in BaseAct. They cover the Hindi and Marathi tab
 * panes, empty categories and arguments, tapping a row to open VideoViewAct, and the row buttons
 * for download, cancel and share. count reads a RecyclerView's adapter size by id. row idles the
 * main looper before fetching a view holder from the Hindi list, so pending layout and progress
 * updates are applied first.
 */
package com.syvinor.bhimgeet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.brabelor.dm.DownloadManager;
import com.brabelor.musiclib.VideoViewAct;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.musiclib.v2.fragment.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class VideoScreenTest extends AppTestCase {

    static int count(BaseAct base, int listId) {
        return ((RecyclerView) base.findViewById(listId)).getAdapter().getItemCount();
    }

    static View row(BaseAct base, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position not yet laid out, which is
        // why the looper is idled first. Only the Hindi list is ever read here.
        return ((RecyclerView) base.findViewById(R.id.rv_videos_hindi)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsShowEachLanguageAndSaiChamatkarHasOnePane() throws Exception {
        BaseAct base = open(home(new Intent()), "भीम गीत");
        View hindi = base.findViewById(R.id.rl_hindi), marathi = base.findViewById(R.id.rl_marathi);
        assertEquals("हिंदी भीम गीत", ((TextView) base.findViewById(R.id.tv_hindi)).getText());
        // The three videos of भीम गीत split into two Hindi and one Marathi. The Hindi pane shows
        // first, and tapping the Marathi tab swaps which pane is gone.
        assertEquals(2, count(base, R.id.rv_videos_hindi));
        assertEquals(1, count(base, R.id.rv_videos_marathi));
        assertEquals(View.VISIBLE, hindi.getVisibility());
        assertEquals(View.GONE, marathi.getVisibility());
        base.findViewById(R.id.tv_marathi).performClick();
        assertEquals(View.GONE, hindi.getVisibility());
        assertEquals(View.VISIBLE, marathi.getVisibility());

        BaseAct sai = open(home(new Intent()), "साई चमत्कार");
        // साई चमत्कार hides the tab bar and puts all its videos in the Hindi list, so the Marathi
        // list is empty.
        assertEquals(View.GONE, sai.findViewById(R.id.rl_tab).getVisibility());
        assertEquals(2, count(sai, R.id.rv_videos_hindi));
        assertEquals(0, count(sai, R.id.rv_videos_marathi));
    }

    @Test
    public void aCategoryWithoutVideosSaysSo() throws Exception {
        // The only category is a Video type with no videos, so opening it shows the
        // DataNotAvailable toast.
        serve("{\"categories\": [{\"name\": \"Empty\", \"type\": \"Video\"}], \"audio\": [], \"videos\": [], \"wallpapers\": []}");
        open(home(new Intent()), "Empty");
        assertEquals(AppConstants.DataNotAvailable, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void argumentsWithoutTheListShowEmptyPanes() throws Exception {
        BaseAct base = open(home(new Intent()), "भीम गीत");
        VideoListFragment fragment = new VideoListFragment();
        // An arguments Bundle without VIDEO_LIST is accepted, and both adapters come out empty.
        fragment.setArguments(new Bundle());
        base.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base_container, fragment).commitNow();
        assertEquals(0, count(base, R.id.rv_videos_hindi));
        assertEquals(0, count(base, R.id.rv_videos_marathi));
    }

    @Test
    public void aTapPlaysTheStreamOnlineAndOnlySaysSoOffline() throws Exception {
        BaseAct base = open(home(new Intent()), "भीम गीत");
        row(base, 1).performClick();
        Intent play = shadowOf(base).getNextStartedActivity();
        assertEquals(server.baseUrl + "media/video2.mp4", play.getStringExtra("videoUrl"));
        assertFalse(play.getBooleanExtra("isLocal", true));
        // Building VideoViewAct from the captured intent shows that the player uses the videoUrl
        // extra as its VideoView path. The VideoView is read as the content root's first child.
        VideoViewAct player = Robolectric.buildActivity(VideoViewAct.class, play).setup().get();
        VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.baseUrl + "media/video2.mp4", shadowOf(videoView).getVideoPath());

        // Offline, the same tap starts no activity and only shows the network toast.
        shadowOf((ConnectivityManager) base.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(base, 1).performClick();
        assertNull(shadowOf(base).getNextStartedActivity());
        assertEquals(AppConstants.NetworkNotAvailable, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadShowsProgressCompletesAndThenPlaysTheFile() throws Exception {
        final BaseAct base = open(home(new Intent()), "भीम गीत");
        final String link = server.baseUrl + "media/video1.mp4";
        row(base, 0).findViewById(R.id.btn_video_download).performClick();

        // Each poll collects the distinct progress texts while the progress view is visible. More
        // than two distinct values shows the row was updated during the download, not only at its
        // end.
        final Set<String> shown = new HashSet<>();
        await(() -> {
            TextView progress = row(base, 0).findViewById(R.id.tv_video_progress);
            if (progress.getVisibility() == View.VISIBLE) {
                shown.add(progress.getText().toString());
            }
            return base.downloadManager.getStatus(link) == DownloadManager.Status.COMPLETE;
        });
        assertTrue(shown.toString(), shown.size() > 2);
        String path = base.downloadManager.getFilePath(link);
        // The saved file has to match the served bytes exactly. A new DownloadManager on the same
        // context also reports COMPLETE, so the status outlives the instance that ran the
        // download.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/media/video1.mp4").toPath()), Files.readAllBytes(new File(path).toPath()));
        assertEquals(DownloadManager.Status.COMPLETE, new DownloadManager(base, base).getStatus(link));

        // Once the download button is hidden, a tap plays the local path with isLocal true instead
        // of the stream URL.
        await(() -> row(base, 0).findViewById(R.id.btn_video_download).getVisibility() == View.GONE);
        row(base, 0).performClick();
        Intent play = shadowOf(base).getNextStartedActivity();
        assertEquals(path, play.getStringExtra("videoUrl"));
        assertTrue(play.getBooleanExtra("isLocal", false));
    }

    @Test
    public void cancelStopsADownloadAndSaysSo() throws Exception {
        final BaseAct base = open(home(new Intent()), "भीम गीत");
        final String link = server.baseUrl + "media/video2.mp4";
        row(base, 1).findViewById(R.id.btn_video_download).performClick();
        // Cancel is pressed only after progressMapBase holds an entry for the link, so the
        // download is under way when it is cancelled.
        await(() -> base.progressMapBase.containsKey(link));

        row(base, 1).findViewById(R.id.btn_video_cancel).performClick();
        assertEquals("Download Cancelled", ShadowToast.getTextOfLatestToast());
        // The pause gives the download thread time to stop. After it, the status is INCOMPLETE,
        // the partial file is gone and the row offers the download again.
        Thread.sleep(600);
        assertEquals(DownloadManager.Status.INCOMPLETE, base.downloadManager.getStatus(link));
        assertFalse(new File(base.downloadManager.getFilePath(link)).exists());
        assertEquals(View.VISIBLE, row(base, 1).findViewById(R.id.btn_video_download).getVisibility());
    }

    @Test
    public void shareOffersTheVideoLink() throws Exception {
        BaseAct base = open(home(new Intent()), "भीम गीत");
        row(base, 0).findViewById(R.id.btn_video_share).performClick();
        Intent chooser = shadowOf(base).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text is the video's stream URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl + "media/video1.mp4", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
