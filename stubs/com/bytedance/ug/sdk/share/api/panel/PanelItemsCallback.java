// Stand-in for the share SDK's hook that lets the app change the panel's item rows before showing.
package com.bytedance.ug.sdk.share.api.panel;

import com.bytedance.ug.sdk.share.impl.ui.panel.c_2;

import java.util.List;

public interface PanelItemsCallback {
    void a(c_2 panel, List<List<a_2>> rows);
}
