package com.telvavex.telvavex_android_framework.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Creates the folder with any missing parents; true when it exists afterwards.
     */
    public static boolean makeDirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
