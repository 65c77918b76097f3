package cn.telvobex.feep.media.attachments.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.FileInfo2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AttachmentRepository {

    private static final String TABLE_DOWNLOAD = "download_info";
    private static final String TABLE_FILE = "file_info";

    private static Helper helper;
    private static Context helperContext;

    private final SQLiteDatabase db;

    public AttachmentRepository(Context context) {
        synchronized (AttachmentRepository.class) {
            if (helper == null || helperContext != context.getApplicationContext()) {
                helperContext = context.getApplicationContext();
                helper = new Helper(helperContext);
            }
        }
        db = helper.getWritableDatabase();
    }

    public long insert(DownloadInfo info) {
        return db.insertWithOnConflict(TABLE_DOWNLOAD, null, toValues(info), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertDownloadInfo(DownloadInfo info) {
        insert(info);
    }

    public Long addDownloadInfo(DownloadInfo info) {
        return insert(info);
    }

    public void updateDownloadInfo(DownloadInfo info) {
        db.update(TABLE_DOWNLOAD, toValues(info), "owner=? AND file_key=?", new String[]{info.name, info.key});
    }

    public int deleteDownloadInfo(DownloadInfo info) {
        return db.delete(TABLE_DOWNLOAD, "owner=? AND file_key=?", new String[]{info.name, info.key});
    }

    public DownloadInfo findDownload(String owner, String key) {
        List<DownloadInfo> list = query("owner=? AND file_key=?", new String[]{owner, key});
        return list.isEmpty() ? null : list.get(0);
    }

    public DownloadInfo findDownloadInfo(String owner, String key) {
        return findDownload(owner, key);
    }

    /**
     * The owner's unfinished downloads, then the downloaded files: a finished download loses its
     * download row and keeps its file row (name: the key, url: the file name).
     */
    public Observable<List<DownloadInfo>> queryAttachments(String owner) {
        return Observable.fromCallable(() -> {
            List<DownloadInfo> list = query("owner=?", new String[]{owner});
            Cursor c = db.query(TABLE_FILE, null, "name NOT IN (SELECT file_key FROM " + TABLE_DOWNLOAD + " WHERE owner=?)",
                    new String[]{owner}, null, null, null);
            try {
                while (c.moveToNext()) {
                    DownloadInfo info = new DownloadInfo();
                    info.name = owner;
                    info.key = c.getString(c.getColumnIndex("name"));
                    info.type = c.getString(c.getColumnIndex("url"));
                    list.add(info);
                }
            } finally {
                c.close();
            }
            return list;
        });
    }

    public FileInfo2 findFileInfo(String name, String path) {
        Cursor c = db.query(TABLE_FILE, null, "name=? AND path=?", new String[]{name, path}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            FileInfo2 info = new FileInfo2();
            info.name = c.getString(c.getColumnIndex("name"));
            info.path = c.getString(c.getColumnIndex("path"));
            info.url = c.getString(c.getColumnIndex("url"));
            return info;
        } finally {
            c.close();
        }
    }

    public boolean isDownloaded(String name) {
        Cursor c = db.query(TABLE_FILE, new String[]{"name"}, "name=?", new String[]{name}, null, null, null);
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public void save(FileInfo2 info) {
        ContentValues values = new ContentValues();
        values.put("name", info.name);
        values.put("path", info.path);
        values.put("url", info.url);
        db.insertWithOnConflict(TABLE_FILE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addFileInfo(FileInfo2 info) {
        save(info);
    }

    public int delete(String name, String path) {
        return db.delete(TABLE_FILE, "name=? AND path=?", new String[]{name, path});
    }

    private List<DownloadInfo> query(String selection, String[] args) {
        List<DownloadInfo> list = new ArrayList<>();
        Cursor c = db.query(TABLE_DOWNLOAD, null, selection, args, null, null, null);
        try {
            while (c.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                info.name = c.getString(c.getColumnIndex("owner"));
                info.key = c.getString(c.getColumnIndex("file_key"));
                info.type = c.getString(c.getColumnIndex("file_type"));
                info.url = c.getString(c.getColumnIndex("url"));
                info.path = c.getString(c.getColumnIndex("path"));
                info.totalLength = c.getLong(c.getColumnIndex("total_length"));
                info.downloadedLength = c.getLong(c.getColumnIndex("downloaded_length"));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static ContentValues toValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("owner", info.name);
        values.put("file_key", info.key);
        values.put("file_type", info.type);
        values.put("url", info.url);
        values.put("path", info.path);
        values.put("total_length", info.totalLength);
        values.put("downloaded_length", info.downloadedLength);
        return values;
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "attachments.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + " (owner TEXT, file_key TEXT, file_type TEXT, url TEXT, path TEXT,"
                    + " total_length INTEGER, downloaded_length INTEGER, PRIMARY KEY(owner, file_key))");
            db.execSQL("CREATE TABLE " + TABLE_FILE + " (name TEXT, path TEXT, url TEXT, PRIMARY KEY(name, path))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
