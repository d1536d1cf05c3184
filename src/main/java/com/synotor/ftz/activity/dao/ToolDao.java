/*
 * Stores a per-device list of tools in the SQLite table "tool", using a device identifier as the
 * username column so that most reads and deletes see only this device's rows. Each method opens a
 * database through the helper, keeps the handle in toolDb for closeDatabase, and catches its own
 * failures, returning defaults such as -1, false or an empty list. addRecords inserts a tool once
 * and afterwards only refreshes its time, which getToolList uses for ordering. Successful writes
 * call the registered NotifyDataChanged listener so a screen can reload.
 */
package com.synotor.ftz.activity.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.bean.ToolBean;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ToolDao {
    /**
     * Opens the database file; created once per DAO and used by both database getters.
     */
    private ToolSQLiteOpenHelper toolHelper;
    /**
     * Last handle obtained by any method; only this one is closed by closeDatabase.
     */
    private SQLiteDatabase toolDb;
    private final String TABLE_NAME = "tool";
    /**
     * Device identifier written to and matched against the username column; fixed for the DAO's
     * lifetime.
     */
    private String mPhoneId;

    /**
     * Optional listener, null when none is set; called synchronously on the calling thread after
     * inserts, updates and deletes.
     */
    private NotifyDataChanged mNotifyDataChanged;

    public void setNotifyDataChanged(NotifyDataChanged mNotifyDataChanged) {
        this.mNotifyDataChanged = mNotifyDataChanged;
    }

    /**
     * 删除变化监听
     */
    public void removeNotifyDataChanged() {
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged = null;
        }
    }

    public interface NotifyDataChanged {
        void notifyDataChanged();

    }

    public ToolDao(Context context) {
        toolHelper = new ToolSQLiteOpenHelper(context);
        // The identifier comes from the context held by ContextUtil rather than the passed
        // context, which only feeds the helper.
        mPhoneId = UniqueIDUtils.getUniqueID(ContextUtil.get());
    }

    /**
     * Synchronized on this DAO so two threads sharing it do not open the database at the same
     * moment.
     */
    private synchronized SQLiteDatabase getWritableDatabase() {
        return toolHelper.getWritableDatabase();
    }

    private synchronized SQLiteDatabase getReadableDatabase() {
        return toolHelper.getReadableDatabase();
    }

    // 关闭数据库
    public void closeDatabase() {
        // Does nothing if no method has opened a database yet.
        if (null != toolDb) {
            toolDb.close();
        }
    }

    public void addRecords(ToolBean toolBean) {
        // Looked up before the handle below is opened; -1 means this device has no row with that
        // toolId yet.
        int _id = getToolById(toolBean.getToolId());
        try {
            toolDb = getReadableDatabase();
            // New tool: every column but time is written, so time takes the table default of the
            // current local datetime.
            if (-1 == _id) {
                ContentValues values = new ContentValues();
                values.put("username", mPhoneId);
                values.put("toolId", toolBean.getToolId());
                values.put("toolName", toolBean.getToolName());
                values.put("toolImage", toolBean.getToolImage());
                values.put("toolDescribe", toolBean.getToolDescribe());
                values.put("resId", toolBean.getResId());
                values.put("pageUrl", toolBean.getPageUrl());

                toolDb.insert(TABLE_NAME, null, values);
            } else {
                Date date = new Date();
                // Same yyyy-MM-dd HH:mm:ss layout that SQLite's datetime() produces, so text
                // ordering on time stays chronological; a tool re-added later sorts after one
                // added earlier.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ContentValues values = new ContentValues();
                values.put("time", dateFormat.format(date));
                // Only the time changes for an existing tool; its name, image and other fields are
                // not refreshed from toolBean.
                toolDb.update(TABLE_NAME, values, "_id = ?", new String[]{
                        Integer.toString(_id)});
            }
            // Fires after both insert and update, whether or not a row was affected.
            if (null != mNotifyDataChanged) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据username来查询搜索记录
     */
    public boolean isHasRecord(String mKeyword) {
        // Reads every row of this device and compares in Java. An IllegalArgumentException from
        // the column lookup is caught and leaves the result false; a null mKeyword throws
        // NullPointerException once any row exists, which is not caught.
        Cursor cursor = null;
        boolean isHasRecord = false;
        try {
            toolDb = getReadableDatabase();
            cursor = toolDb.query(TABLE_NAME, null, "username = ?",
                    new String[]{mPhoneId}, null, null, null);
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor
                        .getColumnIndexOrThrow("keyword"));
                if (mKeyword.equals(keyword)) {
                    isHasRecord = true;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return isHasRecord;
    }

    /**
     * 根据toolId来查询id
     */
    public int getToolById(String toolId) {
        Cursor cursor = null;
        int _id = -1;
        try {
            toolDb = getReadableDatabase();
            // Filters only by username in SQL and matches toolId in Java while scanning all rows;
            // if several rows share the toolId, the last one read wins. A null toolId throws
            // NullPointerException once any row exists.
            cursor = toolDb.query(TABLE_NAME, null, "username = ?",
                    new String[]{mPhoneId}, null, null, null);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor
                        .getColumnIndexOrThrow("toolId"));
                if (toolId.equals(id)) {
                    _id = cursor.getInt(cursor
                            .getColumnIndexOrThrow("_id"));
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return _id;
    }

    /**
     * 查询当前用户的工具列表，按时间升序
     */
    public List<ToolBean> getToolList() {
        Cursor cursor = null;
        List<ToolBean> list = new ArrayList<>();
        try {
            toolDb = getReadableDatabase();
            cursor = toolDb.query(TABLE_NAME, null, "username = ?",
                    new String[]{mPhoneId}, null, null, "time");
            while (cursor.moveToNext()) {
                ToolBean toolBean = new ToolBean();
                toolBean.setToolId(cursor.getString(cursor
                        .getColumnIndexOrThrow("toolId")));
                toolBean.setToolName(cursor.getString(cursor
                        .getColumnIndexOrThrow("toolName")));
                toolBean.setToolImage(cursor.getString(cursor
                        .getColumnIndexOrThrow("toolImage")));
                toolBean.setToolDescribe(cursor.getString(cursor
                        .getColumnIndexOrThrow("toolDescribe")));
                toolBean.setResId(cursor.getInt(cursor
                        .getColumnIndexOrThrow("resId")));
                toolBean.setPageUrl(cursor.getString(cursor
                        .getColumnIndexOrThrow("pageUrl")));
                list.add(toolBean);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 根据number来获取对应的搜索关键字 默认按照时间降序
     */
    public List<String> getRecordsByNumber(int number) {
        Cursor cursor = null;
        List<String> keywords = new ArrayList<String>();
        // Negative counts are rejected, and zero returns the empty list without touching the
        // database.
        if (number < 0){
            throw new IllegalArgumentException();
        } else if (number == 0){
            return keywords;
        }
        try {
            toolDb = getReadableDatabase();
            cursor = toolDb.query(TABLE_NAME, null, "username = ?",
                    new String[]{mPhoneId}, null, null, "time desc limit "+number);
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor
                        .getColumnIndexOrThrow("keyword"));
                keywords.add(keyword);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return keywords;
    }

    /**
     * 根据prefix来模糊查询搜索记录
     */
    public List<String> querySimlarRecord(String prifix) {
        Cursor cursor = null;
        List<String> keywords = new ArrayList<String>();
        try {
            toolDb = getReadableDatabase();
            cursor = toolDb.query(TABLE_NAME, null,
                    "username = ? and keyword like ?", new String[]{
                            mPhoneId, "%" + prifix + "%"}, null, null, "time desc");
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor
                        .getColumnIndexOrThrow("keyword"));
                keywords.add(keyword);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return keywords;

    }


    /**
     * 根据username来删除此用户的搜索记录
     */
    public void deleteUsernameAllRecords() {
        try {
            toolDb = getWritableDatabase();
            // Removes only rows of this device.
            toolDb.delete(TABLE_NAME, "username = ?",
                    new String[]{mPhoneId});

            if (null != mNotifyDataChanged) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("tool", "清除所有历史记录失败");

        }
    }

    /**
     * 清除所有的搜索记录，不分账号
     */
    public void deleteAllRecords() {
        try {
            toolDb = getWritableDatabase();
            // Unlike deleteUsernameAllRecords, removes rows of every username.
            toolDb.execSQL("delete from " + TABLE_NAME);

            if (null != mNotifyDataChanged) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("tool", "清除所有历史记录失败");

        }
    }

    /**
     * 删除指定toolId数据
     */
    public int deleteTool(String toolId) {
        int result = -1;
        try {
            toolDb = getWritableDatabase();
            // Matches toolId only, so rows with this toolId under any username are removed;
            // returns the deleted row count, 0 if none matched, or -1 if the delete threw.
            result = toolDb.delete(TABLE_NAME, "toolId = ?",
                    new String[]{toolId});

            // The listener fires even when nothing was deleted.
            if (null != mNotifyDataChanged) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tool", "删除_id：" + toolId + "历史记录失败");

        }
        return result;
    }

    /**
     * 删除单条搜索记录
     */
    public int deleteRecord(String mKeyword) {
        int result = -1;
        try {
            toolDb = getWritableDatabase();
            // Returns how many of this device's rows with that keyword were removed, or -1 when an
            // SQLException was caught.
            result = toolDb.delete(TABLE_NAME, "username = ? and keyword = ?",
                    new String[]{mPhoneId, mKeyword});

            if (null != mNotifyDataChanged) {
                mNotifyDataChanged.notifyDataChanged();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("tool", "清除所有历史记录失败");

        }
        return result;

    }

}
