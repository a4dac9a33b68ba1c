package com.brabelor.musiclib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabelor.musiclib.template.AudioCls;

import java.util.ArrayList;

/**
 * SQLite store of favourite songs. Rows are looked up, updated and deleted by SongLink, not by
 * RowID or SongID.
 */
public class DatabaseHelper_Favourites extends SQLiteOpenHelper {
    //Database attributes
    final String TAG = DatabaseHelper_Favourites.class.getSimpleName();
    static final int DATABASE_VERSION = 1;
    static final String DATABASE_NAME = "Favourites";

    //Table Attributes
    final String _TableName = "Favourites";
    final String _RowID = "RowID";
    /**
     * The column is named "SongThumbLnik" as spelled here. Renaming the value changes the schema,
     * and existing tables only get the new name through onUpgrade.
     */
    final String _SongID = "SongID", _SongTitle = "SongTitle", _SongAlbum = "SongAlbum", _SongArtist = "SongArtist", _SongComposer = "SongComposer", _SongLink = "SongLink", _SongThumbLink = "SongThumbLnik", _SongDuration = "SongDuration";

    //Constructor
    public DatabaseHelper_Favourites(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null).close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // RowID is INTEGER PRIMARY KEY, so SQLite assigns it. getAllSongs reads columns by
        // position, so the column order here fixes indexes 1 to 8 there.
        String CREATE_TABLE = "CREATE TABLE " + _TableName + "(" + _RowID + " INTEGER PRIMARY KEY," + _SongID + " INTEGER," + _SongTitle + " VARCHAR," + _SongAlbum + " VARCHAR," + _SongArtist + " VARCHAR," + _SongComposer + " VARCHAR," + _SongLink + " VARCHAR," + _SongThumbLink + " VARCHAR," + _SongDuration + " VARCHAR)";
        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every stored favourite and recreates an empty table. Raising
        // DATABASE_VERSION therefore erases user data.
        db.execSQL("DROP TABLE IF EXISTS " + _TableName);
        onCreate(db);
    }

    //Add song to Favourites

    /**
     * @param obj Adds the given song to Favourites, or updates it if its link is already stored
     * @return True if successfully added or updated, else false
     */
    public boolean addSong(AudioCls obj) {
        //Get the song's link from the object, so we can make a search operation
        //This make sure duplication does not happen
        String _link = obj.getStrSLink();
        //Making sure _link is valid
        if (_link != null) {
            // An empty link cannot be matched later, so it is rejected like a null link.
            if (_link.isEmpty()) {
                return false;
            } else {
                //Checking if the object already exists
                if (getSong(_link) != null) {
                    //Updating the object
                    return updateSong(obj);
                } else {
                    SQLiteDatabase db = this.getWritableDatabase();
                    ContentValues values = new ContentValues();

                    values.put(_SongID, obj.getiId());
                    values.put(_SongTitle, obj.getStrTitle());
                    values.put(_SongAlbum, obj.getStrAlbum());
                    values.put(_SongArtist, obj.getStrArtist());
                    values.put(_SongComposer, obj.getStrComposer());
                    values.put(_SongLink, obj.getStrSLink());
                    values.put(_SongThumbLink, obj.getStrTlink());
                    values.put(_SongDuration, obj.getStrDura());

                    // Inserting Row
                    long id = db.insert(_TableName, null, values);
                    db.close(); // Closing database connection
                    // insert returns -1 on failure and assigned row ids start at 1, so any value
                    // above 0 means the row was added.
                    if (id > 0) {
                        //Returning true if added successfully
                        return true;
                    } else {
                        //Returning false if unable to add
                        return false;
                    }
                }
            }
        } else {
            //Returning false as object link was null
            return false;
        }
    }

    //Update song
    public boolean updateSong(AudioCls _objSong) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(_SongID, _objSong.getiId());
        values.put(_SongTitle, _objSong.getStrTitle());
        values.put(_SongAlbum, _objSong.getStrAlbum());
        values.put(_SongArtist, _objSong.getStrArtist());
        values.put(_SongComposer, _objSong.getStrComposer());
        values.put(_SongLink, _objSong.getStrSLink());
        values.put(_SongThumbLink, _objSong.getStrTlink());
        values.put(_SongDuration, _objSong.getStrDura());

        // Updates every row with this link. Returns false when no row matched.
        int j = db.update(_TableName, values, _SongLink + " = ?", new String[]{String.valueOf(_objSong.getStrSLink())});
        db.close(); // Closing database connection
        if (j > 0) {
            //Returning true if updated successfully
            return true;
        } else {
            //Returning false if unable to update
            return false;
        }
    }

    //Delete song
    public boolean deleteSong(AudioCls _objSong) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this link. Returns false when none matched.
        int i = db.delete(_TableName, _SongLink + " = ?", new String[]{String.valueOf(_objSong.getStrSLink())});
        db.close();
        if (i > 0) {
            //Returning true if deleted successfully
            return true;
        } else {
            //Returning false if nothing was deleted
            return false;
        }

    }

    //Delete all Songs
    public boolean deleteAllSongs() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns false when the table was already empty, even though the call itself succeeded.
        int result = db.delete(_TableName, null, null);
        db.close();
        if (result > 0) {
            //Returning true if deleted successfully
            return true;
        } else {
            //Returning false if nothing was deleted
            return false;
        }

    }

    //Get song
    public AudioCls getSong(String sLink) {
        //Returning null if sLink is null or an empty string
        if (sLink == null || sLink.isEmpty()) {
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // Columns are listed explicitly, so indexes 0 to 7 below follow this list, not the table
        // order. Example: SongID is index 0 here but 1 in getAllSongs.
        Cursor cursor = db.query(_TableName, new String[]{_SongID, _SongTitle, _SongAlbum, _SongArtist, _SongComposer, _SongLink, _SongThumbLink, _SongDuration}, _SongLink + "=?", new String[]{String.valueOf(sLink)}, null, null, null, null);

        if (cursor != null) {

            // Only the first matching row is used. addSong updates instead of inserting, which
            // keeps links unique.
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                AudioCls objSong = new AudioCls();
                objSong.setiId(Integer.parseInt(cursor.getString(0)));
                objSong.setStrTitle(cursor.getString(1));
                objSong.setStrAlbum(cursor.getString(2));
                objSong.setStrArtist(cursor.getString(3));
                objSong.setStrComposer(cursor.getString(4));
                objSong.setStrSLink(cursor.getString(5));
                objSong.setStrTlink(cursor.getString(6));
                objSong.setStrDura(cursor.getString(7));
                // return song
                cursor.close();
                return objSong;
            }
            cursor.close();
        }
        db.close();
        return null;

    }

    //Get all Songs
    public ArrayList<AudioCls> getAllSongs() {
        // Returns an empty list, not null, when the table has no rows.
        ArrayList<AudioCls> songList = new ArrayList<AudioCls>();
        SQLiteDatabase db = this.getWritableDatabase();

        // SELECT * puts RowID at index 0, so fields are read from indexes 1 to 8, one higher than
        // in getSong.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + _TableName, null);
        if (cursor.moveToFirst()) {
            do {
                AudioCls objSong = new AudioCls();
                objSong.setiId(Integer.parseInt(cursor.getString(1)));
                objSong.setStrTitle(cursor.getString(2));
                objSong.setStrAlbum(cursor.getString(3));
                objSong.setStrArtist(cursor.getString(4));
                objSong.setStrComposer(cursor.getString(5));
                objSong.setStrSLink(cursor.getString(6));
                objSong.setStrTlink(cursor.getString(7));
                objSong.setStrDura(cursor.getString(8));
                // Adding song to list
                songList.add(objSong);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return song list
        return songList;
    }

    public int getSongsCount() {

        SQLiteDatabase db = this.getReadableDatabase();

        // Counts by loading all rows. The count is taken before the cursor is closed.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + _TableName, null);
        // Read the count before the cursor is closed
        int count = cursor.getCount();
        cursor.close();

        return count;
    }


}
