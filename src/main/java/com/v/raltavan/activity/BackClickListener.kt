/*
 * Routes a click on any view into the activity's own back handling; which view was clicked is
 * ignored.
 */
package com.v.raltavan.activity

import android.view.View

/**
 * 点击后交给Activity的返回逻辑处理
 */
class BackClickListener(private val activity: AdLpBrowserActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
