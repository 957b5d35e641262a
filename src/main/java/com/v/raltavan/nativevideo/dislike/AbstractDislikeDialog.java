/*
 * Base dialog that inflates a subclass-supplied layout in onCreate and sets it as its content,
 * using layout params also supplied by the subclass.
 */
package com.v.raltavan.nativevideo.dislike;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.base.log.VLog;

public abstract class AbstractDislikeDialog extends Dialog {
    private View contentView;

    public AbstractDislikeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        try {
            // Inflating with a null root means the sizing comes only from createLayoutParams. If
            // inflation throws, the dialog ends up with no content view, and a subclass's
            // findViewById calls then return null.
            this.contentView = inflater.inflate(this.getLayoutId(), (ViewGroup) null);
        } catch (Exception e) {
            VLog.e("AdDislikeDialogAbstract", "getLayoutId 布局文件 id 可能异常, 请检查");
            return;
        }

        if (this.contentView == null) {
            return;
        }

        ViewGroup.LayoutParams params = this.createLayoutParams();

        if (params == null) {
            // Falls back to MATCH_PARENT in both directions.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Runs only when inflation produced a view. Subclasses calling super.onCreate first can
        // then find their views.
        setContentView(contentView, params);
    }

    @Override
    public void show() {
        super.show();
    }

    public abstract int getLayoutId();

    public abstract ViewGroup.LayoutParams createLayoutParams();
}
