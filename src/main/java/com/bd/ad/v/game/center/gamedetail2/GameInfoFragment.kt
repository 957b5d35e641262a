/*
 * Builds the info page entirely in code and asks nothing of the server: it reads the game id from
 * its arguments, takes that game's detail from the GameDetailViewModel2 its activity already
 * filled, and lays out a padded vertical column of intro text, a horizontal screenshot strip and a
 * list of other information inside a NestedScrollView. When the view model holds no detail for the
 * id, each view is still created, just without content.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.gamedetail.adpter.GameOtherInfoAdapter
import com.bd.ad.v.game.center.gamedetail.adpter.ScreenshotAdapter
import com.bd.ad.v.game.center.utils.DensityUtils

/**
 * The info page of the detail dialog: the game's introduction, its screenshots and its other
 * information (a row with a link opens it).
 */
class GameInfoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(scene: Int, gameId: Long): GameInfoFragment {
            // The values go into the arguments bundle and not into fields, because Android keeps
            // arguments when it recreates the fragment, and onCreateView reads the id back from
            // them.
            val fragment = GameInfoFragment()
            val bundle = Bundle()
            bundle.putInt("position", scene)
            bundle.putLong("game_id", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // An id of -1 from a missing argument matches no game, so detail is null and the page is
        // built with no content.
        val gameId = arguments?.getLong("game_id", -1L) ?: -1L
        // The provider is scoped to the activity, so this returns the same view model the host
        // page loaded; getGameDetail only knows the first game and the recommended games stored by
        // that view model.
        val detail = ViewModelProvider(requireActivity()).get(GameDetailViewModel2::class.java).getGameDetail(gameId)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        // One dp value is turned into pixels once and used for all four sides.
        val padding = DensityUtils.dp2px(16f)
        content.setPadding(padding, padding, padding, padding)

        val intro = TextView(context)
        intro.text = detail?.intro
        content.addView(intro)

        val screenshots = RecyclerView(context)
        screenshots.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val screenshotAdapter = ScreenshotAdapter()
        screenshots.adapter = screenshotAdapter
        screenshotAdapter.setImages(detail?.screenShots)
        content.addView(screenshots)

        val otherInfo = RecyclerView(context)
        otherInfo.layoutManager = LinearLayoutManager(context)
        val otherInfoAdapter = GameOtherInfoAdapter()
        // Rows with a null or empty url do nothing when tapped; other rows open their url through
        // Router with the tapped view's context.
        otherInfoAdapter.setOnInfoClickListener { view, item, _ ->
            if (!item.url.isNullOrEmpty()) Router.open(view.context, item.url)
        }
        otherInfo.adapter = otherInfoAdapter
        otherInfoAdapter.setInfoList(detail?.gameOtherInfoList)
        content.addView(otherInfo)

        // Wrapping the whole column lets a long intro and both lists scroll together as one page.
        val scrollView = NestedScrollView(context)
        scrollView.addView(content)
        return scrollView
    }
}
