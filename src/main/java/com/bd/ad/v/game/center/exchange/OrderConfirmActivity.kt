/*
 * Shows one reward with its price and coin total, plus the delivery address, and submits the
 * exchange order. The reward comes from the intent, or is loaded by sku id through
 * OrderConfirmViewModel. The address fields are read from AppContext's stored strings on each
 * resume. On confirm, a missing name, phone or address opens UpdateAddressActivity instead of
 * submitting. A non-null order result opens the result screen and closes this one, and the
 * submitting flag keeps the confirm button disabled while a request runs. The open members let
 * subclasses change the source, session id, result screen, price views and submission.
 */
package com.bd.ad.v.game.center.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.area.model.AreaInfo
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.ActivityOrderConfirmBinding
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.exchange.viewmodel.OrderConfirmViewModel
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.google.gson.Gson

/**
 * Confirms an exchange: shows the reward, its coin total and the delivery address saved by
 * UpdateAddressActivity, and submits the order.
 */
open class OrderConfirmActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the click listeners
     * below rely on it already being the content view.
     */
    protected val binding: ActivityOrderConfirmBinding by lazy { ActivityOrderConfirmBinding.inflate(layoutInflater) }
    protected lateinit var viewModel: OrderConfirmViewModel
    protected var gameBenefit: GameBenefit? = null

    // The delivery address, read again on every resume since UpdateAddressActivity may change it.
    protected var orderName: String? = null
    protected var orderPhone: String? = null
    protected var orderQQ: String? = null
    protected var orderAddress: String? = null
    protected var areaInfo: AreaInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Scoped to this activity's viewModelStore, so the same view model and its pending request
        // outlive a configuration change.
        viewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(OrderConfirmViewModel::class.java)
        // May be null; the sku id branch below then loads the reward, and until it arrives the
        // confirm click does nothing.
        gameBenefit = intent?.getParcelableExtra(EXTRA_BENEFIT)
        binding.ivBack.setOnClickListener { finish() }
        binding.layoutAddress.setOnClickListener { UpdateAddressActivity.launch(this, gameBenefit) }
        binding.tvExchangeConfirm.setOnClickListener { onConfirmClick() }
        // A loaded reward replaces whatever came in the intent, and the views are redrawn from it.
        viewModel.getBenefitLiveData().observe(this) {
            gameBenefit = it
            updateBenefitViews()
        }
        // Only true disables the button; false or null leaves it enabled.
        viewModel.getSubmitting().observe(this) { binding.tvExchangeConfirm.isEnabled = it != true }
        viewModel.getErrorMessage().observe(this) { if (!it.isNullOrEmpty()) ToastUtils2.show(it) }
        // Finishing right after opening the result removes this page from the back stack, so a
        // finished order can't be confirmed again from here.
        viewModel.getOrderResult().observe(this) {
            if (it != null) {
                openExchangeResult(it)
                finish()
            }
        }
        // Without a benefit in the intent, it is loaded by its sku id.
        val skuId = intent?.getStringExtra(EXTRA_SKU_ID)
        // With neither a benefit nor a sku id, nothing loads and the page stays blank.
        if (gameBenefit == null && !skuId.isNullOrEmpty()) {
            viewModel.loadSkuInfo(skuId)
        }
        // Draws the intent's reward at once; with none, it returns without touching the views.
        updateBenefitViews()
    }

    override fun onResume() {
        super.onResume()
        val appContext = AppContext.getInstance()
        // Missing keys give null, which hasAddress treats as missing, the same as an empty string.
        orderName = appContext.getString("orderName", null)
        orderPhone = appContext.getString("orderPhone", null)
        orderQQ = appContext.getString("orderQQ", null)
        orderAddress = appContext.getString("orderAddress", null)
        // Any parse exception leaves areaInfo null, and the address text then simply has no area
        // part.
        areaInfo = try {
            Gson().fromJson(appContext.getString("area", ""), AreaInfo::class.java)
        } catch (e: Exception) {
            null
        }
        // The area text is joined to the street address with no separator; for example name "A",
        // phone "555", area text "X " and address "Road 1" give "A 555" on one line and "X Road 1"
        // on the next.
        binding.tvAddress.text = if (hasAddress()) {
            "$orderName $orderPhone\n${areaInfo?.formatText() ?: ""}$orderAddress"
        } else ""
    }

    open fun getSessionId(): String? = intent?.getStringExtra(EXTRA_SESSION_ID)

    open fun getSource(): String? = intent?.getStringExtra(EXTRA_SOURCE)

    /**
     * The default goes to ExchangeResultActivity with the returned order; subclasses can send it
     * to another result screen.
     */
    open fun openExchangeResult(order: ExchangeOrder) {
        ExchangeResultActivity.startByOrder(this, order)
    }

    open fun updateBenefitViews() {
        val benefit = gameBenefit ?: return
        BindingAdapter.loadImage(binding.ivIcon, benefit.image)
        binding.tvName.text = benefit.name
        // A game task's reward costs no coins: its page keeps its own "0".
        if (intent?.getStringExtra(EXTRA_MISSION_ID).isNullOrEmpty()) {
            binding.tvPrice.text = benefit.price.toString()
            // The total is computed in Int; for example price 50 and num 3 show "150".
            binding.tvCoinNum.text = (benefit.price * getCount()).toString()
        }
    }

    open fun submitExchange(gameBenefit: GameBenefit) {
        // The address values are the ones read on the last resume, and the count comes from the
        // intent.
        viewModel.submitExchange(gameBenefit, getCount(), orderName, orderPhone, orderQQ, areaInfo, orderAddress, getSource())
    }

    private fun onConfirmClick() {
        // Clicks before a reward is known are ignored.
        val benefit = gameBenefit ?: return
        // An order needs a delivery address; without one the address form opens instead.
        if (!hasAddress()) {
            UpdateAddressActivity.launch(this, benefit)
            return
        }
        submitExchange(benefit)
    }

    /**
     * QQ and area are optional; only name, phone and street address decide whether the address
     * form opens.
     */
    private fun hasAddress(): Boolean =
        !orderName.isNullOrEmpty() && !orderPhone.isNullOrEmpty() && !orderAddress.isNullOrEmpty()

    /**
     * Defaults to 1 when the extra is absent.
     */
    private fun getCount(): Int = intent?.getIntExtra(EXTRA_NUM, 1) ?: 1

    companion object {
        private const val EXTRA_BENEFIT = "gameBenefit"
        private const val EXTRA_SKU_ID = "sku_id"
        private const val EXTRA_NUM = "num"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_MISSION_ID = "mission_id"

        /**
         * Sets only the benefit and count extras, so the sku id, source, session id and mission id
         * reads above find nothing in intents built here.
         */
        fun launch(activity: Activity, gameBenefit: GameBenefit, count: Int) {
            val intent = Intent(activity, OrderConfirmActivity::class.java)
            intent.putExtra(EXTRA_BENEFIT, gameBenefit)
            intent.putExtra(EXTRA_NUM, count)
            activity.startActivity(intent)
        }
    }
}
