/*
 * Binds a list of VideoCls to rows inflated from the layout and ids that a VideoListEnt names.
 * Each bind reads the link's status from the DownloadManager and its percent from the host
 * BaseAct's progress map, so a row shows new status or progress only when it is bound again. Taps
 * go out through two listeners: share, download and cancel go to the ItemControlListener, and any
 * other tap on the row goes to the OnRVItemClickListener. Each report carries the row's position,
 * and the ItemControlListener also gets the link.
 */
package com.brabelor.musiclib.v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabelor.dm.DownloadManager;
import com.brabelor.musiclib.helper.ItemControlListener;
import com.brabelor.musiclib.template.VideoCls;
import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.musiclib.v2.entity.VideoListEnt;
import com.brabelor.musiclib.v2.listener.OnRVItemClickListener;

import java.util.ArrayList;

/**
 * Rows of videos: the title, a share button, and a download button while the file is neither
 * downloaded nor downloading, or a cancel button with the progress while it is queued or
 * downloading. The context is the host BaseAct, whose progress map holds the progress.
 */
public class VideoRVListAdapter extends RecyclerView.Adapter<VideoRVListAdapter.ViewHolder> {

    final Context context;
    final VideoListEnt videoListEnt;
    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder is never reached with a
     * null list.
     */
    final ArrayList<VideoCls> alVideo;
    final DownloadManager downloadManager;
    final ItemControlListener itemControlListener;
    final OnRVItemClickListener onRVItemClickListener;

    public VideoRVListAdapter(Context context, VideoListEnt videoListEnt, ArrayList<VideoCls> alVideo, DownloadManager downloadManager,
                              ItemControlListener itemControlListener, OnRVItemClickListener onRVItemClickListener) {
        this.context = context;
        this.videoListEnt = videoListEnt;
        this.alVideo = alVideo;
        this.downloadManager = downloadManager;
        this.itemControlListener = itemControlListener;
        this.onRVItemClickListener = onRVItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from videoListEnt, so it must contain every id that ViewHolder
        // looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(videoListEnt.res_layout_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String strLink = alVideo.get(position).getStrVLink();
        holder.tvTitle.setText(alVideo.get(position).getStrTitle());

        DownloadManager.Status status = downloadManager.getStatus(strLink);
        // Example: IN_PROGRESS hides download and shows cancel and the percent. COMPLETE hides all
        // three, leaving the title and share. Any other status shows only download.
        boolean bDownloading = status == DownloadManager.Status.IN_QUEUE || status == DownloadManager.Status.IN_PROGRESS;
        holder.btnDownload.setVisibility(bDownloading || status == DownloadManager.Status.COMPLETE ? View.GONE : View.VISIBLE);
        holder.btnCancel.setVisibility(bDownloading ? View.VISIBLE : View.GONE);
        holder.tvProgress.setVisibility(bDownloading ? View.VISIBLE : View.GONE);
        // The context must be a BaseAct for this cast; a link with no entry in progressMapBase
        // shows 0%.
        Integer iProgress = ((BaseAct) context).progressMapBase.get(strLink);
        holder.tvProgress.setText((iProgress == null ? 0 : iProgress) + "%");

        // One listener serves the row and its three buttons, telling them apart by identity. It is
        // set anew on every bind, so a recycled holder reports the row it now shows.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == holder.btnShare) {
                    itemControlListener.onItemShareClicked(position, strLink);
                } else if (v == holder.btnDownload) {
                    itemControlListener.onItemDownloadClicked(position, strLink);
                } else if (v == holder.btnCancel) {
                    itemControlListener.onItemCancelClicked(position, strLink);
                } else {
                    onRVItemClickListener.onItemClick(v, position);
                }
            }
        };
        holder.itemView.setOnClickListener(onClickListener);
        holder.btnShare.setOnClickListener(onClickListener);
        holder.btnDownload.setOnClickListener(onClickListener);
        holder.btnCancel.setOnClickListener(onClickListener);
    }

    /**
     * A pane with no list shows no rows.
     */
    @Override
    public int getItemCount() {
        return alVideo == null ? 0 : alVideo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvProgress;
        final View btnShare, btnDownload, btnCancel;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(videoListEnt.res_id_video_title);
            tvProgress = (TextView) itemView.findViewById(videoListEnt.res_id_video_progress);
            btnShare = itemView.findViewById(videoListEnt.res_id_video_share);
            btnDownload = itemView.findViewById(videoListEnt.res_id_video_download);
            btnCancel = itemView.findViewById(videoListEnt.res_id_video_cancel);
        }
    }
}
