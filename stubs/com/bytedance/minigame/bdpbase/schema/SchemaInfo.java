// Stand-in for the mini-game host's schema parser: a scheme, host and query parameters.
package com.bytedance.minigame.bdpbase.schema;

import android.net.Uri;
import android.text.TextUtils;

public class SchemaInfo {
    private final Uri uri;

    private SchemaInfo(Uri uri) { this.uri = uri; }

    public static SchemaInfo parseWithException(String schema) throws IllegalArgumentException {
        Uri uri = schema == null ? null : Uri.parse(schema);
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            throw new IllegalArgumentException("bad schema: " + schema);
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("app_id"))) throw new IllegalArgumentException("no app_id: " + schema);
        return new SchemaInfo(uri);
    }

    public String getAppId() { return uri.getQueryParameter("app_id"); }

    public String getHost() { return uri.getHost(); }

    public String toSchema() { return uri.toString(); }
}
