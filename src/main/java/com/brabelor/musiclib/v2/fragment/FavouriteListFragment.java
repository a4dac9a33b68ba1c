package com.brabelor.musiclib.v2.fragment;

import com.brabelor.musiclib.helper.DatabaseHelper_Favourites;
import com.brabelor.musiclib.template.AudioCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.Utilities;

import java.util.ArrayList;

/**
 * Lists the stored favourites; with none, says so in a toast. A song removed here leaves the list.
 */
public class FavouriteListFragment extends SongListFragment {

    @Override
    protected ArrayList<AudioCls> getAudioList() {
        ArrayList<AudioCls> alFavourites = new DatabaseHelper_Favourites(getActivity()).getAllSongs();
        if (alFavourites.isEmpty()) {
            new Utilities(getActivity()).showToast(AppConstants.FavouritesNotAvailable);
        }
        return alFavourites;
    }

    @Override
    protected void onFavouriteRemoved(AudioCls audio) {
        adapter.remove(audio);
    }
}
