/*
 * Binds each TemplateItem to a data-bound row, choosing between a placeholder and real content,
 * between music and common cover layouts, and between a playing and an idle look. BaseQuickAdapter
 * calls convert every time a recycled holder is rebound, so each branch puts the views it touches
 * into a known state. Playing rows loop a Lottie animation from the cut_same assets and are
 * highlighted, while idle rows show a duration formatted by formatDuration.
 */
package com.bd.ad.v.game.center.cutsame.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.cutsame.model.TemplateItem
import com.bd.ad.v.game.center.databinding.ItemMultiCutSameTemplateBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TemplateListAdapter :
    BaseQuickAdapter<TemplateItem, BaseDataBindingHolder<ItemMultiCutSameTemplateBinding>>(R.layout.item_multi_cut_same_template) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMultiCutSameTemplateBinding>,
        item: TemplateItem
    ) {

        holder.dataBinding?.apply binding@{
            // Items that are not loaded only get the placeholder, and returning here leaves the
            // model views as they were.
            if (!item.isLoaded) {
                //占位符
                this.clContent.gone()
                this.clPlaceHolder.visible()
                return
            } else {
                this.clContent.visible()
                this.clPlaceHolder.gone()
            }

            item.model?.apply {
                // Only the exact type "music" uses the music layout and its own cover view; any
                // other value falls through to the common layout.
                if (this.type == "music") {
                    this@binding.clTemplateCommon.gone()
                    this@binding.clTemplateMusic.visible()
                    ImageLoader.loadImage(this@binding.ivMusicCover, this.cover.url, 7)
                } else {
                    this@binding.clTemplateCommon.visible()
                    this@binding.clTemplateMusic.gone()
                    ImageLoader.loadImage(this@binding.ivCover, this.cover.url, 7)
                }
                // These views are reset before the branch because holders are reused, so a row
                // that was playing stops animating when it is rebound to an idle item.
                this@binding.lottiePlaying.cancelAnimation()
                this@binding.lottiePlaying.gone()
                this@binding.tvDuration.gone()
                if (item.isPlaying) {
                    this@binding.clCover.background =
                        ContextCompat.getDrawable(this@binding.clCover.context, R.drawable.bg_ffd945_corner_6)
                    this@binding.tvTitle.setTextColor(Color.parseColor("#FFD300"))
                    this@binding.lottiePlaying.visible()
                    this@binding.lottiePlaying.setAnimation("cut_same/music_play.json")
                    this@binding.lottiePlaying.setImageAssetsFolder("cut_same")
                    // INFINITE loops the animation until it is cancelled on the next bind.
                    this@binding.lottiePlaying.repeatCount = LottieDrawable.INFINITE
                    this@binding.lottiePlaying.playAnimation()
                } else {
                    // The background is cleared so that the playing highlight does not carry over
                    // to a reused row.
                    this@binding.clCover.background = null
                    this@binding.tvTitle.setTextColor(Color.parseColor("#CCFFFFFF"))
                    this@binding.tvDuration.visible()
                    this@binding.tvDuration.text = formatDuration(this.templateDuration)
                }
                this@binding.tvTitle.text = title
            }
        }
    }

    private fun formatDuration(durationMs: Long): String {
        // Integer division truncates, so 125000 ms gives 125 s, which is 2 minutes and 5 seconds,
        // returned as "2m5s". 45000 ms gives "45s", and anything under 1000 ms gives "0s".
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds % 60

        if (minutes > 0) {
            return "${minutes}m${remainingSeconds}s"
        } else {
            return "${remainingSeconds}s"
        }
    }
}
