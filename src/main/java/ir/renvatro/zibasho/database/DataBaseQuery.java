/*
 * Stores favourite ids in a private SQLite database with three one-column tables, one per kind.
 * Each public method picks a table and calls a shared helper, which opens the database, runs one
 * statement and closes it again. The tables are created the first time the database is opened.
 */
package ir.renvatro.zibasho.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.renvatro.zibasho.common.App;

/**
 * The client's favourite offices, providers and services, kept by id in a local SQLite database
 * so the screens can show the favourite state without asking the server.
 */
public class DataBaseQuery {
    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String OFFICES = "favorite_office";
    private static final String PROVIDERS = "favorite_provider";
    private static final String SERVICES = "favorite_service";
    private static final String ID = "id";

    /**
     * Built for each DataBaseQuery instance from the application context, so App.instance must
     * already be set.
     */
    private final OpenHelper openHelper = new OpenHelper(App.instance.getContext());

    public void addFavoriteOffice(int officeId) {
        add(OFFICES, officeId);
    }

    public void removeFavoriteOffice(int officeId) {
        remove(OFFICES, officeId);
    }

    public boolean isOfficeFavorite(int officeId) {
        return contains(OFFICES, officeId);
    }

    public void addFavoriteProvider(int providerId) {
        add(PROVIDERS, providerId);
    }

    public void removeFavoriteProvider(int providerId) {
        remove(PROVIDERS, providerId);
    }

    public boolean isProviderFavorite(int providerId) {
        return contains(PROVIDERS, providerId);
    }

    public void addFavoriteService(int serviceId) {
        add(SERVICES, serviceId);
    }

    public void removeFavoriteService(int serviceId) {
        remove(SERVICES, serviceId);
    }

    public boolean isServiceFavorite(int serviceId) {
        return contains(SERVICES, serviceId);
    }

    /**
     * Forgets every favourite: they belong to the client who logged out.
     */
    public void clearFavorites() {
        // A null where clause deletes every row of each table. The tables themselves remain.
        try (SQLiteDatabase db = openHelper.getWritableDatabase()) {
            for (String table : new String[]{OFFICES, PROVIDERS, SERVICES}) db.delete(table, null, null);
        }
    }

    /**
     * Adding an id that is already there keeps the one row.
     */
    private void add(String table, int id) {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        try (SQLiteDatabase db = openHelper.getWritableDatabase()) {
            // id is the INTEGER PRIMARY KEY, so a duplicate insert conflicts and CONFLICT_IGNORE
            // skips it without an error.
            db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    private void remove(String table, int id) {
        try (SQLiteDatabase db = openHelper.getWritableDatabase()) {
            // Removing an id that is not stored deletes nothing and raises no error.
            db.delete(table, ID + " = ?", new String[]{String.valueOf(id)});
        }
    }

    private boolean contains(String table, int id) {
        try (SQLiteDatabase db = openHelper.getReadableDatabase();
             Cursor cursor = db.query(table, new String[]{ID}, ID + " = ?",
                     new String[]{String.valueOf(id)}, null, null, null)) {
            // moveToFirst is true only if the query returned a row, that is, if the id is stored.
            // try-with-resources closes the cursor and then the database on return.
            return cursor.moveToFirst();
        }
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // INTEGER PRIMARY KEY makes id the rowid, so each id occurs at most once per table.
            db.execSQL("CREATE TABLE " + OFFICES + " (" + ID + " INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE " + PROVIDERS + " (" + ID + " INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE " + SERVICES + " (" + ID + " INTEGER PRIMARY KEY)");
        }

        /**
         * Empty, and it never runs while DATABASE_VERSION stays 1. If the version is raised, the
         * existing tables are kept as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
