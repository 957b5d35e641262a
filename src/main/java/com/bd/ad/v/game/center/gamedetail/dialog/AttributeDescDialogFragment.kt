/*
 * Shows a list of game attributes in a full-width dialog pinned to the bottom of the screen.
 * newInstance stores the list under the "attributes" argument. After the view is created, initView
 * reads the list back and builds an outer adapter for the rows. While binding each row, it also
 * builds a nested adapter for that row's detail strings. Both adapters attach data binding when a
 * holder is created, so that convert can fetch it later.
 */
package com.bd.ad.v.game.center.gamedetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.databinding.DialogGameAttributeDescBinding
import com.bd.ad.v.game.center.databinding.ItemGameDetailAttributeBinding
import com.bd.ad.v.game.center.databinding.ItemGameDetailAttributeInnerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AttributeDescDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogGameAttributeDescBinding
    private lateinit var adapter: BaseQuickAdapter<GameAttributeItemModel, BaseViewHolder>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGameAttributeDescBinding.inflate(inflater)
        // The window is adjusted while the dialog is being set up. No title, no decor padding and
        // a transparent background let the layout's own shape show, and MATCH_PARENT width with
        // BOTTOM gravity anchors it along the bottom edge.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawableResource(R.color.transparent)
            val attrs = attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attrs.gravity = Gravity.BOTTOM
            this.attributes = attrs
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the
        // fragment's state has been saved.
        binding.c.setOnClickListener { dismissAllowingStateLoss() }
        // Without the argument nothing is built and the outer adapter field stays uninitialised,
        // so the list stays empty.
        arguments?.getParcelableArrayList<GameAttributeItemModel>("attributes")?.let {
            adapter = object : BaseQuickAdapter<GameAttributeItemModel, BaseViewHolder>(R.layout.item_game_detail_attribute) {
                override fun convert(holder: BaseViewHolder, item: GameAttributeItemModel) {
                    val bind = DataBindingUtil.getBinding<ItemGameDetailAttributeBinding>(holder.itemView)
                    bind?.let {
                        it.a(item)
                        // Each convert call builds a fresh inner adapter, so a recycled row shows
                        // only the current item's details instead of adding them to the previous
                        // ones.
                        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_detail_attribute_inner) {
                            override fun convert(holder: BaseViewHolder, item: String) {
                                val bind =
                                    DataBindingUtil.getBinding<ItemGameDetailAttributeInnerBinding>(
                                        holder.itemView
                                    )
                                bind?.let {
                                    it.a(item)
                                }
                            }

                            override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
                            }
                        }
                        it.a.run {
                            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                            this.adapter = adapter
                        }
                        // A null detail list leaves the inner list empty.
                        item.detail?.let {
                            adapter.addData(it)
                        }
                    }
                }

                // The binding is created once per holder; without it, getBinding in convert
                // returns null and the row is left unbound.
                override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
                    DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
                }
            }
            binding.d.run {
                adapter = this@AttributeDescDialogFragment.adapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            // Data is added after the adapter and layout manager are attached to the list.
            this.adapter.addData(it)
        }
    }

    /**
     * Returning the full screen width matches the MATCH_PARENT width set on the window.
     */
    override fun getDialogWidth(screenWidth: Int): Int {
        return screenWidth
    }

    companion object {
        @JvmStatic
        fun newInstance(attributes: ArrayList<GameAttributeItemModel>): AttributeDescDialogFragment {
            val fragment = AttributeDescDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList("attributes", attributes)
            fragment.arguments = args
            return fragment
        }
    }
}
