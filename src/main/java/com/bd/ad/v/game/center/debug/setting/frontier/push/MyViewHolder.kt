package com.bd.ad.v.game.center.debug.setting.frontier.push

import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.VItemDebugFrontierPushMsgLayoutBinding

/** Row of the push message list, holding its binding. */
class MyViewHolder(val binding: VItemDebugFrontierPushMsgLayoutBinding) : RecyclerView.ViewHolder(binding.root)
