/*
 * Binds a list of AddGroupBean.Content entries to data-bound rows built from
 * item_dialog_add_group, each row with a join button. onItemViewHolderCreated attaches a binding
 * to each new row, so convert can fetch it, set the content and wire the button. A join click
 * triggers the JOIN_QQ_GROUP mission event, opens the content's router through ClipboardUtil,
 * finishes the host Activity if it is still running, and sends the join_qq_click tracking event
 * with the group number.
 */
package com.bd.ad.v.game.center.view.dialog.activity.addgroup;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.databinding.ItemDialogAddGroupBinding;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddGroupAdapter extends BaseQuickAdapter<AddGroupBean.Content, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    public AddGroupAdapter(List<AddGroupBean.Content> data,Activity activity) {
        super(R.layout.item_dialog_add_group, data);
        this.activity = activity;
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        if (PatchProxy.proxy(new Object[]{holder, viewType}, this, changeQuickRedirect, false, 33192).isSupported) {
            return;
        }
        // Binding once per created holder lets holder.getBinding in convert find the data binding
        // for the row.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder holder, AddGroupBean.Content content) {
        if (PatchProxy.proxy(new Object[]{holder, content}, this, changeQuickRedirect, false, 33191).isSupported) {
            return;
        }
        ItemDialogAddGroupBinding binding = (ItemDialogAddGroupBinding) holder.getBinding();
        // Rows with no content or no binding are left unbound and get no click listener.
        if (content == null || binding == null) {
            return;
        }
        binding.setContent(content);
        binding.joinButton.setOnClickListener(view -> onJoinQqGroupClick(content,view));
    }

    private void onJoinQqGroupClick(AddGroupBean.Content content, View view) {
        if (PatchProxy.proxy(new Object[]{content, view}, this, changeQuickRedirect, false, 33190).isSupported) {
            return;
        }
        MissionEventManager.getInstance().triggerEvent("JOIN_QQ_GROUP", content.number);
        ClipboardUtil.openRouter(activity,content.router);
        // The host Activity is finished only if it is non-null and not already finishing; the
        // tracking event below is sent either way.
        if (activity!=null && !activity.isFinishing()){
            activity.finish();
        }
        EventTracker.obtain().event("join_qq_click").param("qq_group_id", content.number).toApplog().toThirdParty()
                .toServer().send();
    }


}
