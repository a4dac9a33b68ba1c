package com.syvinor.bhimgeet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): serves the catalog from the stand-in server, launches the app
 * and prints the categories its Home screen shows. Not part of the test run.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        HomeAct home = Robolectric.buildActivity(HomeAct.class, launch()).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_categories);
        System.out.println("Home screen, categories:");
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            grid.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            TextView cell = (TextView) grid.findViewHolderForAdapterPosition(position).itemView;
            System.out.println("  " + cell.getText());
        }
    }
}
