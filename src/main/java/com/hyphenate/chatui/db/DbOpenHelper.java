package com.hyphenate.chatui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.telvobex.feep.core.CoreConfig;

public class DbOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "chat_setting.db";
    private static final int DATABASE_VERSION = 1;

    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DbOpenHelper getInstance() {
        if (instance == null) {
            instance = new DbOpenHelper(CoreConfig.getContext().getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MessageSettingTable ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "user_id TEXT, "
                + "receive_msg INTEGER, "
                + "msg_notify INTEGER, "
                + "msg_sound INTEGER, "
                + "msg_vibrate INTEGER, "
                + "msg_silence_mode INTEGER, "
                + "msg_silence_start_time TEXT, "
                + "msg_silence_end_time TEXT, "
                + "msg_delete INTEGER, "
                + "msg_speaker_on INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
