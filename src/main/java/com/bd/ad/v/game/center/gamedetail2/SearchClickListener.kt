/*
 * Click handler shared as a single instance that opens search from the detail page with the search
 * prefix from SearchUtils.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.view.View
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.search.SearchActivity
import com.bd.ad.v.game.center.utils.SearchUtils

/**
 * @description: 搜索点击事件监听器
 */
class SearchClickListener private constructor(): View.OnClickListener{
    /**
     * One instance serves every view, since the handler holds no state.
     */
    companion object {
        @JvmStatic
        val instance = SearchClickListener()
    }

    override fun onClick(view: View) {
        SearchActivity.launch(view.context, GameShowScene.DETAIL_PAGE_2, SearchUtils.searchPrefix)
    }
}
