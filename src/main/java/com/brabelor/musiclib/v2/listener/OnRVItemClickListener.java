package com.brabelor.musiclib.v2.listener;

import android.view.View;

/**
 * A tap on a RecyclerView row.
 */
public interface OnRVItemClickListener {

    void onItemClick(View v, int position);
}
