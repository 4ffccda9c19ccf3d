/*
 * Uses the app's private files directory on external storage, and falls back to the internal files
 * directory when getExternalFilesDir returns null because that storage is unavailable.
 */
package com.tallanex.liandongyzg.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录
 */
public class FileManager {

    /**
     * 应用主目录：外部存储上的应用目录，不可用时为内部目录
     */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
