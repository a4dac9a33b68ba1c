package com.brabelor.musiclib;

import android.app.Activity;

/**
 * Named by the home items as the activity of its category; the base screen shows the category
 * through its fragment instead, so nothing starts this.
 */
public class SongListPagerAct extends Activity {
}
