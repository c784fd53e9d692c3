/*
 * Keeps a small SQLite table of usernames and their passwords, one row per username. One instance
 * per application context opens user_login.db lazily, on the first read or write. Callers check
 * whether a name exists, save or replace a pair, or delete by name.
 */
package com.obrodor.gamebox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Accounts that logged in on this device (username, password).
 */
public class UserLoginInfoDao extends SQLiteOpenHelper {
    private static final String TABLE = "user_login";
    private static UserLoginInfoDao instance;
    private final Context app;

    private UserLoginInfoDao(Context app) {
        super(app, "user_login.db", null, 1);
        this.app = app;
    }

    public static synchronized UserLoginInfoDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Builds a new helper when none exists yet or when a different application context
        // arrives; in that case the new helper replaces the old instance.
        if (instance == null || instance.app != app) {
            instance = new UserLoginInfoDao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on username allows at most one row per name.
        db.execSQL("CREATE TABLE " + TABLE + " (username TEXT PRIMARY KEY, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change drops the table, so all saved rows are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean findUserLoginInfoByName(String username) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM " + TABLE + " WHERE username = ?",
                new String[]{username})) {
            // True when a row with exactly that username exists; try-with-resources closes the
            // cursor either way.
            return c.moveToFirst();
        }
    }

    public void saveUserLoginInfo(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        // CONFLICT_REPLACE overwrites an existing name: saving ("a", "x") and then ("a", "y")
        // leaves one row, with password "y".
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteUserLoginByName(String username) {
        // Deleting a name that is not stored removes nothing.
        getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
    }
}
