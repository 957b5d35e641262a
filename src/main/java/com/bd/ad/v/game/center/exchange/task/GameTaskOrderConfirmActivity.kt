/*
 * Adapts the shared order confirmation screen to claiming a game-task reward. onCreate reads the
 * mission id and reshapes the inherited binding so the price and coin count read 0, while the
 * benefit's regular price shows struck through. submitExchange passes the mission id, the intent's
 * count and the order fields held by the parent to viewModel.submitMissionExchange.
 * openExchangeResult asks the plugin side to refresh the mission before it opens the result page.
 * getSource, the intent's game package name, tags the submission, the detail page and the plugin
 * bundle alike.
 */
package com.bd.ad.v.game.center.exchange.task

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.bd.ad.mira.virtual.plugin.PluginCaller
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.exchange.OrderConfirmActivity
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameTaskOrderConfirmActivity : OrderConfirmActivity(), View.OnClickListener {
    /**
     * Filled in onCreate after super.onCreate, and read later by submitExchange, so a submission
     * made before onCreate would send the initial value.
     */
    private var missionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onCreate", true)
        // When PatchProxy reports the call as supported, the whole body is skipped. The closing
        // onTrace still runs first, so every opening trace has a matching close.
        val proxy = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8952)
        if (proxy.isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onCreate", false)
            return
        }

        super.onCreate(savedInstanceState)
        // Read after super.onCreate, which is where the inherited binding used below is expected
        // to be ready.
        missionId = intent?.getStringExtra("mission_id") ?: ""
        binding.tvTitle.setText(R.string.receive_reward_title)
        binding.ivBack.visibility = View.GONE

        binding.tvPrice.text = "0"

        binding.tvCoinNum.text = "0"
        binding.tvExchangeConfirm.text = "确认领取"
        binding.ivArrowRight.visibility = View.VISIBLE
        binding.tvSkuCoinForGameTask.visibility = View.VISIBLE
        // Crosses out the regular price that updateBenefitViews writes here, setting it against
        // the 0 shown in tvPrice.
        binding.tvSkuCoinForGameTask.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // All four views share one listener, and onClick sends each of them to the same detail
        // page.
        binding.ivArrowRight.setOnClickListener(this)
        binding.ivIcon.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.viewBgForClick.setOnClickListener(this)

        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onCreate", false)
    }

    /**
     * Fixed value, reused by submitExchange and by the detail page opened from onClick.
     */
    override fun getSessionId(): String = "game_menu"

    override fun getSource(): String? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8954)
        if (proxy.isSupported) {
            return proxy.result as String?
        }
        // Yields null if the intent or the extra is missing. That null then flows into the
        // submission, the plugin bundle and the result page.
        return intent?.getStringExtra("game_package_name")
    }

    override fun openExchangeResult(order: ExchangeOrder) {
        val proxy = PatchProxy.proxy(arrayOf(order), this, changeQuickRedirect, false, 8955)
        if (proxy.isSupported) return

        // 通知插件刷新任务
        val packageName = getSource()
        val bundle = Bundle()
        bundle.putLong(
            "GAME_ID",
            intent?.getLongExtra("game_id", 0) ?: 0
        )
        bundle.putString(
            "PACKAGE_NAME",
            packageName
        )
        PluginCaller.call(
            this,
            "GAME_TASK_INFO",
            "FLOAT_REFRESH_MISSION",
            bundle
        )

        // Gets the same package name that was put in the plugin bundle, so both sides refer to one
        // game.
        GameTaskExchangeResultActivity.start(this, order, packageName)
    }

    override fun updateBenefitViews() {

        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8956)
        if (proxy.isSupported) return

        super.updateBenefitViews()
        // Runs after super so it overwrites whatever the parent set. For example, a price of 30
        // gives "30小鱼币", and a null benefit gives "0小鱼币".
        binding.tvSkuCoinForGameTask.text = "${gameBenefit?.price ?: 0}小鱼币"
    }

    override fun submitExchange(gameBenefit: GameBenefit) {
        val proxy = PatchProxy.proxy(arrayOf(gameBenefit), this, changeQuickRedirect, false, 8951)
        if (proxy.isSupported) return

        // Defaults to 1 when the launcher sent no num extra.
        val num = intent?.getIntExtra("num", 1) ?: 1
        viewModel.submitMissionExchange(missionId, gameBenefit, num, orderName, orderPhone, orderQQ, areaInfo, orderAddress, getSource(), getSessionId())
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        val proxy = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8953)
        if (proxy.isSupported) return

        when (v?.id) {
            R.id.iv_arrow_right, R.id.iv_icon, R.id.tv_name, R.id.view_bg_for_click -> {
                // Until a benefit is loaded, clicks on these views do nothing.
                val benefit = gameBenefit ?: return
                GameTaskExchangeDetailActivity.start(
                    this,
                    benefit,
                    getSessionId(),
                    getSource(),
                    true
                )
            }
            else -> {}
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
