package com.bytedance.bdp.service.plug.image.picasso;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;

/** Loads the image at the options' url into their target view, when that is an ImageView. */
public class PicassoImageLoader {

    public static void loadImage(Context context, BdpLoadImageOptions options) {
        if (context == null || options == null || !(options.targetView instanceof ImageView)) {
            return;
        }
        Glide.with(context).load(options.url).into((ImageView) options.targetView);
    }
}
