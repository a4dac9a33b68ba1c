/*
 * Builds a ListView whose ArrayAdapter holds the list that getAudioList returns. Subclasses
 * override that hook to choose the source, and override onFavouriteRemoved to react to removals. A
 * row tap hands the AudioCls to the host's playSong, so the host must be a BaseAct. Each row's
 * favourite control looks the song up in the favourites database by its link and flips its
 * membership, toasting the result.
 */
package com.brabelor.musiclib.v2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.musiclib.R;
import com.brabelor.musiclib.helper.DatabaseHelper_Favourites;
import com.brabelor.musiclib.template.AudioCls;
import com.brabelor.musiclib.utilities.AppConstants;
import com.brabelor.musiclib.utilities.Utilities;
import com.brabelor.musiclib.v2.BaseAct;

import java.util.ArrayList;

/**
 * Lists the audio handed in its arguments: a tap on a row plays the song through the host BaseAct,
 * and each row's favourite control adds the song to the favourites or removes it.
 */
public class SongListFragment extends Fragment {

    /**
     * Protected so subclasses can change the shown rows; it is set in onCreateView, so it is null
     * before the view exists.
     */
    protected ArrayAdapter<AudioCls> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ArrayAdapter<AudioCls>(getActivity(), R.layout.item_song, R.id.tv_song_title, getAudioList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates item_song or reuses convertView and writes the item's
                // toString into tv_song_title, which the next line replaces with the title. The
                // click listener is set on each call, so a recycled row acts on its current song.
                View row = super.getView(position, convertView, parent);
                final AudioCls audio = getItem(position);
                ((TextView) row.findViewById(R.id.tv_song_title)).setText(audio.getStrTitle());
                row.findViewById(R.id.btn_song_favourite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleFavourite(audio);
                    }
                });
                return row;
            }
        };
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((BaseAct) getActivity()).playSong(adapter.getItem(position));
            }
        });
        return listView;
    }

    protected ArrayList<AudioCls> getAudioList() {
        // Called once per view creation; the arguments must carry a parcelable list under
        // BaseAct.AUDIO_LIST.
        return getArguments().getParcelableArrayList(BaseAct.AUDIO_LIST);
    }

    private void toggleFavourite(AudioCls audio) {
        DatabaseHelper_Favourites favourites = new DatabaseHelper_Favourites(getActivity());
        Utilities utilities = new Utilities(getActivity());
        // A null lookup by link means the song is not stored yet, so it is added. Otherwise it is
        // deleted, and the hook runs only after the deletion.
        if (favourites.getSong(audio.getStrSLink()) == null) {
            favourites.addSong(audio);
            utilities.showToast(AppConstants.FavouriteAdded);
        } else {
            favourites.deleteSong(audio);
            utilities.showToast(AppConstants.FavouriteRemoved);
            onFavouriteRemoved(audio);
        }
    }

    /**
     * Called after the song has left the favourites.
     */
    protected void onFavouriteRemoved(AudioCls audio) {
    }
}
