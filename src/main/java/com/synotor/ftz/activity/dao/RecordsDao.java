package com.synotor.ftz.activity.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user in the "records" table: searching a keyword again moves it to the
 * front instead of adding it twice.
 */
public class RecordsDao {
    private final RecordSQLiteOpenHelper recordHelper;
    private final String TABLE_NAME = "records";
    private final String mUsername;
    private NotifyDataChanged mNotifyDataChanged;

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public RecordsDao(Context context, String username) {
        recordHelper = new RecordSQLiteOpenHelper(context);
        mUsername = username == null ? "" : username;
    }

    /**
     * At most one listener, called after each change so the history shown can reload.
     */
    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.mNotifyDataChanged = notifyDataChanged;
    }

    private synchronized SQLiteDatabase getWritableDatabase() {
        return recordHelper.getWritableDatabase();
    }

    /**
     * Adds a keyword, or moves it to the front when this user searched it before. An empty
     * keyword is not kept.
     */
    public void addRecords(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // A new row always gets the highest _id, which orders rows of the same second.
        db.delete(TABLE_NAME, "username = ? AND keyword = ?", new String[]{mUsername, keyword});
        ContentValues values = new ContentValues();
        values.put("username", mUsername);
        values.put("keyword", keyword);
        db.insert(TABLE_NAME, null, values);
        notifyChanged();
    }

    /**
     * The user's keywords, newest first, at most count of them.
     */
    public List<String> getRecordsByNumber(int count) {
        List<String> records = new ArrayList<>();
        if (count <= 0) {
            return records;
        }
        try (Cursor cursor = getWritableDatabase().query(TABLE_NAME, new String[]{"keyword"}, "username = ?",
                new String[]{mUsername}, null, null, "time DESC, _id DESC", String.valueOf(count))) {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        }
        return records;
    }

    public void deleteRecord(String keyword) {
        getWritableDatabase().delete(TABLE_NAME, "username = ? AND keyword = ?", new String[]{mUsername, keyword});
        notifyChanged();
    }

    public void deleteUsernameAllRecords() {
        getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{mUsername});
        notifyChanged();
    }

    private void notifyChanged() {
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged.notifyDataChanged();
        }
    }
}
