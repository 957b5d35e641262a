/*
 * Opens the back camera on a full-screen SurfaceView and feeds each preview frame to a ZXing
 * reader until one decodes. The camera opens only when the permission is granted and the surface
 * exists, so openCamera is tried from surfaceCreated, onResume and the permission result. It is
 * released on pause and when the surface goes away. The finished flag lets finishWith run once, so
 * the first decoded text or error is the only result.
 */
package com.bd.ad.v.game.center.assist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scans a QR code with the back camera. The result goes back in "capture_result" ("success" or
 * the error) and "capture_content" (the decoded text).
 */
public class EasyCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder holder;
    private Camera camera;
    private boolean finished;

    /** Ends the scan with an error text instead of a result. */
    public static void handleError(EasyCaptureActivity activity, String message) {
        // Goes through the same once-only path as a scan result, so it has no effect after a
        // result was set.
        activity.finishWith(message, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
        if (!hasCameraPermission()) {
            // Until the answer arrives in onRequestPermissionsResult, surfaceCreated and onResume
            // skip the camera.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private boolean hasCameraPermission() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            CommonDialog dialog = new CommonDialog(this, new CommonDialog.CommonDialogBuilder()
                    .setTitle("需要相机权限")
                    .setMessage("扫码需要相机权限，请在设置中开启"));
            dialog.setButtonClickListener(new CameraPermissionClickListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared so onResume cannot open the camera on a surface that is gone; the
        // camera reopens on the next surfaceCreated.
        this.holder = null;
        releaseCamera();
    }

    private void openCamera() {
        // Prevents a second open when onResume and surfaceCreated both fire, and prevents opening
        // before a surface exists.
        if (camera != null || holder == null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back camera; the next call then throws
            // and lands in the catch.
            camera = Camera.open();
            // Rotates only the on-screen preview; the bytes passed to onPreviewFrame keep the
            // sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases whatever opened before the failure, then ends with an error text.
            releaseCamera();
            finishWith("相机打开失败", null);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Decodes each preview frame until one holds a code. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames can still arrive after a result until the camera is released.
        if (finished) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Reads the whole frame, uncropped, as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            finishWith("success", result.getText());
        } catch (ReaderException e) {
            // No code in this frame; the next one is tried.
        } finally {
            // Runs after every frame, decoded or not, so decodeWithState starts fresh on the next
            // one.
            reader.reset();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            openCamera();
        }
    }

    private void finishWith(String result, String content) {
        if (finished) {
            return;
        }
        finished = true;
        Intent data = new Intent();
        data.putExtra("capture_result", result);
        data.putExtra("capture_content", content);
        // RESULT_OK is set for errors too, so callers tell the cases apart by capture_result.
        setResult(RESULT_OK, data);
        finish();
    }
}
