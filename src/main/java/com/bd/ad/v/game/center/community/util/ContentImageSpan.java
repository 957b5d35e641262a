/*
 * Supplies the Drawable for AlignedDrawableSpan in priority order: the Drawable given to the
 * constructor, then an image decoded from uri, then resource resId from context. The shown
 * constructors set only the Drawable and the alignment.
 */
package com.bd.ad.v.game.center.community.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.InputStream;

public class ContentImageSpan extends AlignedDrawableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable drawable;
    private Context context;
    private int resId;
    private Uri uri;

    public ContentImageSpan(Drawable drawable) {
        // Alignment 0 falls into AlignedDrawableSpan's default, bottom-aligned case.
        this(drawable, 0);
    }

    public ContentImageSpan(Drawable drawable, int yAlign) {
        super(yAlign);
        this.drawable = drawable;
    }

    @Override
    public Drawable loadDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12790);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Drawable d = null;
        if (this.drawable != null) {
            // A given Drawable is returned as is; its bounds are not reset here.
            return this.drawable;
        } else {
            if (uri != null) {
                Bitmap bitmap = null;
                InputStream is = null;
                try {
                    is =
                            context.getContentResolver().openInputStream(uri);
                    // Bounds are set to the intrinsic size because the parent measures and places
                    // the image by its bounds. If a step throws before the return, the exception
                    // is logged and d, null or the BitmapDrawable, falls through to the final
                    // return; the stream is closed only on success.
                    bitmap = BitmapFactory.decodeStream(is);
                    d = new BitmapDrawable(context.getResources(), bitmap);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    is.close();
                    return d;
                } catch (Exception e) {
                    Log.e("ImageSpan", "Failed to loaded content " + uri, e);
                }

            } else {
                try {
                    // If getDrawable throws, as for an unknown id, the error is logged and null is
                    // returned.
                    d = context.getDrawable(resId);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                } catch (Exception e) {
                    Log.e("ImageSpan", "Unable to find resource: " + resId);
                }
            }
        }

        // a drawable created before the failure is still handed back
        return d;
    }
}
