package com.bd.ad.v.game.center.home.v3.video

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.gamedetail.views.GameCommonFiveElementsView
import com.ss.android.videoshop.mediaview.VideoPatchLayout

/**
 * Makes the views that feed cards add in code: the video player that fills a card's video area,
 * and the game's five-elements row at the bottom of it.
 */
object VideoLayoutFactory {

    /** A player filling parent, put under the parent's other views. */
    @JvmStatic
    fun create(context: Context, parent: ViewGroup): VideoPatchLayout {
        val layout = VideoPatchLayout(context)
        parent.addView(
            layout, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return layout
    }

    @JvmStatic
    fun createVideoLayout(context: Context, parent: ViewGroup): VideoPatchLayout = create(context, parent)

    @JvmStatic
    fun createPostVideoLayout(context: Context, parent: ViewGroup): VideoPatchLayout = create(context, parent)

    @JvmStatic
    fun createVideoPatchLayout(context: Context, parent: FrameLayout): VideoPatchLayout = create(context, parent)

    /** The five-elements row over the bottom of parent, under the id the cards look it up by. */
    @JvmStatic
    fun createFiveElementsView(context: Context, parent: ViewGroup): GameCommonFiveElementsView {
        val view = GameCommonFiveElementsView(context)
        view.id = R.id.view_game_five_elements
        parent.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM
            )
        )
        return view
    }

    @JvmStatic
    fun createGameInfoView(context: Context, parent: ViewGroup): GameCommonFiveElementsView =
        createFiveElementsView(context, parent)
}
