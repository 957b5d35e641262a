/*
 * Shows the items passed in the launching intent in a preview pager and lets the user save the
 * current network image to device storage. onCreate fills the adapter from the intent bundle and
 * shows the download button when the first item's URI is a network URL. A click checks
 * write-storage permission, asking for it under request code 36864 and retrying in
 * onRequestPermissionsResult once it is granted. downloadCurrentItem loads the URL through Glide
 * and lists it in pendingUrls so repeated taps start only one load. A bitmap result is written as
 * a JPEG and added to the gallery, while a GIF is copied from Glide's disk cache on a worker
 * thread, and each outcome ends in a success or failure message.
 */
package com.bd.ad.vmatisse.matisse.internal.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.utils.AppSettingsOpener;
import com.bd.ad.vmatisse.matisse.internal.utils.MessageHelper;
import com.bd.ad.vmatisse.matisse.internal.utils.ToastBuilder;
import com.bd.ad.vmatisse.matisse.ui.CustomConfirmDialogBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.common.utility.io.IOUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PreviewAndDownloadActivity extends BasePreviewActivity {
    /**
     * patchRedirect is passed to every PatchProxy.proxy call below. Whenever that call reports
     * isSupported, the method returns at once, with the proxied result where it has one, and skips
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;


    /**
     * URLs whose Glide load has started but not yet reported ready or failed. downloadCurrentItem
     * skips a URL already listed, and the listener removes it on either outcome, so the same URL
     * can be downloaded again afterward.
     */
    private List<String> pendingUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18169).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // When downloadLayout is null, all of the setup below is skipped, including the adapter
        // contents and the download listener.
        if (downloadLayout == null) {
           return;
        }
        downloadLayout.setVisibility(View.VISIBLE);
        // Items here are only previewed and saved, so the selection check and the apply button are
        // hidden.
        checkView.setVisibility(View.GONE);
        applyButton.setVisibility(View.GONE);
        Bundle selectedCollectionBundle = getIntent().getBundleExtra("extra_default_bundle");
        // Both keys must be present in the launching intent, and the list must hold at least one
        // item, because selected.get(0) is read below.
        List<Item> selected = selectedCollectionBundle.getParcelableArrayList("state_selection");
        adapter.addAll(selected);
        adapter.notifyDataSetChanged();
        int currentSelection = getIntent().getIntExtra("CURRENT_SELECTION", 0);
        pager.setCurrentItem(currentSelection);

        // Only the first item decides whether the download button appears. For example, with a
        // network first item and a local second item, the button stays visible on both pages, and
        // downloadCurrentItem checks the current item again.
        String url = selected.get(0).uri.toString();
        boolean networkUri = URLUtil.isNetworkUrl(url);
        if (networkUri) {
            downloadButton.setVisibility(View.VISIBLE);
        }
        downloadButton.setOnClickListener(view -> onDownloadClicked(view));
        // The indicator counts from 1, so a CURRENT_SELECTION of 0 is shown as position 1.
        updatePositionIndicator(currentSelection + 1);
    }

    private void onDownloadClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18180).isSupported) {
            return;
        }
        // With the permission already held the download starts at once; otherwise the answer
        // arrives in onRequestPermissionsResult, which matches the same request code 36864.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            downloadCurrentItem();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    36864
            );
        }
    }

    private void downloadCurrentItem() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18176).isSupported) {
            return;
        }
        // The item is taken from selectedCollection at the pager's current index, so it follows
        // whichever page is showing when the download starts.
        Item item = selectedCollection.getItems().get(pager.getCurrentItem());
        boolean networkUri = URLUtil.isNetworkUrl(item.uri.toString());
        if (networkUri) {
            String url = item.uri.toString();
            // A second tap while the same URL is still loading returns here without starting
            // another request.
            if (pendingUrls.contains(url)) return;
            pendingUrls.add(url);
            Glide.with(this)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 18164);
                            if (result.isSupported) {
                                return (Boolean) result.result;
                            }
                            // A load failure shows the failure message and frees the URL for
                            // another attempt. Returning false lets Glide also pass the failure on
                            // to the target.
                            showDownloadResult(false);
                            pendingUrls.remove(url);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 18165);
                            if (result.isSupported) {
                                return (Boolean) result.result;
                            }
                            // The URL is removed here, before the target runs, so the pending
                            // guard covers only the load and not the save that follows. Returning
                            // false lets Glide deliver the drawable to the target below.
                            pendingUrls.remove(url);
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Drawable>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (PatchProxy.proxy(new Object[]{resource, transition}, this, patchRedirect, false, 18163).isSupported) {
                                return;
                            }
                            // Saving is skipped when the activity is finishing, or on API 17 and
                            // above when it is already destroyed, because isDestroyed does not
                            // exist below that level.
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                                    && isDestroyed()) || isFinishing()) {
                                return;
                            }
                            // The drawable's type picks the save path. A BitmapDrawable is written
                            // directly, a GifDrawable is fetched again as the cached original file
                            // so its frames are kept, and any other type is reported as a failure.
                            if (resource instanceof BitmapDrawable) {
                                saveBitmapToGallery(((BitmapDrawable) resource).getBitmap());
                            } else if (resource instanceof GifDrawable) {
                                saveGifAsync(url);
                            } else {
                                showDownloadResult(false);
                            }
                        }
                    });
        } else {
            // A URI that is not a network URL is not copied anywhere; it is reported as a success
            // right away.
            showDownloadResult(true);
        }
    }

    /**
     * Blocks until Glide has the URL's original-size data in its disk cache, then returns that
     * file's absolute path. It returns null when the wait is interrupted or the load fails.
     * saveGifAsync calls it from a worker thread because cf.get() waits for the download.
     */
    private String fetchCachedFilePath(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 18173);
        if (result.isSupported) {
            return (String) result.result;
        }
        String path = null;
        FutureTarget<File> cf = Glide
                .with(this)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            File cacheFile = cf.get();
            path = cacheFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Copies originPath to targetPath in 1444-byte chunks and does nothing when the source file
     * does not exist. Any exception is printed and swallowed, so callers learn the outcome only by
     * inspecting the target file, as saveGifAsync does by comparing lengths.
     */
    public void copyFile(String originPath, String targetPath) {
        if (PatchProxy.proxy(new Object[]{originPath, targetPath}, this, patchRedirect, false, 18174).isSupported) {
            return;
        }

        int bytesum = 0;
        int byteread = 0;
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            File originFile = new File(originPath);
            if (originFile.exists()) { //文件存在时
                inStream = new FileInputStream(originPath); //读入原文件
                fs = new FileOutputStream(targetPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both streams again so they are released when a read or
            // write throws partway through. Either stream may still be null if the failure came
            // earlier.
            IOUtils.close(inStream);
            IOUtils.close(fs);
        }
    }

    /**
     * Maps true to the success message and false to the failure message. Callers on worker threads
     * reach it through runOnUiThread.
     */
    private void showDownloadResult(boolean downloadResult) {
        if (PatchProxy.proxy(new Object[]{new Byte(downloadResult ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 18170).isSupported) {
            return;
        }
        if (downloadResult) {
            MessageHelper.showMessage(this, R.string.preview_download_success, MessageHelper.SUCCESS_TYPE);
        } else {
            MessageHelper.showMessage(this, R.string.preview_download_failed, MessageHelper.FAILURE_TYPE);
        }
    }

    private void saveGifAsync(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 18181).isSupported) {
            return;
        }
        new Thread(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18166).isSupported) {
                    return;
                }
                // The target sits in the external storage root and is named by the current
                // millisecond count plus .gif.
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".gif";
                String path = fetchCachedFilePath(url);
                copyFile(path, savePath);
                // Success needs a cache path and a target file whose length equals the cached
                // file's. For a 52,000-byte cached GIF, a copy that stopped at 50,540 bytes counts
                // as failed.
                final boolean saved = path != null && new File(savePath).exists()
                        && new File(savePath).length() == new File(path).length();
                runOnUiThread(() -> showDownloadResult(saved));
                System.out.println("保存地址；" + savePath);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(savePath));
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }).start();
    }

    /**
     * Writes the bitmap as a JPEG to <external storage>/<package>/images/<millis>.jpg. It then
     * inserts the file into the system gallery, and scans it only when that insert returns null.
     * A null bitmap does nothing.
     */
    public void saveBitmapToGallery(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 18178).isSupported) {
            return;
        }
        if(bitmap == null){
            return;
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File dir = new File(Environment.getExternalStorageDirectory(), getPackageName());
        File dir2 = new File(dir, "images");
        File file = null;
        // mkdirs returns false when the folder already exists, so isDirectory is checked as well.
        // Either way the file is placed in the images folder.
        if (dir2.mkdirs() || dir2.isDirectory()) {
            file = new File(dir2, fileName);
        } else {
            // Retries creating the same folder and reports a failed save if that still fails.
            file = new File(dir2, fileName);
            if (!file.getParentFile().exists()) {//如果不存在就创建文件夹
                boolean success = file.getParentFile().mkdirs();//创建文件夹
                if (!success) {
                    runOnUiThread(() -> showDownloadResult(false));
                    return;//文件夹创建不成功时返回
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is the top of the 0–100 JPEG range. On an exception the failure message
            // is shown and gallery insertion is skipped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            VLog.e("PreviewAndDownloadActivity","文件流异常！" + e.getMessage());
            runOnUiThread(() -> showDownloadResult(false));
            return;
        }
        String insertedUrl;
        try {
            // insertImage decodes the saved file again, which can throw OutOfMemoryError for a
            // large image. That case shows the out-of-memory hint instead of the generic failure,
            // and any other exception shows the failure message.
            insertedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        }catch (OutOfMemoryError e){
            runOnUiThread(() -> {
                showOomToast();
            });
            return;
        }catch (Exception e){
            VLog.e("PreviewAndDownloadActivity","插入系统图库异常！" + e.getMessage());
            e.printStackTrace();
            runOnUiThread(() -> showDownloadResult(false));
            return;
        }
        // Success is reported once the JPEG is written and insertImage did not throw, even when it
        // returned null.
        runOnUiThread(() -> showDownloadResult(true));
        // insertImage already stored a gallery copy, so the original file is scanned only when
        // that insert returned null.
        if (insertedUrl != null) {
            return;
        }
        // From KitKat on, the file itself is scanned and the resulting content URI is broadcast.
        // Older versions broadcast ACTION_MEDIA_MOUNTED for the images folder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    if (PatchProxy.proxy(new Object[]{path, uri}, this, patchRedirect, false, 18167).isSupported) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }
    }


    /**
     * Shown when gallery insertion runs out of memory, using the short toast length.
     */
    private void showOomToast() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18171).isSupported) {
            return;
        }
        ToastBuilder.create(
                this,
                getString(R.string.u_app_oom_hint),
                Toast.LENGTH_SHORT
        ).show();
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, patchRedirect, false, 18172).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request code sent by onDownloadClicked is handled here; other codes go only to
        // the superclass.
        if (requestCode == 36864) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                downloadCurrentItem();
            } else {
                // When the system will no longer show a rationale, typically after the user chose
                // not to be asked again, a dialog offers to open the app settings. Otherwise the
                // denial passes without any message.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        PreviewAndDownloadActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
                    CustomConfirmDialogBuilder
                            .create(this)
                            .setTitle(R.string.permission_request_title)
                            .setMessage(R.string.permission_request_content)
                            .setLeftButton(R.string.u_cancel, null)
                            .setRightButton(R.string.permission_request_right_btn, new View.OnClickListener() {
                                public static ChangeQuickRedirect patchRedirect;

                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18168).isSupported) {
                                        return;
                                    }
                                    AppSettingsOpener.openAppSettings(PreviewAndDownloadActivity.this);
                                }
                            })
                            .show();
                }
            }
        }
    }
}
