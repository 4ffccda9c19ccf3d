/*
 * Encodes text as a 500-pixel ZXing QR code at the highest error correction and paints the module
 * matrix into an ARGB bitmap. When the given resource decodes, it is drawn in the centre as a
 * logo.
 */
package com.tallanex.liandongyzg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）
 */
public class QrCodeUtils {

    private static final int QR_SIZE = 500;

    /**
     * 生成中间带图标的二维码
     *
     * @param logoResId 中间图标的图片资源，读不到时不画图标
     */
    public static Bitmap Create2DCode2(String content, Context context, int logoResId) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // 分享页传入的文字已把 UTF-8 字节逐个换成 ISO-8859-1 字符：不给字符集，ZXing 按 ISO-8859-1 原样写出这些字节，
        // 扫码端读作 UTF-8；只有 ISO-8859-1 写不出的文字才按 UTF-8 编码
        if (!StandardCharsets.ISO_8859_1.newEncoder().canEncode(content)) {
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        }
        // Level H keeps the symbol readable with roughly 30% of its modules damaged, which is what
        // lets the logo cover the centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of one module leaves only a thin quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        // QRCodeWriter scales the symbol up to the requested 500 x 500, so the bitmap takes its
        // size from the matrix rather than from the constant.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and the rest opaque white, with matrix column x
                // and row y written into row-major pixels.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoResId);
        if (logo != null) {
            // 图标占二维码宽度的 1/5，纠错级别 H 可以容纳
            int size = width / 5;
            // With width 500 the logo is 100 px square at (200, 200), the exact centre.
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
