package com.brabelor.musiclib.v2.entity;

/**
 * The app's resource ids for the video screen, handed to the library through
 * VideoListFragment.initFragment: the screen's layout and views, the tab backgrounds and colour,
 * and the row layout with its views.
 */
public class VideoListEnt {

    public int res_layout_video_screen;
    public int res_layout_tab;
    public int res_id_video_hindi;
    public int res_id_video_marathi;
    public int res_id_video_rl_hindi;
    public int res_id_video_rl_marathi;
    public int res_id_video_rl_rounded_white;
    public int res_id_video_rl_rounded_white_right;
    public int res_id_video_rl_rounded_transparant;
    public int res_color_tab_background;
    public int res_id_rclvwVideoshindi;
    public int res_id_rclvwVideosmarathi;

    public int res_layout_video_row;
    public int res_id_video_title;
    public int res_id_video_share;
    public int res_id_video_download;
    public int res_id_video_cancel;
    public int res_id_video_progress;
}
