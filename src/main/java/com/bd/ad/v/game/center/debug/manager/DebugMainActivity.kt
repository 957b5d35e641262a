/*
 * Debug page that lists the package name, version name and code, Android release and each account
 * entry in one selectable, scrollable TextView.
 */
package com.bd.ad.v.game.center.debug.manager

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.bd.ad.v.game.center.common.util.ClipboardUtil

/** Shows the app's version and the account passed in EXTRA_ARGUMENTS. */
class DebugMainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = StringBuilder()
        text.append("包名: ").append(packageName).append('\n')
        text.append("版本: ").append(ClipboardUtil.getVersionName(this))
            .append(" (").append(ClipboardUtil.getVersionCode(this)).append(")\n")
        text.append("系统: Android ").append(Build.VERSION.RELEASE).append('\n')
        // The account is the nested bundle "account" inside EXTRA_ARGUMENTS; a missing or empty
        // one prints the not-signed-in line.
        val account = intent.getBundleExtra("EXTRA_ARGUMENTS")?.getBundle("account")
        if (account == null || account.isEmpty) {
            text.append("账户: 未登录\n")
        } else {
            // Sorting gives a stable order, e.g. account_login comes before user_id.
            for (key in account.keySet().sorted()) {
                text.append(key).append(": ").append(account.get(key)).append('\n')
            }
        }
        val textView = TextView(this)
        textView.setTextIsSelectable(true)
        textView.text = text
        // 16 dp in pixels: at density 2.75 this gives 44.
        val padding = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        val scrollView = ScrollView(this)
        scrollView.addView(textView)
        setContentView(scrollView)
    }
}
