/*
 * Fixed-size poster view that combines a snapshot of another view with the current user's avatar
 * and reports when both are in place. loadShareImage starts two independent asynchronous loads.
 * ViewSnapshot captures the target view into the content image, while Glide fetches the avatar, or
 * the avatar step is marked done at once when no user is logged in. Each completion sets its own
 * flag and calls checkReady, which notifies the listener once both flags are 1. The listener must
 * be set before loading for the notice to arrive.
 */
package com.bd.ad.v.game.center.share.gamedetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.common.util.ViewSnapshot;
import com.bd.ad.v.game.center.databinding.ViewShareImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class Share2OtherUserView extends ConstraintLayout {
    public static ChangeQuickRedirect quickRedirect;

    private ViewShareImageBinding binding;
    private Context context;
    private OnAvatarLoadListener avatarListener;
    /**
     * 0 until the avatar step finishes, then 1 whether the avatar loaded or failed.
     */
    private int avatarLoaded = 0;
    /**
     * 0 until the snapshot callback delivers the bitmap, then 1.
     */
    private int imageLoaded = 0;


    public Share2OtherUserView(Context context) {
        super(context);
        initView(context);
    }

    public Share2OtherUserView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public Share2OtherUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * A null listener is ignored, so once set, the listener can be replaced but not cleared.
     */
    public void setOnAvatarLoadListener(OnAvatarLoadListener onAvatarLoadListener){
        if (onAvatarLoadListener != null) {
            this.avatarListener = onAvatarLoadListener;
        }
    }

    public interface OnAvatarLoadListener {

        void onAvatarLoaded();

        void onAvatarLoadFailed();
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 13527).isSupported) {
            return;
        }
        this.context = context;
        // Fixed poster size of 360 by 640 dp, for example 1080 by 1920 px at density 3.
        int width = UIUtil.dip2px(context, 360.0);
        int height = UIUtil.dip2px(context, 640.0);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setBackgroundResource(R.drawable.share_image_bg);
        // attachToRoot is true, so the poster layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_share_image,
                this,
                true
        );
    }

    public void loadShareImage(View targetView) {
        if (PatchProxy.proxy(new Object[]{targetView}, this, quickRedirect, false, 13525).isSupported) {
            return;
        }
        // Either load may finish first; the order does not matter because checkReady waits for
        // both flags.
        ViewSnapshot.takeSnapshot(targetView, new ViewSnapshot.SnapshotListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSnapshot(Bitmap bitmap) {
                if (PatchProxy.proxy(new Object[]{bitmap}, this, quickRedirect, false, 13523).isSupported) {
                    return;
                }
                binding.contentImage.setImageBitmap(bitmap);
                imageLoaded = 1;
                checkReady();
            }
        });
        // With no logged-in user there is no avatar to fetch, so the avatar step counts as done at
        // once and only the snapshot is awaited.
        if (AppContext.getInstance().getCurrentUser() == null) {
            avatarLoaded = 1;
            checkReady();
        } else {
            // Glide.with(this) ties the request to the lifecycle of the screen hosting this view.
            Glide.with(this)
                    .load(AppContext.getInstance().getCurrentUser().avatar)
                    .into(new SimpleTarget<Drawable>() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (PatchProxy.proxy(new Object[]{resource, transition}, this, quickRedirect, false, 13524).isSupported) {
                                return;
                            }
                            binding.avatarImage.setImageDrawable(resource);
                            avatarLoaded = 1;
                            checkReady();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed avatar still counts as finished, so the poster is reported
                            // ready with whatever the avatar image view already holds from the
                            // layout.
                            avatarLoaded = 1;
                            checkReady();
                        }
                    });
        }
    }

    /**
     * Called after each completion. If the avatar arrives first, the flags are 1 and 0 and nothing
     * happens; the snapshot then makes them 1 and 1 and onAvatarLoaded fires. The flags are only
     * ever set to 1 in this class, never reset.
     */
    private void checkReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13526).isSupported) {
            return;
        }
        if (avatarLoaded == 1 && imageLoaded == 1) {
            if (avatarListener != null) {
                avatarListener.onAvatarLoaded();
            }
        } else if (imageLoaded == -1) {
            if (avatarListener != null) {
                avatarListener.onAvatarLoadFailed();
            }
        }
    }
}
