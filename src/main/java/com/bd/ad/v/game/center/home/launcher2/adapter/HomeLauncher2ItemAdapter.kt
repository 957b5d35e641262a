/*
 * Binds launcher grid cells for one page, turning each HomeLauncher2Bean into either a normal
 * launcher item or an ad cell. getItemViewType flags ad beans with a private type, and
 * createBinding inflates the matching layout. bindItem checks the type again to cast the binding
 * and pick a binder. Both paths apply the constructor margins. Ad cells also hand their views to a
 * GMAdViewRender and wire icon taps and long presses.
 */
package com.bd.ad.v.game.center.home.launcher2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.homead.v2.render.GMAdViewRender
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.common.base.SimpleBindingAdapter
import com.bd.ad.v.game.center.common.util.getContext
import com.bd.ad.v.game.center.common.util.getDp
import com.bd.ad.v.game.center.databinding.ItemAdLaunchBinding
import com.bd.ad.v.game.center.databinding.ItemHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.home.launcher2.popwindow.HomeLauncher2PopWindow
import com.bd.ad.v.game.center.search.FeedAdDetailActivity
import com.bd.ad.v.game.center.utils.BindingAdapter

class HomeLauncher2ItemAdapter(
    private val pageIndex: Int = -1,
    private val startMargin: Int = 0,
    private val topMargin: Int = 0,
    private val endMargin: Int = 0,
    private val bottomMargin: Int = 0
) :
    SimpleBindingAdapter<HomeLauncher2Bean, ViewDataBinding>() {
    /**
     * View type reserved for ad beans. createBinding and bindItem must agree on it so each binding
     * is cast to the layout it was inflated from.
     */
    private val adViewType = 101
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        return if (viewType == adViewType) {
            ItemAdLaunchBinding.inflate(inflater, parent, false)
        } else {
            ItemHomeLauncher2ItemBinding.inflate(inflater, parent, false)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are not beans fall back to the default view type, so only beans flagged as
        // launcher ads get the ad layout.
        val item = getItem(position) as? HomeLauncher2Bean ?: return super.getItemViewType(position)
        if (item.isLauncherAd) {
            return adViewType
        }
        return super.getItemViewType(position)
    }

    override fun bindItem(binding: ViewDataBinding, item: HomeLauncher2Bean?, position: Int) {
        if (getItemViewType(position) == adViewType) {
            bindAdItem(binding as ItemAdLaunchBinding, item, position)
        } else {
            val launchBinding = binding as ItemHomeLauncher2ItemBinding
            val layoutParams = launchBinding.root.layoutParams as MarginLayoutParams
            layoutParams.marginStart = startMargin
            // Pages after the first add 12dp above positions 5 and up. With pageIndex 1, position
            // 5 gets topMargin + getDp(12), while position 4 keeps topMargin. The default
            // pageIndex of -1 never adds it.
            layoutParams.topMargin =
                topMargin + if (pageIndex > 0 && position >= 5) getDp(
                    12
                ) else 0
            layoutParams.marginEnd = endMargin
            layoutParams.bottomMargin = bottomMargin
            launchBinding.root.layoutParams = layoutParams
            launchBinding.launcherItemView.bindItem(item, position, pageIndex)
        }
    }

    private fun bindAdItem(binding: ItemAdLaunchBinding, item: HomeLauncher2Bean?, position: Int) {
        val layoutParams = binding.root.layoutParams as MarginLayoutParams
        layoutParams.marginStart = startMargin
        // Same margin rule as normal cells, so ad cells line up with launcher items.
        layoutParams.topMargin =
            topMargin + if (pageIndex > 0 && position >= 5) getDp(
                12
            ) else 0
        layoutParams.marginEnd = endMargin
        layoutParams.bottomMargin = bottomMargin
        binding.root.layoutParams = layoutParams
        val action = AdViewAction(
            binding.ttNativeAdView as ViewGroup,
            binding.adViewParent as ViewGroup,
            binding.ttMediaView as ViewGroup,
            null,
            binding.adCover,
            binding.adClickLayout,
            binding.tvAdName,
            binding.ivAdIcon as ImageView,
            binding.ivAdLogo,
            binding.tvAdLogo,
            binding.tvAdDesc,
            binding.adClickButton,
            null
        )
        // Video and cover are switched off for this cell. Only the download button goes to the SDK
        // as a click target, while the root is routed to the ad detail path.
        action.isNeedVideoAndCover = false
        action.sdkClickViews = mutableListOf(action.btnDown as View)
        action.clickToAdDetailViews = mutableListOf(binding.rootView)
        // A new renderer is built on every bind because the action holds this binding's views.
        val adRender = GMAdViewRender(action)
        item?.adInfo?.let {
            // The source is written onto the bean's own ad object before binding, so the render
            // sees it.
            it.second.source = "launch"
            adRender.bind(it.first, it.second)
        }
        // Title and icon are filled from the ad's description as well. A null item or null ad info
        // skips this block.
        item?.adInfo?.second?.run {
            binding.tvAdName.text = adDescInfo.adTitle
            BindingAdapter.loadImageWithPlaceholder(
                binding.ivAdIcon,
                adDescInfo.iconUrl,
                R.drawable.placeholder_game_icon,
                R.drawable.placeholder_game_icon,
                null,
                null
            )
            binding.ivAdIcon.setOnClickListener {
                FeedAdDetailActivity.start(getContext(), item.adInfo!!.second)
            }
            binding.ivAdIcon.setOnLongClickListener {
                // Anchors the pop window on the icon and passes this page's index and 0.
                HomeLauncher2PopWindow.popWindowController.show(
                    getContext(),
                    binding.ivAdIcon,
                    item,
                    pageIndex,
                    0
                )
                // Returning true consumes the long press, so releasing the touch does not also
                // run the icon's click listener.
                true
            }
        }
    }
}
