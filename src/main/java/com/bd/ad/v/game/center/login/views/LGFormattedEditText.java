/*
 * Keeps a phone number field grouped 3-4-4 while the user types. Each edit strips all spaces and
 * puts them back in, and a flag stops the watcher from reacting to its own rewrite. getRealText
 * removes the spaces again for callers.
 */
package com.bd.ad.v.game.center.login.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bd.ad.v.game.center.common.simple.SimpleTextWatcher;

/**
 * Phone number input shown in groups ("138 0013 8000"); getRealText gives the digits alone.
 */
public class LGFormattedEditText extends AppCompatEditText {
    /**
     * True only while afterTextChanged rewrites the text, so the nested change callback that
     * s.replace triggers returns at once instead of recursing.
     */
    private boolean formatting;

    public LGFormattedEditText(Context context) {
        super(context);
        addTextChangedListener(new GroupWatcher());
    }

    public LGFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new GroupWatcher());
    }

    public LGFormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new GroupWatcher());
    }

    /** The text without the grouping spaces. */
    public String getRealText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    /** Puts a space after the third and the seventh character: 3-4-4. */
    private final class GroupWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String plain = s.toString().replace(" ", "");
            StringBuilder grouped = new StringBuilder(plain);
            // Inserting at 7 before 3 keeps index 7 inside the plain digits; "13800138000" becomes
            // "1380013 8000", then "138 0013 8000", while "138" stays unspaced.
            if (grouped.length() > 7) {
                grouped.insert(7, ' ');
            }
            if (grouped.length() > 3) {
                grouped.insert(3, ' ');
            }
            if (!grouped.toString().equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), grouped);
                formatting = false;
            }
        }
    }
}
