// Stand-in for the mini-app host's entry: opening a schema checks it and records it; no mini app runs.
package com.bytedance.bdp.bdpplatform;

import android.net.Uri;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

public class Bdp {
    private static final Bdp INSTANCE = new Bdp();
    private final List<String> opened = new ArrayList<>();

    public static Bdp getInst() { return INSTANCE; }

    /** True when the schema has a scheme and a host. */
    public synchronized boolean open(String schema) {
        Uri uri = schema == null ? null : Uri.parse(schema);
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) return false;
        opened.add(schema);
        return true;
    }

    public synchronized List<String> getOpened() { return new ArrayList<>(opened); }
}
