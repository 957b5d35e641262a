package com.bd.ad.v.game.center.usersystem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.LayoutUserSystemHeaderBinding

/**
 * The points page: shows the points header. The entry that opened it rides along as "source".
 */
class UserSystemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header is a <merge>: its views and guidelines go into a ConstraintLayout.
        val root = ConstraintLayout(this)
        LayoutUserSystemHeaderBinding.inflate(layoutInflater, root, true)
        setContentView(root)
    }

    companion object {
        private const val EXTRA_SOURCE = "source"

        /** Opens the page; source names the entry, e.g. "remind_dialog". */
        @JvmStatic
        fun start(context: Context, source: String?) {
            val intent = Intent(context, UserSystemActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
