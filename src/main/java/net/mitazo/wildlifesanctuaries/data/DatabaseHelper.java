/*
 * Stores favorite sanctuary IDs in a one-column SQLite table through SQLiteOpenHelper. onCreate
 * builds the table the first time the database is opened. Each public method opens the writable
 * database, runs one query, insert or delete, and then closes the helper. The table itself does
 * not keep IDs unique; SanctuaryData keeps duplicates out by checking its in-memory list before
 * inserting.
 */
package net.mitazo.wildlifesanctuaries.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "sanctuarydata";
	private static final int DB_VERSION = 1;
	private static final String TABLE_FAVORITE_SANCTUARY = "favsanctuary";
    
	private static final String LOG_TAG = DatabaseHelper.class.getSimpleName();
	
	private static final String COLUMN_SANCTUARY_ID = "sanctuaryId";
	
	/**
	 * A single VARCHAR column holds the IDs. IF NOT EXISTS makes running the statement a second
	 * time harmless.
	 */
	private static String SQL_CREATE_TABLE_FAVORITE_SANCTUARY = String.format("CREATE TABLE IF NOT EXISTS %s (%s VARCHAR);", TABLE_FAVORITE_SANCTUARY, COLUMN_SANCTUARY_ID);

	public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    
	@Override
	public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE_FAVORITE_SANCTUARY);
	}
	
	/**
	 * Does nothing, so raising DB_VERSION would keep the existing table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
    /**
     * Reads every stored ID, in the order the cursor returns them, into a new list.
     * getWritableDatabase sits outside the try, so a failure to open reaches the caller. A
     * SQLiteException during the query is logged, and the method returns whatever IDs were read up
     * to that point, possibly none. The finally block closes the cursor and the helper in every
     * case.
     */
    public ArrayList<String> getFavoriteSanctuaryList() {
        ArrayList<String> favSanctuaryList = new ArrayList<String>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        
        try {
            cursor = db.query(TABLE_FAVORITE_SANCTUARY, new String[] { COLUMN_SANCTUARY_ID }, null, null, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String favSanctuaryId = cursor.getString(cursor.getColumnIndex(COLUMN_SANCTUARY_ID));
                        
                        favSanctuaryList.add(favSanctuaryId);
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        catch(SQLiteException e) {
            Log.e(LOG_TAG, "Could not create or Open the database");
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }

            close();
        }
        
        return favSanctuaryList;
    }
    
    public void addFavoriteSanctuary(String favSanctuaryId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_SANCTUARY_ID, favSanctuaryId);

        db.insert(TABLE_FAVORITE_SANCTUARY, COLUMN_SANCTUARY_ID, cv);
        
        close();
    }
    
    public void removeFavoriteSanctuary(String favSanctuaryId) {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row holding this ID, so duplicate rows are removed together.
        db.delete(TABLE_FAVORITE_SANCTUARY, COLUMN_SANCTUARY_ID + "=?", new String[] { favSanctuaryId });

        close();
    }
}
