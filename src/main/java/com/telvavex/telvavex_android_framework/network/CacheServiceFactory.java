/*
 * Holds a cache directory for a Context, either given by the caller or resolved on demand.
 * getDefaultCacheFile picks the external cache dir when external storage is mounted, uses a
 * package-named path under /mnt/sdcard when that dir is null, and otherwise uses the internal
 * cache dir. It then creates an RxCache subdirectory there and stores it as the current cache
 * file.
 */
package com.telvavex.telvavex_android_framework.network;

import android.content.Context;
import android.os.Environment;

import com.telvavex.telvavex_android_framework.utils.FileUtils;

import java.io.File;

public class CacheServiceFactory {

    public static class CacheServiceConfig {
        private File mCacheFile;
        private Context mContext;

        public CacheServiceConfig(Context mContext) {
            this.mContext = mContext;
        }

        // 使用外部File指向缓存目录
        public CacheServiceConfig(Context mContext, File mCacheFile) {
            this.mContext = mContext;
            this.mCacheFile = mCacheFile;
        }

        /**
         * Returns null until a directory is passed in or getDefaultCacheFile has run; this getter
         * never resolves one itself.
         */
        public File getCacheFile() {
            return mCacheFile;
        }

        private String getCacheFilePath(Context context) {
            return "/mnt/sdcard/" + context.getPackageName();
        }

        private File getCacheFile(Context context) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = context.getExternalCacheDir();
                if (file == null) {
                    file = new File(getCacheFilePath(context));
                    FileUtils.makeDirs(file);
                }
                return file;
            } else {
                return context.getCacheDir();
            }
        }

        private File provideRxCacheDirectory(File cacheDir) {
            File rxCacheDirectory = new File(cacheDir, "RxCache");
            FileUtils.makeDirs(rxCacheDirectory);
            return rxCacheDirectory;
        }

        public File getDefaultCacheFile() {
            // Recomputes on every call and overwrites any file set earlier through the constructor
            // or setCacheFile.
            return this.mCacheFile = provideRxCacheDirectory(getCacheFile(mContext));
        }

        public void setCacheFile(File mCacheFile) {
            this.mCacheFile = mCacheFile;
        }

    }
}
