package com.brabelor.musiclib.v2.fragment;

/**
 * The song list of a Pager or Ringtone category. CallerTune is true for a Ringtone category.
 */
public class SongListPagerFragment extends SongListFragment {

    public static boolean CallerTune = false;
}
