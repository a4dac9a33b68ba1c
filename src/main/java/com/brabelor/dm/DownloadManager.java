package com.brabelor.dm;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.brabelor.musiclib.v2.listener.DownloadListener;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads links over HTTP into the app's own storage, one at a time, and reports progress and
 * status to its listener on the main thread. A link's file is named after the link's last path
 * segment; a file that is there is a finished download, also after a restart.
 */
public class DownloadManager {

    public enum Status {IN_QUEUE, IN_PROGRESS, INCOMPLETE, COMPLETE}

    private final File dirDownloads;
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The downloads that are queued or running, by link.
     */
    private final Map<String, Downloader> downloads = new ConcurrentHashMap<>();

    public DownloadManager(Context context, DownloadListener listener) {
        dirDownloads = new File(context.getFilesDir(), "downloads");
        dirDownloads.mkdirs();
        this.listener = listener;
    }

    /**
     * Queues the link unless it is queued, running or already downloaded.
     */
    public void startDownload(String strLink) {
        Status status = getStatus(strLink);
        if (status == Status.INCOMPLETE) {
            Downloader downloader = new Downloader(this, strLink, new File(getFilePath(strLink)));
            downloads.put(strLink, downloader);
            executor.execute(downloader);
        }
    }

    public Status getStatus(String strLink) {
        Downloader downloader = downloads.get(strLink);
        if (downloader != null) {
            return downloader.bStarted ? Status.IN_PROGRESS : Status.IN_QUEUE;
        }
        return new File(getFilePath(strLink)).exists() ? Status.COMPLETE : Status.INCOMPLETE;
    }

    public String getFilePath(String strLink) {
        return new File(dirDownloads, Uri.parse(strLink).getLastPathSegment()).getPath();
    }

    /**
     * Stops a queued or running download; its partial file is dropped.
     */
    public void cancelDownload(String strLink) {
        Downloader downloader = downloads.remove(strLink);
        if (downloader != null) {
            downloader.bCancelled = true;
        }
    }

    /**
     * Called on the download thread. Progress of a cancelled download is not reported.
     */
    void onProgress(final Downloader downloader, final int iProgress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloads.get(downloader.strLink) == downloader) {
                    listener.onItemDownloadProgressChanged(downloader.strLink, iProgress);
                }
            }
        });
    }

    /**
     * Called on the download thread when a download has ended in any way.
     */
    void onFinished(final Downloader downloader, final Downloader.DownloadStatus status) {
        downloads.remove(downloader.strLink, downloader);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadStatusChanged(status, downloader.strLink, downloader.file.getPath());
            }
        });
    }
}
