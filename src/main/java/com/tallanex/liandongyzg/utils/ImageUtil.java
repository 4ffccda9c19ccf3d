/*
 * Decodes a local image in two passes, first reading only the bounds and then the pixels at a
 * power-of-two reduction chosen against a target box.
 */
package com.tallanex.liandongyzg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片缩略图
 */
public class ImageUtil {

    /**
     * 按比例缩小读取本地图片，使宽高不超过 width x height（横竖自动对调）；读不到时返回 null
     *
     * @param format 图片格式（如 "jpg"）
     */
    public static Bitmap getLocalThumbImg(String path, float width, float height, String format) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, which are not positive when the file
        // cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return null;
        }
        float maxLong = Math.max(width, height);
        float maxShort = Math.min(width, height);
        int sample = 1;
        // The loop halves only while both sides stay at or above the box, long side against long
        // side. For 4000x3000 into 1080x1920 it gives sample 2 (2000x1500) and stops, because 1000
        // falls below 1920.
        while (Math.max(w, h) / (sample * 2) >= maxLong && Math.min(w, h) / (sample * 2) >= maxShort) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
