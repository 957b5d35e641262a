package com.bd.ad.v.game.center.debug.setting.config

import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.VItemDebugSettingConfigLayoutBinding

/** Row of the settings config list, holding its binding. */
class MyViewHolder(val binding: VItemDebugSettingConfigLayoutBinding) : RecyclerView.ViewHolder(binding.root)
