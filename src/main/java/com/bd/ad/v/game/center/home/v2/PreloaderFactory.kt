/*
 * Picks a preloader by the view model's concrete type, using the default thresholds. Any other
 * BaseHomeViewModel gets null, and callers must then run without preloading.
 */
package com.bd.ad.v.game.center.home.v2

import android.content.Context
import com.bd.ad.v.game.center.home.BaseHomeViewModel
import com.bd.ad.v.game.center.home.v3.HomeFeedV3ViewModel

object PreloaderFactory {

    @JvmStatic
    fun create(context: Context?, viewModel: BaseHomeViewModel): FeedPreloader? {
        return when (viewModel) {
            is HomeFeedViewModel -> {
                HomeFeedPreloader(context, viewModel)
            }
            is HomeFeedV3ViewModel -> {
                HomeFeedV3Preloader(context, viewModel)
            }
            else -> {
                null
            }
        }
    }

}
