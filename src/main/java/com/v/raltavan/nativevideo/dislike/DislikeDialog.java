/*
 * Dialog listing dislike reasons for one ad payload. Reasons come from the "dislike" array in
 * AdConfig2's config, plus a report entry when AdReportManager has report tags. Picking a row, or
 * a tag on the report row, calls AdActionHandler.onSelected and then dismisses the dialog. show
 * notifies the handler through onCancel and dismiss through onShow; DislikeImpl maps those calls
 * onto its own listener.
 */
package com.v.raltavan.nativevideo.dislike;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.v.raltavan.util.ResourceUtil;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.model.FilterWord;
import com.v.raltavan.model.ReportData;
import com.v.raltavan.view.dislike.AdDislikeLayout;
import com.v.raltavan.view.dislike.AdDislikeListView;
import com.v.raltavan.manager.AdReportManager;
import com.v.raltavan.config.AdConfig2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeDialog extends AbstractDislikeDialog {
    private final AdInfo.PayLoad payLoad;
    private AdDislikeLayout dislikeLayout;
    /**
     * Event handler installed by DislikeImpl; null means no events are delivered.
     */
    private AdActionHandler layout;

    public DislikeDialog(Context context, AdInfo.PayLoad payLoad) {
        super(context, ResourceUtil.getStyleId(context, "ad_dislikeDialog_new"));
        this.payLoad = payLoad;
    }

    public void setNativeLayout(AdActionHandler layout) {
        this.layout = layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate inflates the content first, so initViews can look up views.
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        configureWindow();
        initViews();
    }

    @Override
    public int getLayoutId() {
        return ResourceUtil.getLayoutId(getContext(), "ad_dislike_dialog_layout");
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // The dialog is the screen width minus 32dp. At density 3 on a 1080px screen that is 1080
        // - 96 = 984px.
        int screenWidth = ViewUtil.getScreenWidth() - ViewUtil.dp2px(getContext(), 32.0F);
        return new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Dims the content behind the dialog to 80%.
            window.setDimAmount(0.8f);
        }
    }

    private void initViews() {
        dislikeLayout = findViewById(ResourceUtil.getViewId(getContext(), "ad_dislike_layout"));
        setupFilterList(dislikeLayout);
        setupAdapter(dislikeLayout);
    }

    @Override
    public void show() {
        try {
            // Any exception from showing is swallowed, and the handler is notified only if
            // super.show returned normally.
            super.show();
            if (layout != null) {
                layout.onCancel();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss notifies the handler, including the dismiss that follows a selection.
        super.dismiss();
        if (layout != null) {
            layout.onShow();
        }
    }

    private void setupFilterList(View view) {
        if (view == null) {
            return;
        }
        AdDislikeListView listView = view.findViewById(ResourceUtil.getViewId(getContext(), "ad_filer_words_lv"));
        // A plain row click reports the row position with a null ReportData.
        listView.setOnItemClickListener((parent, itemView, position, id) -> onFilterItemClick(parent, itemView, position, id));
    }

    private void onFilterItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        try {
            if (layout != null) {
                layout.onSelected(position, payLoad, null);
            }
            dismiss();
        } catch (Throwable ignored) {

        }
    }

    private void setupAdapter(View dislikeLayoutView) {
        // With no payload or no ad data, the list gets no adapter and stays empty.
        if (dislikeLayoutView == null || payLoad == null || payLoad.getAd_data() == null) {
            return;
        }
        List<FilterWord> filterWordList = loadFilterWords();

        List<ReportData> tags = AdReportManager.INSTANCE.getReportData();
        // The config list replaces the payload's filter words only when it has at least one reason
        // and report tags exist. For example, three config reasons plus tags give four rows, the
        // last being the report entry. In every other case the adapter shows whatever filter words
        // the payload already had.
        if (filterWordList.size() > 0 && tags != null && !tags.isEmpty()) {
            filterWordList.add(new FilterWord("", "举报广告"));
            payLoad.getAd_data().setFilter_words(filterWordList);
        }

        DislikeListAdapter adapter = new DislikeListAdapter(getContext(), payLoad.getAd_data().getFilter_words());
        adapter.setClickListener((position, data) -> onDislikeSelected(position, data));

        AdDislikeListView listView = dislikeLayoutView.findViewById(ResourceUtil.getViewId(getContext(), "ad_filer_words_lv"));
        listView.setAdapter(adapter);
    }

    private void onDislikeSelected(int position, ReportData data) {
        if (layout != null) {
            layout.onSelected(position, payLoad, data);
        }
        dismiss();
    }

    /**
     * Requires the config to contain a "dislike" array. Missing "id" or "name" keys become empty
     * strings through optString.
     */
    private List<FilterWord> loadFilterWords() {
        JSONObject config = AdConfig2.INSTANCE.getConfig();
        List<FilterWord> filterWords = new ArrayList<>();
        JSONArray array = config.optJSONArray("dislike");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            filterWords.add(new FilterWord(item.optString("id"), item.optString("name")));
        }
        return filterWords;
    }
}
