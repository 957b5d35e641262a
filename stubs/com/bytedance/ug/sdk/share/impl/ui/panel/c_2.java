// Stand-in for the share SDK's panel: takes the content, item rows and listener, and shows them.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import com.bytedance.ug.sdk.share.api.panel.b_2;

import java.util.List;

public interface c_2 {
    void a(b_2 content, List<List<com.bytedance.ug.sdk.share.api.panel.a_2>> rows, a_2 listener);

    /** Shows the progress view. */
    void a();

    /** Hides the progress view. */
    void b();

    void show();

    void dismiss();

    /** What the panel reports back. */
    interface a_2 {
        /** An item was clicked. */
        void a(com.bytedance.ug.sdk.share.api.panel.a_2 item);

        /** The panel was dismissed. */
        void a();
    }
}
