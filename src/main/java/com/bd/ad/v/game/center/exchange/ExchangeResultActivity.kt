/*
 * Shows one exchange order. The activity is started either with a whole ExchangeOrder parcel or
 * with only an order number, and in the second case it asks ExchangeResultViewModel to load the
 * order. Both paths end in the view model's orderLiveData, whose observer fills the address,
 * redeem code, sku and order fields, hides empty sections and sends a page-show log event. The
 * loading and error LiveData share one handler that decides whether the spinner, the error layout
 * or the content is visible. Click handlers read the current order from the view model to copy
 * values, open the sku detail page and log customer-service clicks.
 */
package com.bd.ad.v.game.center.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.ActivityExchangeResultBinding
import com.bd.ad.v.game.center.exchange.log.ExchangeLogHelper
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.exchange.viewmodel.ExchangeResultViewModel
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.AppLogUtils
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.ToastUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class ExchangeResultActivity : BaseActivity() {
    companion object {
        /**
         * Shared by every PatchProxy.proxy check in this class, including the checks inside
         * anonymous listeners, where it resolves to this companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Puts only the order number under order_num; onCreate then loads the order through the
         * view model, and the retry button reads the same extra. If orderNum is null, onCreate
         * finds neither extra and finishes the activity at once.
         */
        fun startByOrderNum(context: Context, orderNum: String?) {
            if (PatchProxy.proxy(arrayOf(context, orderNum), this, changeQuickRedirect, false, 8777).isSupported) {
                return
            }
            val intent = Intent(context, ExchangeResultActivity::class.java)
            intent.putExtra("order_num", orderNum)
            context.startActivity(intent)
        }

        /**
         * Passes the whole order under exchange_order, so onCreate shows it without loading it. A
         * null order leaves onCreate to look for order_num, which this method does not set, so the
         * page finishes.
         */
        fun startByOrder(context: Context, order: ExchangeOrder?) {
            if (PatchProxy.proxy(arrayOf(context, order), this, changeQuickRedirect, false, 8779).isSupported) {
                return
            }
            val intent = Intent(context, ExchangeResultActivity::class.java)
            intent.putExtra("exchange_order", order as Parcelable?)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: ExchangeResultViewModel
    /**
     * Inflates the binding once, on first read; that first read is setContentView(binding.root) in
     * onCreate, after the activity has a layoutInflater.
     */
    private val bindingLazy = lazy {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8780)
        if (result.isSupported) {
            result.result as ActivityExchangeResultBinding
        } else {
            ActivityExchangeResultBinding.inflate(layoutInflater)
        }
    }
    /**
     * All view access goes through this getter, so the root set as content and the views changed
     * by listeners and observers are one instance.
     */
    val binding: ActivityExchangeResultBinding
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8795)
            return if (result.isSupported) result.result as ActivityExchangeResultBinding else bindingLazy.value
        }

    /**
     * Used as the page name and also passed to ExchangeDetailActivity as the caller when the sku
     * row is clicked.
     */
    override fun getPageName(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8797)
        if (result.isSupported) {
            return result.result as String
        }
        return GameShowScene.ORDER_DETAIL.value
    }

    /**
     * A null page source from AppLogUtils becomes an empty string, which is set as the source on
     * both log events sent from this page.
     */
    open fun getPageSource(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8794)
        if (result.isSupported) {
            return result.result as String
        }
        return AppLogUtils.getPageSource() ?: ""
    }

    /**
     * Returns nothing here; ExchangeLogHelper.appendGameInfo receives this value whenever the
     * order's sku has no game name.
     */
    open fun getExtraPageInfo(): String {
        return ""
    }

    /**
     * The trace marks the start (true) before the super call and the end (false) after it.
     */
    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onCreate", true)
        // When PatchProxy takes over onCreate, the closing trace is still recorded before
        // returning, so each opening trace has its closing pair.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8791).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so the layout is inflated here.
        setContentView(binding.root)

        // Keeps the back button and the result header below the status bar.
        binding.btnBack.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            // Puts the top system inset into the top margin of both the back button and
            // viewExchangeResult. For example, a 72 px status bar gives both views a 72 px top
            // margin. Views whose layout params have no margins are skipped by the safe cast.
            override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                val result = PatchProxy.proxy(arrayOf(v, insets), this, changeQuickRedirect, false, 8781)
                if (result.isSupported) {
                    return result.result as WindowInsets
                }
                (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = insets.systemWindowInsetTop
                    v.layoutParams = it
                }
                (binding.viewExchangeResult.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = insets.systemWindowInsetTop
                    binding.viewExchangeResult.layoutParams = it
                }
                // Returns the insets with the system window part consumed, so the top inset is
                // applied here and not passed on as unused.
                return insets.consumeSystemWindowInsets()
            }
        })

        binding.btnBack.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8783).isSupported) {
                return@setOnClickListener
            }
            onBackPressed()
        }

        binding.btnCustomerService.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8784).isSupported) {
                return@setOnClickListener
            }
            // The settings model may be null; every step of the chain below is null-safe.
            val model = AppContext.getInstance().getSettingModel()

            // Any null along the settings chain falls back to the literal key.
            val key = model?.data?.customerServiceQq?.key?:"YOUR_QQ_GROUP_KEY"
            // The key is placed inside the url query string, and ClipboardUtil.handleUrl opens the
            // result.
            ClipboardUtil.handleUrl(this@ExchangeResultActivity, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D${key}")

            // The log fields read the order when the button is clicked; if no order has arrived
            // yet, the order, reward and sku fields are null.
            AppLogger.builder()
                .event("customer_service_click")
                .put("order_id", viewModel.orderLiveData.value?.orderNo)
                .put("reward_id", viewModel.orderLiveData.value?.sku?.id?.toString())
                .put("reward_name", viewModel.orderLiveData.value?.sku?.name)
                .addCommonParams()
                .setSource(this@ExchangeResultActivity.getPageSource())
                .also { valueMap ->
                    val sku = viewModel.orderLiveData.value?.sku
                    // Without a game on the sku, the game info comes from the page.
                    if (!sku?.gameName.isNullOrEmpty()) {
                        valueMap.put("game_id", sku?.gameId.toString())
                        valueMap.put("game_name", sku?.gameName)
                    } else {
                        ExchangeLogHelper.appendGameInfo(valueMap, getExtraPageInfo())
                    }
                }
                .build()
                .send()
        }

        // Opens the detail page for this order's reward.
        binding.layoutSku.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8785).isSupported) {
                return@setOnClickListener
            }
            // If there is no order or the order has no sku, the click does nothing.
            val sku = viewModel.orderLiveData.value?.sku ?: return@setOnClickListener
            // Only id, image, name and price are carried over from the sku into the GameBenefit.
            val gameBenefit = GameBenefit(
                id = sku.id,
                image = sku.image,
                name = sku.name,
                price = sku.price
            )
            ExchangeDetailActivity.start(this, gameBenefit, getPageName())
        }

        // Created after the click listeners are set, which works because those listeners only
        // touch viewModel when clicked, after onCreate has returned. It must exist before the
        // observers below are added and before the intent is read.
        viewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(
            ExchangeResultViewModel::class.java
        )
        // Also runs with null: text fields clear, empty sections hide, tvExchangeResult turns
        // invisible and no log event is sent.
        viewModel.orderLiveData.observe(
            this,
            object : androidx.lifecycle.Observer<ExchangeOrder?> {
                override fun onChanged(it: ExchangeOrder?) {
                    if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8786).isSupported) {
                        return
                    }
                    binding.tvUserName.text = it?.consignee_name
                    binding.tvUserPhone.text = it?.phone_number
                    binding.tvAddress.text = it?.shipping_address
                    binding.tvSecret.text = it?.codeValue ?: ""

                    binding.tvSkuRule.text = it?.sku?.rule ?: ""
                    // The address section shows only when a consignee name is present; phone and
                    // address themselves are not checked.
                    if (it?.consignee_name.isNullOrEmpty()) {
                        binding.layoutAddress.visibility = View.GONE
                    } else {
                        binding.layoutAddress.visibility = View.VISIBLE
                    }
                    // The redeem-code section and its copy button depend only on codeValue being
                    // non-empty.
                    if (it?.codeValue.isNullOrEmpty()) {
                        binding.layoutSecretCode.visibility = View.GONE
                    } else {
                        binding.layoutSecretCode.visibility = View.VISIBLE
                    }
                    // The rule title and the rule text are shown or hidden together.
                    if (it?.sku?.rule.isNullOrEmpty()) {
                        binding.tvSkuRuleTitle.visibility = View.GONE
                        binding.tvSkuRule.visibility = View.GONE
                    } else {
                        binding.tvSkuRuleTitle.visibility = View.VISIBLE
                        binding.tvSkuRule.visibility = View.VISIBLE
                    }

                    BindingAdapter.loadImage(binding.ivSkuImage, it?.sku?.image)
                    binding.tvSkuName.text = it?.sku?.name
                    // A null price falls back to an empty string before toString, so it shows as
                    // empty text.
                    binding.tvSkuPrice.text = (it?.sku?.price ?: "").toString()
                    // The show event is sent each time the observer receives a non-null order.
                    if (it != null) {
                        binding.tvExchangeResult.visibility = View.VISIBLE
                        AppLogger.builder()
                            .event("order_detailpage_show")
                            .put("order_id", it.orderNo)
                            .put("reward_id", it.sku?.id?.toString())
                            .put("reward_name", it.sku?.name)
                            .also { valueMap ->
                                if (it.consignee_name.isNullOrEmpty()) {
                                    // An empty consignee name logs the order as online delivery
                                    // with no address shown; any name logs offline delivery with
                                    // the address shown.
                                    valueMap.put("delivery_type", "online")
                                    valueMap.put("address_displayed", "no")
                                } else {
                                    valueMap.put("delivery_type", "offline")
                                    valueMap.put("address_displayed", "yes")
                                }
                            }
                            .put("redeem_code_displayed", if (it.codeValue.isNullOrEmpty()) "no" else "yes")
                            .put("reward_type", it.sku?.rewardType)
                            .also { valueMap ->
                                if (!it.sku?.gameName.isNullOrEmpty()) {
                                    valueMap.put("game_id", it.sku?.gameId.toString())
                                    valueMap.put("game_name", it.sku?.gameName)
                                } else {
                                    ExchangeLogHelper.appendGameInfo(valueMap, getExtraPageInfo())
                                }
                            }
                            .setSource(this@ExchangeResultActivity.getPageSource())
                            .build()
                            .send()
                    } else {
                        binding.tvExchangeResult.visibility = View.INVISIBLE
                    }
                    // A missing trade time is passed to formatTime as 0.
                    binding.tvOrderTime.text = ExchangeTimeHelper.formatTime(it?.tradeTime?:0)
                    binding.tvOrderNum.text = it?.orderNo
                }
            }
        )
        // Reads both current values rather than only the new one, so a change to either LiveData
        // re-evaluates the latest loading and error pair.
        viewModel.loadingLiveData.observe(
            this,
            object : androidx.lifecycle.Observer<Boolean?> {
                override fun onChanged(it: Boolean?) {
                    if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8787).isSupported) {
                        return
                    }
                    updateLoadingState(
                        viewModel.loadingLiveData.value,
                        viewModel.errorLiveData.value
                    )
                }
            }
        )
        // Calls the same handler as the loading observer, for the same reason.
        viewModel.errorLiveData.observe(
            this,
            object : androidx.lifecycle.Observer<Boolean?> {
                override fun onChanged(it: Boolean?) {
                    if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8788).isSupported) {
                        return
                    }
                    updateLoadingState(
                        viewModel.loadingLiveData.value,
                        viewModel.errorLiveData.value
                    )
                }
            }
        )

        binding.btnCopyOrderNum.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8789).isSupported) {
                return@setOnClickListener
            }
            // The copy and the toast happen only when the order has a number.
            viewModel.orderLiveData.value?.orderNo?.let {
                ClipboardUtil.copyToClipboard(this, "V_DEBUG_INFO", it)
                ToastUtils.show(this, "复制成功")
            }
        }

        binding.btnCopySecret.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8790).isSupported) {
                return@setOnClickListener
            }
            // The copy and the toast happen only when the order has a redeem code.
            viewModel.orderLiveData.value?.codeValue?.let {
                ClipboardUtil.copyToClipboard(this, "V_DEBUG_INFO", it)
                ToastUtils.show(this, "复制成功")
            }
        }

        // When both extras are present, exchange_order wins and order_num is only used by the
        // retry button.
        val order = intent?.getParcelableExtra<ExchangeOrder>("exchange_order")
        if (order == null) {
            // With neither extra, the page finishes. The closing trace is recorded here because
            // this return skips the one at the end of onCreate, and the retry listener below is
            // never set.
            val orderNo = intent?.getStringExtra("order_num") ?: run {
                finish()
                ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onCreate", false)
                return
            }
            viewModel.loadOrder(orderNo)
        } else {
            // Setting the value directly runs the order observer registered above; the loading and
            // error LiveData are not touched on this path.
            viewModel.orderLiveData.value = order
        }

        binding.layoutError.btnRetry.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8782).isSupported) {
                        return
                    }
                    // Retry reloads only by order_num; a page opened with a whole order and no
                    // number does nothing on retry.
                    intent?.getStringExtra("order_num")?.let {
                        viewModel.loadOrder(it)
                    }
                }
            }
        )
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeResultActivity", "onCreate", false)
    }

    /**
     * Loading takes priority over error: (true, any) shows only the spinner, (false or null, true)
     * shows only the error layout, and any other pair shows only the content. A null value counts
     * as false.
     */
    private fun updateLoadingState(isLoading: Boolean?, isError: Boolean?) {
        if (PatchProxy.proxy(arrayOf(isLoading, isError), this, changeQuickRedirect, false, 8796).isSupported) {
            return
        }
        val loading = binding.pbLoading
        val layoutLoadFailed = findViewById<View>(R.id.layout_error)
        val content = binding.layoutContent
        if (isLoading == true) {
            loading.visibility = View.VISIBLE
            layoutLoadFailed.visibility = View.GONE
            content.visibility = View.GONE
        } else {
            loading.visibility = View.GONE
            if (isError == true) {
                layoutLoadFailed.visibility = View.VISIBLE
                content.visibility = View.GONE
            } else {
                layoutLoadFailed.visibility = View.GONE
                content.visibility = View.VISIBLE
            }
        }
    }
}
