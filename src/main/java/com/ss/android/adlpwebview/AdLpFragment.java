/*
 * Hosts an ad landing page in a fragment: it inflates a layout, places one AdLpWebView in the body
 * slot, and binds a JS bridge manager to that view and to the fragment lifecycle. The base class
 * drives setup from onActivityCreated. It reads the web view through getAdWebView and the host
 * through createHostCallback, which returns an inner callback exposing this fragment's view,
 * activity, context and view models. loadUrlOnActivityCreated either restores saved history or
 * loads the view model's URL with merged headers. The web view field outlives view recreation, so
 * the same instance is detached and re-added each time onViewCreated runs.
 */
package com.ss.android.adlpwebview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.adlpwebview.ctx.host.VisualHostCallback;
import com.ss.android.adlpwebview.jsb.bridge.AdLpPageBridgeModule;
import com.ss.android.adlpwebview.jsb.bridge.BridgeModuleManager;
import com.ss.android.adlpwebview.utils.UiUtils;
import com.ss.android.adlpwebview.web.AdLpWebView;
import com.ss.android.adwebview.R;
import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AdLpFragment extends BaseAdLpFragment {
    private static final String TAG = "AdLpFragment";
    /**
     * Created once and kept across view teardown; onViewCreated reuses it instead of building a
     * new one.
     */
    private AdLpWebView mWebView;
    /**
     * Rebuilt on every onViewCreated for the current web view and nulled only in onDestroy, so it
     * can be non-null while no view exists.
     */
    protected BridgeModuleManager mBridgeModuleManager;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // A subclass layout from getLayoutRes must still contain a ViewGroup with id
        // adlp_slot_body, because onViewCreated adds the web view to it without a null check.
        int layoutRes = getLayoutRes();
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup body = view.findViewById(R.id.adlp_slot_body);
        if (mWebView == null) {
            mWebView = createWebView(view.getContext());
        }
        // After a view recreation the retained web view can still sit in the old tree's body;
        // detaching it first lets addView succeed, since a view that already has a parent cannot
        // be added again.
        UiUtils.removeViewFromParent(mWebView);
        body.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A new manager is made on each view creation; initBridgeModule, called later from the
        // base class's onActivityCreated, registers modules on it, so it must exist by then.
        mBridgeModuleManager = new BridgeModuleManager(mWebView, getLifecycle());
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns early without a web view. With saved state it only restores the back/forward list
     * and loads nothing, so the page comes back from the WebView's own state; without saved state
     * it loads the view model's URL. getAdLpCtx must already be set, which the base class does in
     * onActivityCreated.
     */
    protected final void loadUrlOnActivityCreated(final Bundle savedInstanceState) {
        final AdLpWebView webView = getAdWebView();
        if (webView == null) {
            return;
        }
        if (savedInstanceState != null) {
            final WebBackForwardList history = webView.restoreState(savedInstanceState);
            // The restored history is only turned into JSON and logged in debuggable builds; for
            // example, two restored entries log as an array of two objects, each with a title and
            // a url.
            if (history != null && AdWebViewBaseGlobalInfo.isDebuggable()) {
                List<Map<String, String>> mapList = new ArrayList<>();
                for (int i = 0; i < history.getSize(); i++) {
                    final Map<String, String> map = new HashMap<>();
                    WebHistoryItem item = history.getItemAtIndex(i);
                    map.put("title", item.getTitle());
                    map.put("url", item.getUrl());
                    mapList.add(map);
                }
                try {
                    JSONArray array = new JSONArray(mapList);
                    AdWebViewBaseGlobalInfo.getLogger().v(TAG, "restored history: " + array.toString(2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Headers are built fresh for each load: the view model's extra headers go in first, then
        // getCustomHeader may add entries or overwrite ones with the same key.
        Map<String, String> headers = new HashMap<>();
        final AdLpViewModel viewModel = getAdLpCtx().getViewModel();
        if (viewModel == null) {
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, "HostCallback#getViewModel returns null");
            return;
        }
        if (viewModel.mAdditionalHttpHeaders != null) {
            headers.putAll(viewModel.mAdditionalHttpHeaders);
        }
        getCustomHeader(viewModel.mUrl, headers);
        webView.loadUrl(viewModel.mUrl, headers);
    }

    /**
     * Subclasses fill the passed map in place; the default adds nothing, so only the view model's
     * headers are sent.
     */
    protected void getCustomHeader(final String url, Map<String, String> headers) {
        // 获取自定义的headers
    }

    @Override
    protected void initBridgeModule() {
        // Runs from the base class after web settings are applied and relies on the manager
        // created in onViewCreated.
        mBridgeModuleManager.registerJsBridgeWithWebView(new AdLpPageBridgeModule());
    }

    @Override
    public AdLpWebView getAdWebView() {
        return mWebView;
    }

    protected int getLayoutRes() {
        return R.layout.adlp_fragment_adlp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bridges tied to the view that is going away; a fresh manager is made if the
        // view is created again.
        if (mBridgeModuleManager != null) {
            mBridgeModuleManager.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBridgeModuleManager != null) {
            mBridgeModuleManager.onDestroy();
        }
        // Nulled after release so the fragment holds no manager once it is destroyed.
        mBridgeModuleManager = null;
    }


    // region createUtil
    protected AdLpWebView createWebView(Context context) {
        // Called only when no web view exists yet, with the first view's context; subclasses can
        // return their own AdLpWebView.
        return new AdLpWebView(context);
    }
    // endregion

    @Override
    protected VisualHostCallback createHostCallback() {
        return new InnerHostCallback();
    }

    /**
     * Every method reads live fragment state, so results change as the view and the activity come
     * and go.
     */
    private class InnerHostCallback extends VisualHostCallback {
        @Override
        public boolean hasView() {
            return AdLpFragment.this.getView() != null;
        }

        @Override
        public boolean isFinishing() {
            final FragmentActivity activity = AdLpFragment.this.getActivity();
            // A missing activity counts as finishing, so a detached fragment is reported as
            // closing.
            return activity == null || activity.isFinishing();
        }

        @Override
        public void close() {
            // Closing finishes the whole host activity, not just this fragment.
            FragmentActivity activity = AdLpFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public Context getContext() {
            return AdLpFragment.this.getContext();
        }

        @Override
        public WebView getWebView() {
            return AdLpFragment.this.getAdWebView();
        }

        @Override
        public <T extends View> T findViewById(final int id) {
            // Searches the fragment's view first and then falls back to the whole activity, so ids
            // outside the fragment can be found; with no fragment view it returns null even if the
            // activity has that id.
            if (!hasView()) {
                return null;
            }
            final View view = AdLpFragment.this.getView();
            final View found = view != null
                    ? view.findViewById(id)
                    : null;
            if (found != null) {
                return (T) found;
            }
            final FragmentActivity activity = AdLpFragment.this.getActivity();
            return activity != null
                    ? activity.findViewById(id)
                    : (T) found;
        }

        @Override
        public <VM extends ViewModel> VM getViewModel(
                Class<VM> modelClass,
                ViewModelProvider.Factory factory
        ) {
            // Only AdLpViewModel gets the argument-based factory; because providers cache per
            // owner and class, this returns the instance created in initGlobalModel. Other classes
            // use the default factory, and any passed factory is ignored.
            if (modelClass.equals(AdLpViewModel.class)) {
                if (factory == null) {
                    factory = new AdLpViewModel.Factory(AdLpFragment.this.getArguments());
                }

                return ViewModelProviders.of(AdLpFragment.this, factory).get(modelClass);
            }
            return ViewModelProviders.of(AdLpFragment.this).get(modelClass);
        }
    }
}
