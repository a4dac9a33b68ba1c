/*
 * Robolectric tests for DatabaseHelper_Favourites, run through its add, get, list, count and
 * delete calls on the application context. song builds an AudioCls with every field set, so a
 * round trip can check fields beyond the link. The link works as the key: adds, lookups and
 * deletes all go by it.
 */
package com.syvinor.bhimgeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brabelor.musiclib.helper.DatabaseHelper_Favourites;
import com.brabelor.musiclib.template.AudioCls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {

    /**
     * A new instance is built for each test method, and the counts asserted below assume the store
     * starts empty in every test.
     */
    private final DatabaseHelper_Favourites store = new DatabaseHelper_Favourites(RuntimeEnvironment.getApplication());

    /**
     * All fields except title and link are fixed, so two songs with the same link differ only in
     * title. That lets the update test tell which row survived.
     */
    static AudioCls song(String title, String link) {
        AudioCls song = new AudioCls();
        song.setiId(7);
        song.setStrTitle(title);
        song.setStrAlbum("Album");
        song.setStrArtist("Artist");
        song.setStrComposer("Composer");
        song.setStrSLink(link);
        song.setStrTlink("http://host/thumb.png");
        song.setStrDura("03:10");
        return song;
    }

    @Test
    public void addedSongIsFoundListedAndCountedWithItsThumbnail() {
        assertTrue(store.addSong(song("Jai Bhim", "http://host/a.mp3")));

        AudioCls found = store.getSong("http://host/a.mp3");
        assertEquals("Jai Bhim", found.getStrTitle());
        assertEquals(7, found.getiId());
        assertEquals("http://host/thumb.png", found.getStrTlink());
        assertEquals("03:10", found.getStrDura());
        AudioCls listed = store.getAllSongs().get(0);
        assertEquals("http://host/a.mp3", listed.getStrSLink());
        assertEquals("http://host/thumb.png", listed.getStrTlink());
        assertEquals(1, store.getSongsCount());
    }

    @Test
    public void sameLinkUpdatesTheRowAndBadLinksAreRefused() {
        store.addSong(song("Old", "http://host/a.mp3"));
        // The second add with an existing link still returns true. It replaces the title but keeps
        // the thumbnail and a single row.
        assertTrue(store.addSong(song("New", "http://host/a.mp3")));
        assertEquals(1, store.getSongsCount());
        assertEquals("New", store.getSong("http://host/a.mp3").getStrTitle());
        assertEquals("http://host/thumb.png", store.getSong("http://host/a.mp3").getStrTlink());

        // Null and empty links are both refused, and looking up an empty link gives null. The
        // count therefore stays at the one row updated above.
        assertFalse(store.addSong(song("No link", null)));
        assertFalse(store.addSong(song("Empty link", "")));
        assertNull(store.getSong(""));
        assertEquals(1, store.getSongsCount());
    }

    @Test
    public void deletesReportWhetherARowWent() {
        store.addSong(song("One", "http://host/1.mp3"));
        store.addSong(song("Two", "http://host/2.mp3"));
        // deleteSong and deleteAllSongs return whether anything was removed, so repeating either
        // call on the same state returns false.
        assertTrue(store.deleteSong(song("One", "http://host/1.mp3")));
        assertFalse(store.deleteSong(song("One", "http://host/1.mp3")));
        assertEquals(1, store.getSongsCount());
        assertTrue(store.deleteAllSongs());
        assertFalse(store.deleteAllSongs());
        assertTrue(store.getAllSongs().isEmpty());
    }
}
