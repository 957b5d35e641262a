/*
 * Base adapter for message lists that wires shared interactions onto rows bound by subclasses.
 * Avatar and nickname taps open the other account's homepage. A row tap marks the message read,
 * follows its url and reports message_item_click. A long press shows a copy/delete popup aligned
 * to the pressed row; its actions report through MessageReporter and act through MessageManager,
 * and the row stays highlighted until the popup closes.
 */
package com.bd.ad.v.game.center.message.architecture;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.VAppUtil.DisplayUtil;
import com.bd.ad.v.game.center.mine.manager.ReviewHomepageManager;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bd.ad.v.game.center.message.report.MessageReporter;
import com.bd.ad.v.game.center.message.core.MessageManager;
import com.bd.ad.v.game.center.message.view.MessagePopupView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class MessageCommonAdapter
        extends BaseQuickAdapter<MessageDetailResponseBean.MessagesDetailBean, BaseViewHolder> {

    public MessageCommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Creates the data binding once per holder when its view is inflated, not on each bind.
        DataBindingUtil.bind(holder.itemView);
    }

    public void bindAvatarClick(MessageDetailResponseBean.MessagesDetailBean item, NiceImageView ivAvatar) {
        ivAvatar.setOnClickListener(v -> onAvatarClick(item, v));
    }

    private void onAvatarClick(MessageDetailResponseBean.MessagesDetailBean item, View view) {
        if (item == null) {
            return;
        }
        // Reply items open the other account's homepage with source message_reply, and like items
        // open the liker's with message_like; the two checks are independent and both run when
        // both parts exist.
        if (item.getReply() != null && item.getReply().otherAccount != null) {
            ReviewHomepageManager.getInstance().openHomepage(getContext(), item.getReply().otherAccount.sdk_open_id, "click_head", "message_reply");
        }
        if (item.getLike() != null && item.getLike().account != null) {
            ReviewHomepageManager.getInstance().openHomepage(getContext(), item.getLike().account.sdk_open_id, "click_head", "message_like");
        }
    }

    public void bindNicknameClick(MessageDetailResponseBean.MessagesDetailBean item, TextView tvNickname) {
        tvNickname.setOnClickListener(v -> onNicknameClick(item, v));
    }

    private void onNicknameClick(MessageDetailResponseBean.MessagesDetailBean item, View view) {
        if (item == null) {
            return;
        }
        // Same routing as the avatar tap, tagged click_nickname.
        if (item.getReply() != null && item.getReply().otherAccount != null) {
            ReviewHomepageManager.getInstance().openHomepage(getContext(), item.getReply().otherAccount.sdk_open_id, "click_nickname", "message_reply");
        }
        if (item.getLike() != null && item.getLike().account != null) {
            ReviewHomepageManager.getInstance().openHomepage(getContext(), item.getLike().account.sdk_open_id, "click_nickname", "message_like");
        }
    }

    /*消息项点击*/
    public void bindItemClick(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean item) {
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(MessageDetailResponseBean.MessagesDetailBean item, View view) {
        // Marks the message read with its current unread flag and type before following item.url;
        // the report sends a null id and title when the item has no system part.
        MessageManager.getInstance().readMessage(item.id, item.isUnRead(), item.getMessageType());
        //消息跳转
        Router.open(getContext(), item.url);
        //消息项点击上报
        EventTracker.get()
                .event("message_item_click")
                .put("message_status", item.readStatus)
                .put("message_type", item.messageType)
                .put("message_id", item.getSystem() == null ? null : item.getSystem().id)
                .put("message_title", item.getSystem() != null ? item.getSystem().header : null)
                .prepare()
                .report();
    }

    public void bindItemLongClick(
            BaseViewHolder holder,
            MessageDetailResponseBean.MessagesDetailBean item,
            View anchorTop,
            View anchorBottom
    ) {
        holder.itemView.setOnLongClickListener(v -> showPopupMenu(holder, item, anchorTop, anchorBottom, v));
    }

    /*弹出popup菜单进行操作*/
    private boolean showPopupMenu(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean item,
                                  View anchorTop, View anchorBottom, View view) {
        // Returning true consumes the long press, even when nothing is shown, so the row's normal
        // click does not also fire.
        if (getContext() == null) return true;

        int position = holder.getAdapterPosition();
        // True when the row is at or above the first fully visible position; e.g. with row 3 the
        // first fully visible, pressing row 3 gives true and row 5 gives false. Any other layout
        // manager gives false.
        boolean showOnTop = getRecyclerView().getLayoutManager() instanceof LinearLayoutManager
                && position <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        MessagePopupView popupView = new MessagePopupView(getContext());
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A transparent background plus a focusable window lets an outside tap dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // System messages get style 2 with copy and delete (reported as copy_del); all other types
        // get style 1, delete only.
        if ("system".equals(item.messageType)) {
            popupView.setMenuStyle(2, showOnTop);
            MessageReporter.reportMenuShow(item, "copy_del");
        } else {
            popupView.setMenuStyle(1, showOnTop);
            MessageReporter.reportMenuShow(item, "delete");
        }
        //复制、删除事件监听
        popupView.setCopyOnClickListener(view1 -> copyMessage(item, popupWindow, view1));
        popupView.setDeleteOnClickListener(view1 -> deleteMessage(item, popupWindow, view1));
        //背景颜色突出对应的item
        holder.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        // Any dismissal, including the one after copy or delete, clears the highlight.
        popupWindow.setOnDismissListener(() -> resetItemBackground(holder));
        //popupWindow指定宽高，使其居中item居中
        measureWithDisplaySize(getRecyclerView(), popupView);
        // The popup is measured first so its size is known here; e.g. a 1080px row and a 300px
        // popup give 540 - 150 = 390, centring the popup across the row.
        int offsetX = holder.itemView.getWidth() / 2 - popupView.getMeasuredWidth() / 2;
        if (showOnTop) {
            // Hangs below anchorBottom, raised 7dp so it overlaps that anchor.
            popupWindow.showAsDropDown(anchorBottom, offsetX, -DisplayUtil.dpToPx(7));
        } else {
            // Raised by its own height minus 7dp, so its bottom lands 7dp below anchorTop's bottom
            // and the menu sits above that anchor.
            popupWindow.showAsDropDown(anchorTop, offsetX,
                    -(popupView.getMeasuredHeight() - DisplayUtil.dpToPx(7)));
        }
        return true;
    }

    /**
     * Reports the copy choice, copies getSystemCopyContent under the clip label V_MESSAGE,
     * confirms with a toast and closes the menu.
     */
    private void copyMessage(MessageDetailResponseBean.MessagesDetailBean item, PopupWindow popupWindow, View v) {
        MessageReporter.reportMenuClick(item, "copy");
        ClipboardUtil.copyText(getContext(), "V_MESSAGE", item.getSystemCopyContent());
        ToastUtils2.show(R.string.u_game_copy_2_clip_suc);
        popupWindow.dismiss();
    }

    private static void deleteMessage(
            MessageDetailResponseBean.MessagesDetailBean item,
            PopupWindow popupWindow,
            View v
    ) {
        MessageReporter.reportMenuClick(item, "delete");
        // The row is not removed here; the fragment drops the row with this id when it handles a
        // delete MessageEvent.
        MessageManager.getInstance().deleteMessage(item.id, item.isUnRead(), item.getMessageType());
        ToastUtils2.show("删除成功");
        popupWindow.dismiss();
    }

    private static void resetItemBackground(BaseViewHolder holder) {
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void measureWithDisplaySize(RecyclerView recyclerView, View target) {
        // Measuring against the display size fills in the popup's measured width and height before
        // it is shown; getDisplay is null until the RecyclerView is attached to a window.
        Display display = recyclerView.getDisplay();
        Point point = new Point();
        display.getSize(point);
        target.measure(point.x, point.y);
    }

}
