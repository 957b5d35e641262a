// Stand-in for the player framework's bare player layout; it plays like the media view.
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;

public class VideoPatchLayout extends SimpleMediaView {
    public VideoPatchLayout(Context context) {
        super(context);
    }

    public VideoPatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPatchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
