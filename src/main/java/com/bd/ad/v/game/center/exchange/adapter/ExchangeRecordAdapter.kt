/*
 * Shows a list of exchange orders, copied into the adapter on each setData, with the reward's
 * image and name, the total price and the trade time. The time goes through ExchangeTimeHelper,
 * which reads it as epoch seconds and formats it as "yyyy-MM-dd HH:mm:ss" in the device's default
 * time zone. Row clicks go to the ItemClickListener with the order and its position.
 */
package com.bd.ad.v.game.center.exchange.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.databinding.ItemExchangeRecordBinding
import com.bd.ad.v.game.center.exchange.ExchangeTimeHelper
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.ItemClickListener

/** One row per exchange order: the reward, the coins paid and the order time. */
class ExchangeRecordAdapter : RecyclerView.Adapter<ExchangeRecordAdapter.Holder>() {

    private val orders = mutableListOf<ExchangeOrder>()
    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /** Replaces the whole list; null clears it. */
    fun setData(list: List<ExchangeOrder>?) {
        orders.clear()
        list?.let { orders.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position gives null rather than throwing.
     */
    fun getItem(position: Int): ExchangeOrder? = orders.getOrNull(position)

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemExchangeRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = orders[position]
        val binding = holder.binding
        // An order without sku info shows no name, and loadImage gets a null url.
        BindingAdapter.loadImage(binding.ivImage, order.sku?.image)
        binding.tvName.text = order.sku?.name
        binding.tvPrice.text = order.totalPrice.toString()
        binding.tvTime.text = ExchangeTimeHelper.formatTime(order.tradeTime)
        // The position goes along as the extra value.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, order, position) }
        binding.executePendingBindings()
    }

    class Holder(val binding: ItemExchangeRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
