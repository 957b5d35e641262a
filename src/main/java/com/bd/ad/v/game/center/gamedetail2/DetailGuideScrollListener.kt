/*
 * Scroll listener that removes a guide view once one drag has scrolled far enough, then detaches
 * itself and records in Keva that the guide was dismissed. Distance is summed from dy and reset
 * whenever a new drag starts.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.util.getDp
import com.bytedance.keva.Keva

/**
 * @description: 滑动监听器，用于隐藏引导
 */
class DetailGuideScrollListener(private val activity: GameDetailActivity2, private val guideView: View) : RecyclerView.OnScrollListener(){

    /**
     * Sum of dy since the last drag began; scrolling back subtracts, so a back-and-forth drag can
     * stay under the threshold.
     */
    private var scrolledDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledDistance += dy
        // Threshold is 20 converted by getDp; once it is reached, the teardown runs once, because
        // the listener removes itself.
        if (scrolledDistance >= 20.getDp()) {
            VLog.d("GameDetailActivity2", "onScrolled -> 上滑足够多了, 隐藏引导")
            val animator = activity.guideAnimator2
            // Cleared before cancel: cancel fires onAnimationEnd, and an end listener that calls
            // guideAnimator2?.start() then finds null and does not restart.
            activity.guideAnimator2 = null
            animator?.cancel()
            (guideView.parent as ViewGroup).removeView(guideView)
            // Without this, a later scroll would run removeView again on a view that no longer has
            // a parent.
            activity.binding.gameCardRv.removeOnScrollListener(this)
            Keva.getRepo("game_detail_2").storeBoolean("detail_guide", true)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrolledDistance = 0
        }
    }
}
