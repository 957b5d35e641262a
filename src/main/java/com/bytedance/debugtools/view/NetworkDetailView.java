/*
 * Shows one side of a recorded call in a scrolling column of two text views. The first view holds
 * a summary: the first line, then the headers. The second holds the body as laid out by
 * BodyTextRenderer. Callers pick the side with showRequest or showResponse. Each call rewrites the
 * summary, but the body view is written only when the record has a body.
 */
package com.bytedance.debugtools.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.debugtools.format.BodyTextRenderer;
import com.bytedance.debugtools.model.ADDebugNetModel;
import com.bytedance.retrofit2.client.Header;

import java.util.List;

/** The request or the response of one recorded network call: its first line, headers and body. */
public class NetworkDetailView extends ScrollView {
    private final TextView summaryView;
    private final TextView bodyView;

    public NetworkDetailView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        summaryView = new TextView(context);
        bodyView = new TextView(context);
        content.addView(summaryView);
        content.addView(bodyView);
        addView(content);
    }

    public void showRequest(ADDebugNetModel.RequestRecord request) {
        // With no request, only the summary is set, and the body view keeps whatever it held
        // before.
        if (request == null) {
            summaryView.setText("no request recorded");
            return;
        }
        // The summary reads like "GET <url>", followed by one "Name: value" line per header.
        summaryView.setText(request.getMethod() + " " + request.getUrl() + "\n" + headersText(request.getHeaders()));
        if (request.getBody() != null) {
            BodyTextRenderer.renderRequestBody(request.getBody(), bodyView);
        }
    }

    public void showResponse(ADDebugNetModel.ResponseRecord response) {
        // With no response, only the summary is set, and the body view keeps whatever it held
        // before.
        if (response == null) {
            summaryView.setText("no response recorded");
            return;
        }
        // For example "404 Not Found", then the headers.
        summaryView.setText(response.getStatus() + " " + response.getReason() + "\n" + headersText(response.getHeaders()));
        if (response.getBody() != null) {
            BodyTextRenderer.renderResponseBody(response.getBody(), bodyView);
        }
    }

    /**
     * Each header line ends with a newline, so the text ends with one. An empty header list gives
     * an empty string.
     */
    private static String headersText(List<Header> headers) {
        StringBuilder text = new StringBuilder();
        for (Header header : headers) {
            text.append(header.getName()).append(": ").append(header.getValue()).append('\n');
        }
        return text.toString();
    }
}
