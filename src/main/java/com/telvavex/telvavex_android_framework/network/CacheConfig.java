/*
 * Static helpers that choose a cache directory, preferring the app's external cache dir when
 * external storage is mounted, and that create an RxCache subdirectory inside a given directory.
 */
package com.telvavex.telvavex_android_framework.network;

import android.content.Context;
import android.os.Environment;

import com.telvavex.telvavex_android_framework.utils.FileUtils;

import java.io.File;

public class CacheConfig {

    public static String getCacheFilePath(Context context) {
        return "/mnt/sdcard/" + context.getPackageName();
    }

    public static File getCacheFile(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalCacheDir();
            // getExternalCacheDir can return null; the path is then /mnt/sdcard/ plus the package
            // name, so package a.b gives /mnt/sdcard/a.b, which is created.
            if (file == null) {
                file = new File(getCacheFilePath(context));
                FileUtils.makeDirs(file);
            }
            return file;
        } else {
            // When external storage is not mounted, the internal cache dir is used instead.
            return context.getCacheDir();
        }
    }

    public static File provideRxCacheDirectory(File cacheDir) {
        File rxCacheDirectory = new File(cacheDir, "RxCache");
        FileUtils.makeDirs(rxCacheDirectory);
        return rxCacheDirectory;
    }

}
