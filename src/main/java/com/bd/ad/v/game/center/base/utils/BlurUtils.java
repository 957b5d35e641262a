package com.bd.ad.v.game.center.base.utils;

import android.graphics.Bitmap;

/**
 * Blurs a picture: scales it down, runs a box blur, and hands back the small blurred copy.
 */
public class BlurUtils {

    /** radius in pixels of the scaled copy; scale is how many times smaller the copy is. */
    public static Bitmap blur(Bitmap source, int radius, int scale) {
        if (source == null) {
            return null;
        }
        int w = Math.max(1, source.getWidth() / Math.max(1, scale));
        int h = Math.max(1, source.getHeight() / Math.max(1, scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.max(1, Math.min(radius, Math.max(w, h) / 2));
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, r, true);
        boxBlur(tmp, pixels, w, h, r, false);
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
