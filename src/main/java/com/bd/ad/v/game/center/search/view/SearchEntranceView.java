/*
 * Search box view that inflates its layout into itself and shows the process-wide
 * SearchUtils.searchPrefix, or a fixed placeholder when that is empty. setSearchWord fills the
 * shared prefix only while it is still empty, so the first non-empty word stays until other code
 * clears it. Registering a listener immediately reports whether this is the first check on a new
 * calendar day. That check also records today's date in AppSettingsStore.
 */
package com.bd.ad.v.game.center.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.utils.SearchUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchEntranceView extends LinearLayout {

    /**
     * The argument passed is the result of shouldRefresh at registration time.
     */
    public interface DataChangeListener {

        void onDataChange(boolean glance);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    //上次刷新搜索词的日期，格式 yyyyMMdd
    private final String refreshTimeKey = "search_word_refresh_time";

    TextView searchWordView;
    LinearLayout container;

    DataChangeListener listener;

    public SearchEntranceView(Context context) {
        this(context, null);
    }

    public SearchEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28682).isSupported) {
            return;
        }
        // The layout is attached to this view, so root is this LinearLayout and the lookups find
        // the inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.v_search_entrance, this, true);
        searchWordView = root.findViewById(R.id.tv_search_word);
        container = root.findViewById(R.id.ll_search_entrance_container);
        updateSearchWordText();   //更新搜索词的展示
    }

    public void setSearchEntranceBackground(int resid) {
        if (PatchProxy.proxy(new Object[]{resid}, this, changeQuickRedirect, false, 28684).isSupported) {
            return;
        }
        // The background is applied to the inner container, not to this view.
        container.setBackgroundResource(resid);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        if (PatchProxy.proxy(new Object[]{dataChangeListener}, this, changeQuickRedirect, false, 28681).isSupported) {
            return;
        }
        this.listener = dataChangeListener;
        // Called right away, so the listener must be non-null. It fires only here, never on later
        // word changes.
        dataChangeListener.onDataChange(shouldRefresh());
    }

    /**
     * Dates are compared as yyyyMMdd integers, so any later day gives a positive difference. The
     * first call of a day stores today and returns true, and later calls that day return false.
     * With nothing stored, the default 0 makes the first call true, while a stored value ahead of
     * today gives false.
     */
    private boolean shouldRefresh() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28679);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        long now = System.currentTimeMillis();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            int currentTime = Integer.parseInt(simpleDateFormat.format(new Date(now)));
            int lastTime = AppSettingsStore.getDefault().getInt(refreshTimeKey, 0);
            int diff = currentTime - lastTime;
            if (diff > 0) {
                // update last refresh time
                AppSettingsStore.getDefault().putInt(refreshTimeKey, currentTime);
                return true;
            }
            return false;
        } catch (Throwable throwable) {

        }
        // Reached only when formatting, parsing or the settings store throws. Nothing is stored in
        // that case, so the next call checks again.
        return true;
    }

    public void setSearchWord(String searchWord) {
        if (PatchProxy.proxy(new Object[]{searchWord}, this, changeQuickRedirect, false, 28683).isSupported) {
            return;
        }
        // Only an empty shared prefix is replaced; a non-empty one keeps its value and the
        // argument is ignored.
        if (TextUtils.isEmpty(SearchUtils.searchPrefix)) {
            SearchUtils.searchPrefix = searchWord;

        }
        updateSearchWordText();
        invalidate();
    }

    private void updateSearchWordText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28680).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(SearchUtils.searchPrefix)) {
            searchWordView.setText("搜索");
        } else {
            searchWordView.setText(SearchUtils.searchPrefix);
        }
    }
}
