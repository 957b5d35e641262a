// Stand-in for the player framework's media view: the player layout that a page's video context tracks.
package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleMediaView extends VideoPatchLayout {
    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
