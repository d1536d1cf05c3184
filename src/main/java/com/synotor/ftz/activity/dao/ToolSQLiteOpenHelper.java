/*
 * Creates and opens the toolData.db database holding the single tool table that ToolDao reads and
 * writes.
 */
package com.synotor.ftz.activity.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ToolSQLiteOpenHelper extends SQLiteOpenHelper{

    private static final String DB_NAME = "toolData.db";

    private static final int DB_VERSION = 1;


    public ToolSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time defaults to the local datetime at insert, which ToolDao relies on for new rows and
        // for ordering.
        db.execSQL("CREATE TABLE IF NOT EXISTS tool "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, toolId TEXT,toolName TEXT,toolImage TEXT,toolDescribe TEXT,resId INTEGER,pageUrl TEXT, time NOT NULL DEFAULT (datetime('now','localtime')));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
