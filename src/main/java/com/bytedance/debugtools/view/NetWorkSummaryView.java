/*
 * Shows four lines of totals over the network records held by NetMonitorManager: the count, the
 * failures, and the body sizes sent and received. The text is recomputed from scratch each time
 * the view is attached to a window and whenever refresh is called. Nothing is kept between calls.
 */
package com.bytedance.debugtools.view;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.debugtools.format.FormatUtils;
import com.bytedance.debugtools.manager.NetMonitorManager;
import com.bytedance.debugtools.model.ADDebugNetModel;

import java.util.List;

/** Totals of the recorded network calls: how many, how many failed, and the bytes sent and received. */
public class NetWorkSummaryView extends TextView {

    public NetWorkSummaryView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    /** Recounts the records kept by NetMonitorManager. */
    public void refresh() {
        List<ADDebugNetModel> records = NetMonitorManager.Companion.getInstance().getRecords();
        int failed = 0;
        long sent = 0;
        long received = 0;
        for (ADDebugNetModel record : records) {
            ADDebugNetModel.RequestRecord request = record.getRequest();
            ADDebugNetModel.ResponseRecord response = record.getResponse();
            // Sizes are string lengths, so they count characters rather than encoded bytes. A
            // missing request or body adds nothing.
            if (request != null && request.getBody() != null && request.getBody().length() > 0) {
                sent += request.getBody().length();
            }
            // A record counts as failed when it has no response or its status is outside 200 to
            // 299. For example, a 304 or a record with no response both count.
            if (response == null || response.getStatus() < 200 || response.getStatus() >= 300) {
                failed++;
            }
            if (response != null && response.getBody() != null && response.getBody().length() > 0) {
                received += response.getBody().length();
            }
        }
        setText("Requests: " + records.size() + "\nFailed: " + failed
                + "\nSent: " + FormatUtils.formatByteSize(sent, false)
                + "\nReceived: " + FormatUtils.formatByteSize(received, false));
    }
}
