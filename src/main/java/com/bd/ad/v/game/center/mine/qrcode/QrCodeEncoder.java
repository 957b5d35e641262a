package com.bd.ad.v.game.center.mine.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Draws QR codes off the main thread and hands the bitmap back on it. After release no further
 * result is delivered.
 */
public class QrCodeEncoder {

    public interface QrCodeCallback {
        void onEncodeSuccess(Bitmap bitmap);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean released;

    /** [margin] is the quiet zone in modules around the code. Empty content or size gives no result. */
    public void encode(String content, int width, int height, int margin, QrCodeCallback callback) {
        if (released || TextUtils.isEmpty(content) || width <= 0 || height <= 0 || callback == null) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = encodeBitmap(content, width, height, margin);
            if (bitmap != null) {
                MainThreadHandler.getInstance().post(() -> {
                    if (!released) {
                        callback.onEncodeSuccess(bitmap);
                    }
                });
            }
        });
    }

    /** Black modules on white; null when the content does not fit a QR code. */
    public static Bitmap encodeBitmap(String content, int width, int height, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            VLog.e("QrCodeEncoder", "encode failed: " + e.getMessage());
            return null;
        }
    }

    /** Drops pending work and any result still on its way. */
    public void release() {
        released = true;
        executor.shutdownNow();
    }
}
