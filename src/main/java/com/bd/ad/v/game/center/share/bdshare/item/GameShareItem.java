/*
 * Draws a 720 by 1280 picture of a game, with its name, score and link on a background taken from
 * the game's icon color, and saves it to the photo album when a() runs. a() builds a new bitmap
 * with draw() and hands it to ShareImageSaver, whose result, delivered on the main thread, picks
 * the toast text. The invite code from the params map, when present, follows the link on the
 * bottom line.
 */
package com.bd.ad.v.game.center.share.bdshare.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.func.share.bdshare.CustomShareChanelType;
import com.bd.ad.v.game.center.func.share.bdshare.model.ShareGameInfo;
import com.bd.ad.v.game.center.share.gamedetail.ShareImageSaver;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.a_2;

import java.util.Map;

/**
 * Share panel item that draws a picture of the game (name, score and link on the game's color)
 * and saves it to the album.
 */
public class GameShareItem implements a_2 {
    /**
     * Text is centered at WIDTH / 2 = 360, and each line's y is a fraction of HEIGHT: 0.4 puts the
     * name at 512, 0.5 the score at 640 and 0.9 the link at 1152.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    private final ShareGameInfo gameInfo;
    private final Map<String, String> params;

    public GameShareItem(ShareGameInfo gameInfo, Map<String, String> params) {
        this.gameInfo = gameInfo;
        this.params = params;
    }

    @Override
    public String b() {
        return "生成图片";
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public Object e() {
        return CustomShareChanelType.GENERATE_PIC;
    }

    @Override
    public void a(Context context, View view, ShareContent content) {
        // The toast tells whether the album insert succeeded.
        ShareImageSaver.saveToAlbum(draw(), success ->
                ToastUtils2.show(success ? "图片已保存到相册" : "图片保存失败，请稍后重试"));
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(parseColor(gameInfo.getIconColor()));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(64);
        canvas.drawText(gameInfo.getName() == null ? "" : gameInfo.getName(), WIDTH / 2f, HEIGHT * 0.4f, paint);
        paint.setTextSize(48);
        // A null or empty score skips that line and leaves a gap between the name and the link.
        // Otherwise "分" is appended to the score, so "8.5" draws as "8.5分".
        if (!TextUtils.isEmpty(gameInfo.getScore())) {
            canvas.drawText(gameInfo.getScore() + "分", WIDTH / 2f, HEIGHT * 0.5f, paint);
        }
        paint.setTextSize(28);
        String code = params == null ? null : params.get("code");
        String link = gameInfo.getUrl() == null ? "" : gameInfo.getUrl();
        // With no params map, or an empty "code", the bottom line is the link alone; otherwise it
        // is the link, a space and the code.
        canvas.drawText(TextUtils.isEmpty(code) ? link : link + " " + code, WIDTH / 2f, HEIGHT * 0.9f, paint);
        return bitmap;
    }

    /**
     * Falls back to dark gray for a null, empty or unparsable color, because Color.parseColor
     * throws IllegalArgumentException on a format it does not know.
     */
    private static int parseColor(String color) {
        try {
            return TextUtils.isEmpty(color) ? Color.DKGRAY : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.DKGRAY;
        }
    }
}
