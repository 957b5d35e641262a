/*
 * Binds a list of TitleBean icons into the ImageView children of a container. bindIcons first
 * grows or shrinks the container to one child per icon and then sets each child's size,
 * placeholder colour, image and content description. loadImage forwards to ImageLoader with a
 * placeholder and an error drawable, both defaulting to the same user-placeholder drawable.
 */
package com.bd.ad.v.game.center.utils

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.model.TitleBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object TitleIconBinder {

    private var changeQuickRedirect: ChangeQuickRedirect? = null
    private val placeholderResId: Int = R.drawable.ic_user_placeholder
    private val fallbackResId: Int = R.drawable.ic_user_placeholder

    fun bindIcons(
        container: ViewGroup,
        iconList: List<TitleBean>?,
        createChild: (ViewGroup) -> ImageView
    ) {
        if (PatchProxy.proxy(
                arrayOf(container, iconList, createChild),
                this,
                changeQuickRedirect,
                false,
                30989
            ).isSupported
        ) {
            return
        }


        val currentCount = container.childCount
        // A null icon list counts as zero icons, so all children are removed.
        val targetCount = iconList?.size ?: 0

        when {
            // New children come from createChild and are appended at the end, e.g. 3 children and
            // 5 icons adds 2.
            currentCount < targetCount -> {
                repeat(targetCount - currentCount) {
                    container.addView(createChild(container))
                }
            }
            targetCount < currentCount -> {
                repeat(currentCount - targetCount) {
                    // Surplus children are taken from the front, e.g. 5 children and 2 icons
                    // removes the first 3 and keeps the last 2.
                    container.removeViewAt(0)
                }
            }
        }

        for (i in 0 until targetCount) {
            val icon = iconList?.getOrNull(i)
            // The first colour of the icon, or 0 when there is none, becomes the ColorDrawable
            // placeholder shown while the image loads.
            val color = icon?.icon?.getColor(0) ?: 0
            val child = container.getChildAt(i)
            // A child that is not an ImageView is left untouched, and its icon is not shown.
            if (child is ImageView)
                with(child) {
                    layoutParams = layoutParams.apply {
                        // Without icon dimensions, the width wraps the content and the height
                        // fills the container.
                        width = icon?.icon?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
                        height = icon?.icon?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    BindingAdapter.loadImageWithOptions(this, icon?.icon?.url, ColorDrawable(color), null, null, null)
                    contentDescription = icon?.name
                }

        }
    }

    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeholder: Int = placeholderResId,
        error: Int = fallbackResId
    ) {
        if (PatchProxy.proxy(
                arrayOf(imageView, url, placeholder, error),
                this,
                changeQuickRedirect,
                false,
                30991
            ).isSupported
        ) {
            return
        }

        ImageLoader.load(imageView, url, placeholder, error)
    }
}
