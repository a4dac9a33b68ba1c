package com.brabelor.musiclib.v2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brabelor.musiclib.template.AudioCls;
import com.brabelor.musiclib.v2.BaseAct;

import java.util.ArrayList;

/**
 * Lists the titles of the audio handed in its arguments.
 */
public class SongListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> alTitles = new ArrayList<>();
        for (AudioCls audio : getAudioList()) {
            alTitles.add(audio.getStrTitle());
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, alTitles));
        return listView;
    }

    protected ArrayList<AudioCls> getAudioList() {
        return getArguments().getParcelableArrayList(BaseAct.AUDIO_LIST);
    }
}
