package com.bd.ad.v.game.center.share.gamedetail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.func.share.bdshare.ShareInitializer;

/**
 * Copies share text and saves share pictures for the game share dialogs.
 */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public interface ShareCallback {
        void onSuccess();

        void onFailure();
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /** Sets up sharing (once) while the share info of a game loads, before its share dialog opens. */
    public void init(Context context, long gameId) {
        if (context == null) {
            return;
        }
        VLog.d("share_game", "share init for game " + gameId);
        ShareInitializer.init((Application) context.getApplicationContext());
    }

    /** Puts the share text followed by the link on the clipboard. */
    public void copyShareText(Activity activity, String url, String text) {
        copyText(activity, TextUtils.isEmpty(text) ? url : text + " " + url, "");
    }

    /** Puts the text on the clipboard under the given label. */
    public void copyText(Activity activity, String text, String label) {
        if (activity == null || text == null) {
            return;
        }
        ClipboardUtil.copyText(activity, label, text);
    }

    /** Copies the share text, then saves a picture of the view to the album. */
    public void saveShareImage(Activity activity, String url, String text, View view, ShareCallback callback) {
        copyShareText(activity, url, text);
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ShareImageSaver.saveToAlbum(bitmap, success -> {
            if (callback == null) {
                return;
            }
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }
}
