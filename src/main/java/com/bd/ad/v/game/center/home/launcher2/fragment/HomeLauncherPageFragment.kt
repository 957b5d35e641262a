/*
 * Shows one launcher page as a five-column grid built in code. Its games come from
 * GamePositionCalculator for the page index kept in the fragment's arguments. The fragment
 * registers a listener only while its view exists, and each launcher event loads the page's games
 * into the adapter again.
 */
package com.bd.ad.v.game.center.home.launcher2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.home.launcher2.GamePositionCalculator
import com.bd.ad.v.game.center.home.launcher2.LauncherListener
import com.bd.ad.v.game.center.home.launcher2.adapter.HomeLauncher2ItemAdapter
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * One page of the home launcher: the page's games in a grid of five columns, shown again whenever
 * the launcher's data changes.
 */
abstract class HomeLauncherPageFragment : Fragment() {

    private var adapter: HomeLauncher2ItemAdapter? = null

    /**
     * A fragment without arguments shows page 0.
     */
    private val pageIndex: Int
        get() = arguments?.getInt(KEY_PAGE) ?: 0

    /**
     * Every event, whatever its kind, redraws the whole page.
     */
    private val listener = object : LauncherListener {
        override fun onLauncherShow(isPreload: Boolean) = refresh()
        override fun onLauncherInfo(launcherInfo: HomeLauncher2Bean) = refresh()
        override fun onLauncherReset() = refresh()
        override fun onLauncherRefresh(isPreLoad: Boolean) = refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.id = R.id.recycler_view
        recyclerView.layoutManager = GridLayoutManager(inflater.context, COLUMNS)
        recyclerView.isNestedScrollingEnabled = false
        val itemAdapter = HomeLauncher2ItemAdapter(pageIndex)
        recyclerView.adapter = itemAdapter
        adapter = itemAdapter
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GamePositionCalculator.addLauncherListener(listener)
        // Data that loaded before the listener was added would otherwise not appear until the next
        // event.
        refresh()
    }

    override fun onDestroyView() {
        GamePositionCalculator.removeLauncherListener(listener)
        // With the adapter cleared, a late event reaching refresh does nothing.
        adapter = null
        super.onDestroyView()
    }

    private fun refresh() {
        val itemAdapter = adapter ?: return
        // The copy gives the adapter its own list rather than the one the calculator returned.
        itemAdapter.setData(ArrayList(GamePositionCalculator.getPageItems(pageIndex)))
        itemAdapter.notifyDataSetChanged()
    }

    companion object {
        const val KEY_PAGE = "page_index"
        private const val COLUMNS = 5

        fun <T : HomeLauncherPageFragment> withPage(fragment: T, position: Int): T {
            // The page index is kept in the arguments, so it survives the fragment being
            // recreated.
            fragment.arguments = Bundle().apply { putInt(KEY_PAGE, position) }
            return fragment
        }
    }
}
