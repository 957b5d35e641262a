/*
 * Base for screens built on a view binding. onCreate puts the binding's root on screen and colours
 * the status bar and its icons from the subclass's answers. It then calls initView and initData in
 * that order, so both can rely on the views already being attached.
 */
package com.bd.ad.v.game.center.assist.act

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * Base of the assist tool's screens: shows the binding's root, colours the status bar, then runs
 * initView and initData in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract val binding: VB

    abstract fun getLightMode(): LightMode

    abstract fun getColorResId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so a subclass that builds its binding lazily has it
        // inflated here.
        setContentView(binding.root)
        applyStatusBar()
        initView()
        initData()
    }

    private fun applyStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, getColorResId())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            // DARK asks for dark icons by setting the light-status-bar flag. Any other mode clears
            // only that bit and keeps the other flags.
            decor.systemUiVisibility = if (getLightMode() == LightMode.DARK) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
