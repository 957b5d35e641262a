/*
 * Closes the settings config screen by finishing its activity on click.
 */
package com.bd.ad.v.game.center.debug.setting.config

import android.view.View

class CloseClickListener(private val activity: VSettingsConfigActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
