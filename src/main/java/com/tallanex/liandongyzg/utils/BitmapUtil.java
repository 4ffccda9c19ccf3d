/*
 * Measures image files and shrinks images before upload. samplingRateCompress decodes the source
 * at a reduced sample size and writes the result as a JPEG to the given file. When decoding or
 * writing fails, it returns the source path instead.
 */
package com.tallanex.liandongyzg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 上传前的图片大小与压缩
 */
public class BitmapUtil {

    /**
     * 文件大小（字节）
     */
    public static long getFileSize(File file) throws Exception {
        // A missing file raises FileNotFoundException carrying its absolute path, rather than the
        // 0 that File.length would give.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return file.length();
    }

    /**
     * 以采样率 scale 缩小图片并存为 jpg 文件，返回新文件路径；失败时返回原路径
     */
    public static String samplingRateCompress(String path, File file, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Zero or negative scale becomes 1, and the decoder rounds other values down to a power of
        // two, so 4 turns 4000x3000 into 1000x750.
        options.inSampleSize = Math.max(1, scale);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
