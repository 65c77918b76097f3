/*
 * Reads and writes one per-user row of message settings in MessageSettingTable, keyed by user_id,
 * through the shared DbOpenHelper. Flag fields marked with a ternary are written as 1 or 0.
 * Silence start and end times are stored as strings. Callers need to insert a user's row once
 * before update can change it. query reads only the first matching row and turns each flag back
 * into true when its column holds 1. If no row matches or the read throws, query falls back to
 * MessageSetting.defaultSetting().
 */
package com.hyphenate.chatui.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.chatui.domain.MessageSetting;

public final class MessageSettingManager {

    private DbOpenHelper mDBHelper = DbOpenHelper.getInstance();

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert. Nothing checks for an existing
     * row, so calling it twice for one user can add a duplicate user_id, depending on the table's
     * constraints.
     */
    public long insert(MessageSetting messageSetting) {

        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("user_id", messageSetting.userId);
        values.put("receive_msg", messageSetting.receiveMsg ? 1 : 0);
        values.put("msg_notify", messageSetting.notify ? 1 : 0);
        values.put("msg_sound", messageSetting.sound ? 1 : 0);
        values.put("msg_vibrate", messageSetting.vibrate ? 1 : 0);
        values.put("msg_silence_mode", messageSetting.silence ? 1 : 0);
        values.put("msg_silence_start_time", messageSetting.silenceST);
        values.put("msg_silence_end_time", messageSetting.silenceET);
        values.put("msg_delete", messageSetting.deleteMsg);
        values.put("msg_speaker_on", messageSetting.speakerOn);
        return db.insert("MessageSettingTable", null, values);
    }

    /**
     * user_id is left out of the values and only used in the where clause, so the key never
     * changes. Returns the number of rows changed, which is 0 when the user has no row yet.
     */
    public int update(MessageSetting messageSetting) {
        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("receive_msg", messageSetting.receiveMsg ? 1 : 0);
        values.put("msg_notify", messageSetting.notify ? 1 : 0);
        values.put("msg_sound", messageSetting.sound ? 1 : 0);
        values.put("msg_vibrate", messageSetting.vibrate ? 1 : 0);
        values.put("msg_silence_mode", messageSetting.silence ? 1 : 0);
        values.put("msg_silence_start_time", messageSetting.silenceST);
        values.put("msg_silence_end_time", messageSetting.silenceET);
        values.put("msg_delete", messageSetting.deleteMsg);
        values.put("msg_speaker_on", messageSetting.speakerOn);
        return db.update("MessageSettingTable", values, "user_id = ?", new String[] {messageSetting.userId });
    }

    /**
     * Returns the number of rows removed. After a delete, query returns the default setting for
     * that user.
     */
    public int delete(String userId) {
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        return db.delete("MessageSettingTable", "user_id = ?", new String[] {userId} );
    }

    public MessageSetting query(String userId) {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = null;
        MessageSetting setting = null;
        try {
            cursor = db.rawQuery("select * from MessageSettingTable where user_id = ?", new String[] { userId });
            // moveToNext on a fresh cursor moves to the first row, so only one row is read even if
            // duplicates exist. With zero rows, setting stays null.
            if (cursor.moveToNext()) {
                setting = new MessageSetting();
                setting.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                setting.silenceST = cursor.getString(cursor.getColumnIndex("msg_silence_start_time"));
                setting.silenceET = cursor.getString(cursor.getColumnIndex("msg_silence_end_time"));
                setting.receiveMsg = cursor.getInt(cursor.getColumnIndex("receive_msg")) == 1;
                setting.notify = cursor.getInt(cursor.getColumnIndex("msg_notify")) == 1;
                setting.sound = cursor.getInt(cursor.getColumnIndex("msg_sound")) == 1;
                setting.vibrate = cursor.getInt(cursor.getColumnIndex("msg_vibrate")) == 1;
                setting.silence = cursor.getInt(cursor.getColumnIndex("msg_silence_mode")) == 1;
                setting.deleteMsg = cursor.getInt(cursor.getColumnIndex("msg_delete")) == 1;
                setting.speakerOn = cursor.getInt(cursor.getColumnIndex("msg_speaker_on")) == 1;
            }
        } catch (Exception e) {
            // Errors are swallowed here, so a failed read looks the same to the caller as a
            // missing row.
            e.printStackTrace();
        } finally {
            // The cursor stays null if rawQuery threw, so the check avoids a NullPointerException
            // while still closing any cursor that was opened.
            if (cursor != null) {
                cursor.close();
            }
        }
        return setting != null ? setting : MessageSetting.defaultSetting();
    }
}
