/*
 * Robolectric tests of BaseAct's options menu, opened on the first category of a fresh HomeAct.
 * titles reads each item's title in menu order. choose finds an item by title, clicks it through
 * the shadow activity and idles the main looper, so the fragment change or started intent is in
 * place when the caller asserts.
 */
package com.syvinor.bhimgeet;

import static com.syvinor.bhimgeet.HomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.brabelor.musiclib.v2.BaseAct;
import com.brabelor.musiclib.v2.fragment.AboutUsFragment;
import com.brabelor.musiclib.v2.fragment.VideoListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuTest extends AppTestCase {

    static ArrayList<String> titles(BaseAct base) {
        Menu menu = shadowOf(base).getOptionsMenu();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    static BaseAct choose(String title) throws Exception {
        BaseAct base = open(home(new Intent()), "बुद्ध वंदना");
        // indexOf returns -1 for a title the menu lacks, and getItem then fails, so callers must
        // pass a title the menu lists.
        shadowOf(base).clickMenuItem(shadowOf(base).getOptionsMenu().getItem(titles(base).indexOf(title)).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        return base;
    }

    @Test
    public void theMenuListsTheItemsWithAScreenOrTheShare() throws Exception {
        // The whole list is compared in order, so adding, removing or reordering any menu item
        // breaks this test.
        assertEquals(Arrays.asList("बुद्ध वंदना", "New Releases", "भीम गीत", "साई चमत्कार", "वॉलपेपर", "रिंगटोन",
                "कॉलर ट्यून", "मेरी पसंद", "शेयर", "हमारे बारे में"), titles(open(home(new Intent()), "बुद्ध वंदना")));
    }

    @Test
    public void choosingACategoryShowsItWithItsListAndTitle() throws Exception {
        BaseAct base = choose("भीम गीत");
        assertEquals("भीम गीत", base.getTitle());
        assertEquals(VideoListFragment.class, shown(base).getClass());
        assertEquals(3, shown(base).getArguments().getParcelableArrayList(BaseAct.VIDEO_LIST).size());
    }

    @Test
    public void choosingAboutUsShowsTheAppsNameAndVersion() throws Exception {
        BaseAct base = choose("हमारे बारे में");
        assertEquals(AboutUsFragment.class, shown(base).getClass());
        // About Us shows one TextView that holds the app name and the version on two lines.
        assertEquals(base.getString(R.string.app_name) + "\nVersion 1.0", ((TextView) shown(base).getView()).getText().toString());
    }

    @Test
    public void choosingShareOffersTheStoreLink() throws Exception {
        Intent chooser = shadowOf(choose("शेयर")).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and that inner intent carries the
        // store page link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.syvinor.bhimgeet", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
