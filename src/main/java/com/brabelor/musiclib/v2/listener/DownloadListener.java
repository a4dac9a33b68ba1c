package com.brabelor.musiclib.v2.listener;

import com.brabelor.dm.Downloader;

/**
 * Download events, reported on the main thread.
 */
public interface DownloadListener {

    void onDownloadStatusChanged(Downloader.DownloadStatus status, String strLink, String strFilePath);

    void onItemDownloadProgressChanged(String strLink, int iProgress);
}
