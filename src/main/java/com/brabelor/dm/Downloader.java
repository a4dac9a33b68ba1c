/*
 * Runs one download on the manager's single worker thread. It marks itself started, streams the
 * HTTP body into a file beside the target with a .part suffix, and renames that file onto the
 * target only if no cancel has come. It then deletes whatever is left of the partial file and
 * reports the end status to the manager. Another thread cancels by setting a flag, which is
 * checked before connecting, between reads and before the rename.
 */
package com.brabelor.dm;

import com.brabelor.musiclib.utilities.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: reads the link over HTTP into a partial file, which becomes the target file only
 * when the whole body has arrived.
 */
public class Downloader implements Runnable {

    public enum DownloadStatus {COMPLETE, FAILED, CANCELLED}

    final DownloadManager manager;
    final String strLink;
    final File file;
    /**
     * Written here and read by the manager on other threads, hence volatile; true turns IN_QUEUE
     * into IN_PROGRESS.
     */
    volatile boolean bStarted;
    volatile boolean bCancelled;

    Downloader(DownloadManager manager, String strLink, File file) {
        this.manager = manager;
        this.strLink = strLink;
        this.file = file;
    }

    @Override
    public void run() {
        bStarted = true;
        // Stays CANCELLED unless a later step sets it, so a download cancelled before it starts
        // ends as CANCELLED without connecting.
        DownloadStatus status = DownloadStatus.CANCELLED;
        File filePart = new File(file.getPath() + ".part");
        try {
            if (!bCancelled) {
                copy(filePart);
            }
            if (!bCancelled) {
                // copy has closed both streams by now, so the renamed file holds the whole body.
                status = filePart.renameTo(file) ? DownloadStatus.COMPLETE : DownloadStatus.FAILED;
            }
        } catch (IOException e) {
            MyLog.d("Downloader", "download failed: " + strLink + ": " + e);
            status = DownloadStatus.FAILED;
        }
        // After a successful rename nothing is left to delete; otherwise this removes a partial
        // body.
        filePart.delete();
        manager.onFinished(this, status);
    }

    /**
     * Reports each new whole percentage; with no length given, progress stays at 0.
     */
    private void copy(File filePart) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(strLink).openConnection();
        try {
            // Any code other than 200 ends the download as FAILED through the catch.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long lTotal = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(filePart)) {
                byte[] buffer = new byte[4096];
                long lDone = 0;
                int iRead, iLast = -1;
                while (!bCancelled && (iRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, iRead);
                    lDone += iRead;
                    // Example: a length of 10000 gives 40 after 4096 bytes, 81 after 8192 and 100
                    // at the end; an unknown length of -1 keeps 0.
                    int iProgress = lTotal > 0 ? (int) (lDone * 100 / lTotal) : 0;
                    if (iProgress != iLast) {
                        manager.onProgress(this, iProgress);
                        iLast = iProgress;
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
