// Stand-in for the mini-app host's image load request.
package com.bytedance.bdp.serviceapi.defaults.ui.model;

import android.view.View;

public class BdpLoadImageOptions {
    public String url;
    public View targetView;

    public BdpLoadImageOptions(String url, View targetView) {
        this.url = url;
        this.targetView = targetView;
    }
}
