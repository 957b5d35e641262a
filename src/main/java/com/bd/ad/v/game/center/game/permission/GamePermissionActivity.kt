/*
 * Shows a list of game permissions handed over through the launching intent. start packs the given
 * list into a parcelable array list extra under GAME_PERMISSION_KEY. onCreate reads it back, gives
 * it to GamePermissionAdapter in a recycler view with divider lines, and shows the empty view when
 * the list is missing or empty. The toolbar title comes from the activity title, and the back icon
 * calls onBackPressed.
 */
package com.bd.ad.v.game.center.game.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityGamePermissionBinding
import com.bd.ad.v.game.center.search.LineItemDecoration
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GamePermissionActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate. The layout is
     * therefore built only once and reused by every later reference.
     */
    private val binding by lazy { ActivityGamePermissionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onCreate", true)
        val proxy = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 9193)
        if (proxy.isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Uses the activity's own title, so the toolbar text follows whatever title the activity
        // has.
        binding.toolbar.tvToolbarTitle.text = this.title
        binding.toolbar.ivBack.setOnClickListener {
            ClickAgent.onClick(it)
            // Like the other patched methods, this returns before onBackPressed when PatchProxy
            // reports the call as supported.
            val clickProxy = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 9191)
            if (clickProxy.isSupported) return@setOnClickListener
            onBackPressed()
        }

        val gamePermissions = intent?.getParcelableArrayListExtra<GamePermissionBean>(
            GAME_PERMISSION_KEY
        )
        // A missing extra comes back as null. Both null and an empty list reveal the empty view.
        if (gamePermissions == null || gamePermissions.isEmpty()) {
            binding.csEmptyView.visibility = View.VISIBLE
        }
        // The adapter is set even when gamePermissions is null, so it receives null in that case.
        binding.recyclerView.adapter = GamePermissionAdapter(gamePermissions)
        binding.recyclerView.addItemDecoration(
            LineItemDecoration(ViewUtils.getColor(R.color.v_hex_eaeaea), 1, ViewUtils.dp2px(16f), ViewUtils.dp2px(16f))
        )
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onCreate", false)
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.game.permission.GamePermissionActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * The same key is written by start and read by onCreate, so the two must stay in step.
         */
        private const val GAME_PERMISSION_KEY = "gamePermissions"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(context: Context, gamePermissions: List<GamePermissionBean>?) {

            val proxy = PatchProxy.proxy(arrayOf(context, gamePermissions), this, changeQuickRedirect, false, 9189)
            if (proxy.isSupported) return

            val intent = Intent(context, GamePermissionActivity::class.java)
            // ArrayList(it) turns any List into the ArrayList the extra requires. A null list adds
            // no extra, which onCreate then reads as null.
            gamePermissions?.let { intent.putParcelableArrayListExtra(GAME_PERMISSION_KEY, ArrayList(it)) }
            context.startActivity(intent)
        }

        /**
         * Opens the page for a game known by id and version only. No API returns a game's
         * permission list by id, so the page opens on its empty view.
         */
        @JvmStatic
        fun startActivity(context: Context, gameId: Long, versionCode: Long) {
            // Passing null means no extra is written, so onCreate finds no list.
            start(context, null)
        }
    }
}
