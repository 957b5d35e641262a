package com.bd.ad.v.game.center.message;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.message.adapter.LikeMessageAdapter;
import com.bd.ad.v.game.center.message.adapter.ReplyMessageAdapter;
import com.bd.ad.v.game.center.message.adapter.SystemMessageAdapter;
import com.bd.ad.v.game.center.message.architecture.MessageCommonAdapter;
import com.bd.ad.v.game.center.message.architecture.MessageCommonFragment;

/** A page of the message center: the messages of one type. */
public class MessageListFragment extends MessageCommonFragment<MessageCommonAdapter, MessageListViewModel> {

    private static final String ARG_TYPE = "message_type";

    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private String getType() {
        return getArguments() == null ? null : getArguments().getString(ARG_TYPE);
    }

    /** The adapter of the page's type: replies, likes, or else notifications. */
    @Override
    public MessageCommonAdapter dispatchPosition() {
        String type = getType();
        if (MessageCenterActivity.TYPES[0].equals(type)) {
            return new ReplyMessageAdapter();
        }
        if (MessageCenterActivity.TYPES[1].equals(type)) {
            return new LikeMessageAdapter();
        }
        return new SystemMessageAdapter();
    }

    @Override
    public MessageListViewModel createViewModel() {
        MessageListViewModel viewModel = new ViewModelProvider(this).get(MessageListViewModel.class);
        viewModel.setType(getType());
        return viewModel;
    }
}
