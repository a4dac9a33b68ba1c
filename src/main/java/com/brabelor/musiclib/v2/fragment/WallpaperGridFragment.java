/*
 * Reads the WallpapersCls list from its arguments under WALLPAPER_LIST and backs a two-column
 * GridView with an anonymous BaseAdapter over that list. Each cell is a NetworkImageView whose URL
 * is the wallpaper's link, fetched through the application's shared image loader.
 */
package com.brabelor.musiclib.v2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.brabelor.musiclib.MusicApplication;
import com.brabelor.musiclib.template.WallpapersCls;
import com.brabelor.musiclib.utilities.AppConstants;

import java.util.ArrayList;

/**
 * Shows the wallpapers handed in its arguments in a two-column grid, each image loaded through the
 * application's image loader.
 */
public class WallpaperGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<WallpapersCls> alWallpaper = getArguments().getParcelableArrayList(AppConstants.WALLPAPER_LIST);
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(2);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return alWallpaper.size();
            }

            @Override
            public Object getItem(int position) {
                return alWallpaper.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Positions double as ids.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one. Only a new cell gets the
                // layout: full column width, 300 pixels high, with the image cropped to fill it.
                NetworkImageView imageView = (NetworkImageView) convertView;
                if (imageView == null) {
                    imageView = new NetworkImageView(getActivity());
                    imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Set on every call, so a recycled cell shows this position's image rather than
                // the one it last held.
                imageView.setImageUrl(alWallpaper.get(position).getStrWLink(), MusicApplication.getInstance().getImageLoader());
                return imageView;
            }
        });
        return gridView;
    }
}
