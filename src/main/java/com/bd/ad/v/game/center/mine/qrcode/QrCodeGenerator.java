package com.bd.ad.v.game.center.mine.qrcode;

import android.graphics.Bitmap;

/** Makes a square QR code without margin; a cancelled generator delivers nothing more. */
public class QrCodeGenerator {

    public interface OnGeneratedListener {
        void onGenerated(Bitmap bitmap);
    }

    private final QrCodeEncoder encoder = new QrCodeEncoder();

    public void generate(String content, int size, OnGeneratedListener listener) {
        encoder.encode(content, size, size, 0, listener::onGenerated);
    }

    public void cancel() {
        encoder.release();
    }
}
