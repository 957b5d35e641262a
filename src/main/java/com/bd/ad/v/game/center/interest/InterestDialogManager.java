/*
 * Fetches the game categories and offers them as interests to pick, marking those whose ids were
 * stored by an earlier pick. Each successful load replaces the options list under its lock, and
 * readers get copies. submitInterests stores the picked ids as a comma-joined string with a picked
 * flag, then updates the red dot and scrolls the bound feed to its top. Stored ids are read only
 * while a load runs, so a submit does not change the flags of options already loaded.
 */
package com.bd.ad.v.game.center.interest;

import android.text.TextUtils;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.classify.model.bean.GetCategoryListResult;
import com.bd.ad.v.game.center.home.settings.HomeCommonConfig;
import com.bd.ad.v.game.center.home.settings.IHomeSettings;
import com.bd.ad.v.game.center.interest.model.InterestInfo;
import com.bd.ad.v.game.center.model.CategoryBean;
import com.bytedance.news.common.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Loads the interests a user can pick (the game categories) for the interest selector and keeps the
 * picks. There is no endpoint for the picks, so they are stored in SharedPreferences.
 */
public final class InterestDialogManager {

    /**
     * Set to true on each successful submit; nothing in this class reads it.
     */
    private static final String KEY_INTEREST_PICKED = "interest_picked";

    /**
     * Comma-separated ids, for example "3,15,42".
     */
    private static final String KEY_INTEREST_IDS = "interest_selected_ids";

    private static final InterestDialogManager INSTANCE = new InterestDialogManager();

    /**
     * Guarded by its own monitor and swapped whole on each successful load.
     */
    private final List<InterestInfo> options = new ArrayList<>();

    private InterestDialogManager() {
    }

    public static InterestDialogManager getInstance() {
        return INSTANCE;
    }

    /** Whether the feed refreshes on its own once interests are picked (home common config). */
    public boolean isEnabled() {
        IHomeSettings settings = SettingsManager.obtain(IHomeSettings.class);
        HomeCommonConfig config = settings == null ? null : settings.homeCommonConfig();
        // False when the settings, the config or the flag is missing; Boolean.TRUE.equals also
        // turns a null flag into false.
        return config != null && Boolean.TRUE.equals(config.getAutoRefreshAfterSelectedInterest());
    }

    /**
     * Loads the interest options: onLoading runs first, then onResult gets true when there are
     * options to pick from.
     */
    public void show(Function0<Unit> onLoading, Function1<? super Boolean, Unit> onResult) {
        // Runs on the caller's thread before the request is sent.
        if (onLoading != null) {
            onLoading.invoke();
        }
        VHttpUtils.create(API.class).getClassifyCategoryList()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<GetCategoryListResult>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<GetCategoryListResult> model) {
                        GetCategoryListResult result = model == null ? null : model.getData();
                        // A null body or null data clears the options, so onResult gets false.
                        setOptions(result == null ? null : result.getList());
                        if (onResult != null) {
                            onResult.invoke(!getOptions().isEmpty());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A failed request keeps the options from the previous load.
                        if (onResult != null) {
                            onResult.invoke(false);
                        }
                    }
                });
    }

    private void setOptions(List<CategoryBean> categories) {
        // Read once per load: a stored "3,15" marks categories 3 and 15 as selected.
        Set<Long> picked = getSelectedIds();
        List<InterestInfo> list = new ArrayList<>();
        if (categories != null) {
            for (CategoryBean category : categories) {
                InterestInfo info = new InterestInfo();
                info.setId(category.getId());
                info.setName(category.getName());
                info.setSelected(picked.contains(category.getId()));
                list.add(info);
            }
        }
        // The list is built outside the lock and swapped in under it, so readers never see a
        // half-filled list.
        synchronized (options) {
            options.clear();
            options.addAll(list);
        }
    }

    /** The options of the last successful load. */
    public List<InterestInfo> getOptions() {
        synchronized (options) {
            // The copy is taken under the lock; callers get a snapshot they cannot modify, and
            // later loads leave it unchanged.
            return Collections.unmodifiableList(new ArrayList<>(options));
        }
    }

    /** Ids of the interests the user picked last. */
    public Set<Long> getSelectedIds() {
        Set<Long> ids = new HashSet<>();
        // No stored value gives an empty set.
        String stored = SpUtils.getString(KEY_INTEREST_IDS, "");
        if (!TextUtils.isEmpty(stored)) {
            for (String id : stored.split(",")) {
                try {
                    // "3,x,15" yields {3, 15}; repeated ids collapse into one entry in the set.
                    ids.add(Long.parseLong(id));
                } catch (NumberFormatException ignored) {
                    // skips a damaged entry
                }
            }
        }
        return ids;
    }

    /**
     * Stores the picked interests: onStart runs first, then onSuccess, or onError with a code and a
     * message when nothing was picked.
     */
    public void submitInterests(List<InterestInfo> interests, Function0<Unit> onStart, Function0<Unit> onSuccess,
                                Function2<? super Integer, ? super String, Unit> onError) {
        if (onStart != null) {
            onStart.invoke();
        }
        // Null entries are skipped; repeated ids are kept here but collapse when read back.
        List<String> ids = new ArrayList<>();
        if (interests != null) {
            for (InterestInfo info : interests) {
                if (info != null) {
                    ids.add(String.valueOf(info.getId()));
                }
            }
        }
        // An empty or all-null list reports -1, stores nothing and never calls onSuccess.
        if (ids.isEmpty()) {
            if (onError != null) {
                onError.invoke(-1, "请至少选择一个兴趣");
            }
            return;
        }
        // The ids are written before the flag, and the red dot and the feed scroll follow only
        // after both are stored.
        SpUtils.putString(KEY_INTEREST_IDS, TextUtils.join(",", ids));
        SpUtils.putBoolean(KEY_INTEREST_PICKED, true);
        InterestRedDotManager.init();
        // Scrolls the bound feed list to its top if it is still attached.
        InterestManager.onInterestsSubmitted();
        if (onSuccess != null) {
            onSuccess.invoke();
        }
    }
}
