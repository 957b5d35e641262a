/*
 * Shows a bottom sheet where the user picks image or video publishing for a game within a
 * community. The static show call asks ActionGate whether "publish_post" is allowed, and the sheet
 * is built only in the callback, showAfterCheck. That callback hands the game, context and
 * community id to the new sheet through its setters before displaying it. Each publish button
 * starts the matching publish activity, logs a choice event and dismisses the sheet; the video
 * path first waits for PluginLoaderHelper to ensure a common plugin. Every event goes through
 * createEvent, which reads the game, so each event call is guarded by a null check on gameSummary.
 */
package com.bd.ad.v.game.center.community.publish.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.ActionGate;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.community.publish.BasePublishActivity;
import com.bd.ad.v.game.center.community.publish.PublishImageActivity;
import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.databinding.ViewPublishTypeSelectBinding;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.PluginLoaderHelper;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublishTypeSelectView extends BaseBottomSheetDialogFragment {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Set only through setGameAndContext, and only when both the game and the context are
     * non-null.
     */
    private Context context;
    private GameSummaryBean gameSummary;
    private ViewPublishTypeSelectBinding binding;
    private String communityId;

    /**
     * Does not display anything itself: the sheet appears later, and only if the action check
     * passes its callback a true value.
     */
    public static void show(Context context, GameSummaryBean gameSummaryBeanInput, String community_id, FragmentManager fragmentManager) {
        if (PatchProxy.proxy(new Object[]{context, gameSummaryBeanInput, community_id, fragmentManager}, null, changeRedirect, true, 12763).isSupported) {
            return;
        }

        // The lambda returns the Unit from showAfterCheck, which satisfies the Kotlin function
        // type the callback expects.
        ActionGate.checkAction(context, "publish_post", gameSummaryBeanInput, ableToAction ->
                showAfterCheck(fragmentManager, gameSummaryBeanInput, context, community_id, ableToAction));
    }

    /**
     * Returns null rather than a Unit instance whenever it runs its own body, so callers must not
     * rely on the result.
     */
    private static kotlin.Unit showAfterCheck(FragmentManager fragmentManager, GameSummaryBean gameSummaryBeanInput, Context context, String community_id, Boolean ableToAction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, gameSummaryBeanInput, context, community_id, ableToAction}, null, changeRedirect, true, 12765);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        // A null answer counts the same as false, because Boolean.TRUE.equals(null) is false.
        if (!Boolean.TRUE.equals(ableToAction)) {
            return null;
        }
        // DialogFragment.show commits a fragment transaction, and a commit after state is saved
        // throws, so the sheet is silently skipped in that case and when the manager is destroyed.
        if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            return null;
        }
        // If normalization yields null, setGameAndContext ignores it, and onStart later dismisses
        // the sheet.
        GameSummaryBean gameSummaryBean = BasePublishActivity.normalizeGameSummary(gameSummaryBeanInput);
        PublishTypeSelectView bottomSheetDialogFragment = new PublishTypeSelectView();
        bottomSheetDialogFragment.setGameAndContext(gameSummaryBean, context);
        bottomSheetDialogFragment.setCommunityId(community_id);
        bottomSheetDialogFragment.show(fragmentManager, "");
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 12764);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.view_publish_type_select, container, true);
        binding.imageButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 12755).isSupported) {
                    return;
                }

                // Both the activity launch and the event need a game and a context, and
                // createEvent dereferences gameSummary; dismiss runs either way.
                if (gameSummary != null && context != null) {
                    PublishImageActivity.start(context, gameSummary, communityId);
                    createEvent("content_publish_type_choose")
                            .addParam("group_type", "image")
                            .prepare()
                            .send();
                }
                dismiss();
            }
        });
        binding.videoButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 12757).isSupported) {
                    return;
                }
                // The video activity starts only once the callback's invoke runs, so the sheet
                // stays open until the plugin step calls back.
                PluginLoaderHelper.ensureCommonPlugin(true, new Function0<Unit>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public Unit invoke() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12756);
                        if (proxy.isSupported) {
                            return (Unit) proxy.result;
                        }
                        if (gameSummary != null && context != null) {
                            PublishVideoActivity.startFromGame(context, gameSummary, communityId);
                            createEvent("content_publish_type_choose")
                                    .addParam("group_type", "video")
                                    .prepare()
                                    .send();
                        }
                        // Dismissal happens inside the callback, so a callback that never arrives
                        // leaves the sheet showing.
                        dismiss();
                        return null;
                    }
                });
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 12758).isSupported) {
                    return;
                }
                dismiss();
            }
        });

        // Maps the community list mode onto the event's "mode" value: 0 gives "large", 1 gives
        // "small", and null or any other value leaves mode null.
        Integer layoutMode = CommunityHomeFragment.getListShowMode().getValue();
        String mode = null;
        if (layoutMode != null) {
            if (layoutMode == 0) {
                mode = "large";
            } else if (layoutMode == 1) {
                mode = "small";
            }
        }

        // The open event is logged only when a game was set, because createEvent reads its id and
        // name.
        if (gameSummary != null) {
            createEvent("content_publish_click")
                    .addParam("mode", mode)
                    .prepare()
                    .send();
        }

        return binding.getRoot();

    }

    /**
     * Precondition: gameSummary must be non-null. The builder carries the event name, the
     * community id (which may be null), the game id and name, and the common params; callers add
     * more params, then call prepare and send.
     */
    private EventTracker.EventBuilder createEvent(String eventName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eventName}, this, changeRedirect, false, 12759);
        if (proxy.isSupported) {
            return (EventTracker.EventBuilder) proxy.result;
        }

        return EventTracker.newBuilder()
                .setEvent(eventName)
                .addParam("community_id", communityId)
                .addParam("game_id", gameSummary.getId())
                .addParam("game_name", gameSummary.getName())
                .addCommonParams()
                .build();
    }

    /**
     * If either argument is null, both fields keep their earlier values, which are null on a fresh
     * sheet.
     */
    public void setGameAndContext(GameSummaryBean gameSummaryBean, Context context) {
        if (gameSummaryBean == null || context == null) {
            return;
        }
        this.gameSummary = gameSummaryBean;
        this.context = context;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12761).isSupported) {
            return;
        }
        // Without a game the sheet closes at once, but super.onStart still runs afterwards.
        if (gameSummary == null) {
            dismiss();
        }

        super.onStart();
    }

    @Override
    public int getPeekHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12760);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // The collapsed height is a fixed 264dp, converted to pixels.
        return DensityUtils.dpToPx(264.0F);
    }
}
