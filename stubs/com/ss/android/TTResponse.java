// Stand-in for the account SDK's HTTP response: url, status, headers and body.
package com.ss.android;

import java.util.List;

public class TTResponse {
    public final String url;
    public final int status;
    public final List<TTHeader> headers;
    public final String body;

    public TTResponse(String url, int status, List<TTHeader> headers, String body) {
        this.url = url;
        this.status = status;
        this.headers = headers;
        this.body = body;
    }
}
