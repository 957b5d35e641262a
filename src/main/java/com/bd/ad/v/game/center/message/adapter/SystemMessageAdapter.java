package com.bd.ad.v.game.center.message.adapter;

import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The list of notifications: each one's header and text. */
public class SystemMessageAdapter extends MessageCommonAdapter {

    public SystemMessageAdapter() {
        super(R.layout.item_message_system_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetailResponseBean.MessagesDetailBean item) {
        MessageDetailResponseBean.SystemBean system = item.getSystem();
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        tvTitle.setText(system == null ? null : system.header);
        tvContent.setText(system == null ? null : system.content);
        bindItemClick(holder, item);
        bindItemLongClick(holder, item, tvTitle, tvContent);
    }
}
