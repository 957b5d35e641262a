package com.bd.ad.v.game.center.login.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number input shown in groups ("138 0013 8000"); getRealText gives the digits alone.
 */
public class LGFormattedEditText extends AppCompatEditText {

    public LGFormattedEditText(Context context) {
        super(context);
    }

    public LGFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGFormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text without the grouping spaces. */
    public String getRealText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }
}
