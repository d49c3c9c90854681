/*
 * Keeps two local caches behind one lazily created singleton. The read article ids are loaded from
 * SharedPreferences on first use and written back as a copy whenever a new id is added. One
 * serialized home-page object lives in the cache directory: save writes it to a temporary file and
 * renames that over the old one, so a failed write leaves the previous file in place. readHotMatch
 * returns null when the file is absent or unreadable.
 */
package com.renvato.telvavex.jike.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.TelvaVexApplication;
import com.renvato.telvavex.jike.pay.PayItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 本地缓存：首页数据（序列化到缓存目录）和已读文章（SharedPreferences 中的 id 集合）。
 */
public class CacheManger {
    private static final String HOT_MATCH_FILE = "hot_match";
    private static final String SP_NAME = "cache_manager";
    private static final String KEY_READ_ARTICLES = "read_articles";

    private static CacheManger instance;

    private final Set<String> readArticles = new HashSet<>();
    private SharedPreferences preferences;

    private CacheManger() {
    }

    public static synchronized CacheManger getInstance() {
        if (instance == null) {
            instance = new CacheManger();
        }
        return instance;
    }

    /**
     * Loads the stored ids only the first time, when preferences is still null; later calls return
     * the in-memory set. It is synchronized, so the load happens once across threads.
     */
    private synchronized Set<String> readArticles() {
        if (preferences == null) {
            preferences = TelvaVexApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            readArticles.addAll(preferences.getStringSet(KEY_READ_ARTICLES, new HashSet<>()));
        }
        return readArticles;
    }

    /**
     * 是否已读
     */
    public boolean checkIsRead(PayItem article) {
        return readArticles().contains(String.valueOf(article.getPayItemId()));
    }

    /**
     * 记录已读
     */
    public synchronized void readArticle(PayItem article) {
        if (readArticles().add(String.valueOf(article.getPayItemId()))) {
            // Only a newly added id triggers a write, and the set is stored as a copy rather than
            // the live field.
            preferences.edit().putStringSet(KEY_READ_ARTICLES, new HashSet<>(readArticles)).apply();
        }
    }

    /**
     * 缓存首页数据. A failed write is logged and leaves the older cache in place.
     */
    public static synchronized void save(Context context, Serializable hotMatch) {
        File file = new File(context.getCacheDir(), HOT_MATCH_FILE);
        File temp = new File(context.getCacheDir(), HOT_MATCH_FILE + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(hotMatch);
        } catch (Exception e) {
            LogUtils.e(e);
            temp.delete();
            return;
        }
        temp.renameTo(file);
    }

    /**
     * 读取缓存的首页数据; null when nothing was cached or the cache can't be read.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Serializable> T readHotMatch(Context context) {
        File file = new File(context.getCacheDir(), HOT_MATCH_FILE);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The cast is unchecked, so a caller expecting another type than the one saved fails
            // with ClassCastException at its own assignment, not here.
            return (T) in.readObject();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
