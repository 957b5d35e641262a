/*
 * Lists the network records from NetMonitorManager, one text row per call, and opens
 * NetMonitorDetailActivity when a row is tapped. The records list and the adapter rows are built
 * in the same order, so a tapped position indexes the record behind it. refresh rebuilds both
 * lists and runs each time the view is attached.
 */
package com.bytedance.debugtools.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.debugtools.activity.NetMonitorDetailActivity;
import com.bytedance.debugtools.format.FormatUtils;
import com.bytedance.debugtools.manager.NetMonitorManager;
import com.bytedance.debugtools.model.ADDebugNetModel;

import java.util.ArrayList;
import java.util.List;

/** The recorded network calls, one line each; a tap opens the call's detail page. */
public class NetworkListView extends ListView {
    private final List<ADDebugNetModel> records = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public NetworkListView(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), NetMonitorDetailActivity.class);
            // The detail page receives the record's URL under the "record" extra, not the record
            // itself.
            intent.putExtra("record", records.get(position).getUrl());
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    /** Reloads the records kept by NetMonitorManager. */
    public void refresh() {
        // The view keeps its own list of the manager's records, so positions stay matched to rows
        // until the next refresh.
        records.clear();
        records.addAll(NetMonitorManager.Companion.getInstance().getRecords());
        adapter.clear();
        for (ADDebugNetModel record : records) {
            ADDebugNetModel.RequestRecord request = record.getRequest();
            ADDebugNetModel.ResponseRecord response = record.getResponse();
            // A row reads like "<time>  200  GET <url>". "-" marks a missing response, and the
            // method and URL are left out when no request was recorded.
            adapter.add(FormatUtils.formatTime(record.getStartTime()) + "  "
                    + (response == null ? "-" : String.valueOf(response.getStatus())) + "  "
                    + (request == null ? "" : request.getMethod() + " " + request.getUrl()));
        }
        adapter.notifyDataSetChanged();
    }
}
