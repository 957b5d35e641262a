/*
 * Runs a dialog-style screen where the user spends coins on ad-skip coupons for one package, then
 * skips or launches the ad flow once the exchange succeeds. onCreate reads the intent extras,
 * builds the report bean, inflates the binding, registers the observers and then checks login. A
 * logged-in user triggers exchangeCoupon(skuId); the benefit it returns picks a value for
 * exchangeState, which updateViews renders and onClick acts on. A coupon state of 2 hands off to
 * PangolinAdHelper or VirtualAdLauncher, and adListener finishes the screen when the ad reports
 * that it has closed. Popup shows and clicks are reported with exchangeState as their type.
 */
package com.bd.ad.v.game.center.ad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.mira.process.HashManager
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.R
import com.bd.ad.game.center.ad.GameAdManager2
import com.bd.ad.game.center.ad.AdEventReporter
import com.bd.ad.game.center.ad.ExchangeAdCouponViewModel
import com.bd.ad.v.game.center.ad.contract.AdReadyListener
import com.bd.ad.v.game.center.ad.skip.PangolinAdHelper
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.DialogExchangeAdCouponActivityBinding
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.login.callback.LoginCallback
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bd.ad.v.game.center.virtual.VirtualAdLauncher
import com.bd.ad.v.game.center.base.router.Router

class ExchangeAdCouponActivity : BaseActivity(), View.OnClickListener {

    companion object

    /**
     * Set in initViewModel, which onCreate runs before checkLoginState; canAffordExchange and
     * showExchangeCost read its benefit.
     */
    private lateinit var viewModel: ExchangeAdCouponViewModel
    private lateinit var binding: DialogExchangeAdCouponActivityBinding

    private var pkgName: String? = null
    /**
     * adSerial and codeId are read from the intent only for exchangeType 1, so for type 2 they
     * stay at 0 and "".
     */
    private var adSerial: Long = 0
    private var codeId: String = ""
    /**
     * Passed on to skipAd2; when it is false and exchangeType is 1, adListener returns a
     * SkipAdSuccess result.
     */
    private var adShowing = false
    /**
     * 0 means an exchange is possible, 1 means not logged in and 2 means not enough coins;
     * updateViews, the exchange button and getReportType all switch on it.
     */
    private var exchangeState = 0
    private lateinit var gameAdReportBean: GameAdReportBean

    private var hash: String = ""
    private var skuId: Int = -1
    /**
     * 1 skips through PangolinAdHelper; 2 launches through VirtualAdLauncher with this intent's
     * extras.
     */
    private var exchangeType: Int = 1

    override fun getPageName(): String {
        return "ad"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkgName = intent?.getStringExtra("PkgName")
        VLog.d("ExchangeAdCouponActivity", "onCreate: $pkgName")

        // Returning here matters because later steps dereference pkgName with !!.
        if (pkgName.isNullOrEmpty()) {
            finish()
            return
        }

        adShowing = intent.getBooleanExtra("AdShowing", false)
        exchangeType = intent.getIntExtra("ExchangeType", 1)

        if (exchangeType == 1) {
            adSerial = intent.getLongExtra("AdSerial", 0)
            codeId = intent.getStringExtra("CodeId") ?: "YOUR_AD_CODE_ID"
        }

        skuId = intent.getIntExtra("SkuId", -1)
        hash= intent.getStringExtra("hash") ?: ""

        val adType = intent.getStringExtra("ad_type") ?: "rewarded_video_ad"
        // The JSON in "GameReportBean" is used when fromJson2 yields a bean. Otherwise type 2
        // builds one from the final* extras with adType "ad", using HashManager's hash when there
        // is no "hash" extra, and type 1 uses the hash field and the ad_type extra.
        gameAdReportBean = GameAdReportBean.fromJson2(intent.getStringExtra("GameReportBean")) ?: if (exchangeType == 2) {
            GameAdReportBean(pkgName!!, intent.getStringExtra("hash") ?: HashManager.getInstance().hash,
                    adBrand = intent.getStringExtra("finalAdBrand"),
                    adPage = intent.getStringExtra("finalActivityName"),
                    adId = intent.getStringExtra("finalAdId"),
                    adType = "ad"
            )
        }
        else {
            GameAdReportBean(pkgName!!, hash, adType = adType)
        }

        // The binding must exist before initViewModel and checkLoginState, since both can reach
        // updateViews.
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_exchange_ad_coupon_activity)

        initViewModel()
        checkLoginState()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            viewModelStore,
            APIViewModelFactory.getInstance() as ViewModelProvider.Factory
        ).get(ExchangeAdCouponViewModel::class.java)

        viewModel.mGameBenefit.observe(this@ExchangeAdCouponActivity, object : Observer<GameBenefit?> {
            private fun handleBenefit(gameBenefit: GameBenefit?) {
                gameBenefit?.let {
                    // An exchange is offered only if one unit can be awarded and stock is above 0;
                    // the balance then decides the state. Example: with a price of 30, 50 coins
                    // gives state 0 and the hint "消耗小鱼币：30", while 20 coins gives state 2. A null
                    // benefit finishes the screen.
                    if (it.canExchangeAward(1) && (it.stock?.available ?: 0) > 0) {
                        val user = AppContext.getInstance().getCurUser()
                        if ((user?.money?.toLong() ?: 0L) >= it.price) {
                            exchangeState = 0
                            updateViews()
                            showExchangeCost(1)
                        } else {
                            exchangeState = 2
                            updateViews()
                        }
                    } else {
                        ToastUtils2.showToast("免广告券没货啦~")
                        finish()
                    }
                } ?: finish()
            }

            override fun onChanged(gameBenefit: GameBenefit?) {
                handleBenefit(gameBenefit)
            }

        })

        viewModel.couponLiveData.observe(this@ExchangeAdCouponActivity, object : Observer<Int?> {
            private fun handleCouponState(couponState: Int?) {
                // 2 表示兑换成功
                if(couponState != 2) {
                    return
                }

                if (exchangeType == 1) {
                    // For packages that GameAdManager2 supports, the serial becomes the current
                    // time and codeId becomes "0" before the skip.
                    if (GameAdManager2.getInstance().isSupportAd(pkgName)) {
                        adSerial = System.currentTimeMillis()
                        codeId = "0"
                    }

                    PangolinAdHelper.skipAd2(
                            pkgName!!, adSerial, codeId, adShowing, gameAdReportBean, adListener)
                } else if (exchangeType == 2) {
                    // The extras exist here because pkgName was read from them in onCreate.
                    VirtualAdLauncher.launch(intent.extras!!, adListener)
                }
            }

            override fun onChanged(couponState: Int?) {
                handleCouponState(couponState)
            }

        })
    }

    private fun checkLoginState() {
        val localUser = AppContext.getInstance().getCurUser()
        // A logged-out user gets the login state without a request; a logged-in user's benefit
        // arrives through the mGameBenefit observer.
        if (localUser == null || !localUser.isAccountLogin) { // 未登录
            exchangeState = 1
            updateViews()
        } else {
            viewModel.exchangeCoupon(skuId)
        }
    }

    private fun updateViews() {
        // Every render shows the root and hides the loading card, so the first state replaces the
        // loading view.
        ViewUtils.show(binding.clRoot)
        ViewUtils.hide(binding.cardViewLoading)

        val tip: String?
        val exchangeText: String?

        when (exchangeState) {
            0 -> {
                ViewUtils.show(binding.groupExchange)
                binding.ivDecrease.setOnClickListener(this)
                binding.ivIncrease.setOnClickListener(this)

                // Decrease starts unclickable. Increase is disabled when one more coupon than the
                // shown count can't be afforded. tvCount must hold an integer, or toInt throws.
                binding.ivDecrease.isClickable = false
                if (! canAffordExchange(binding.tvCount.text.toString().toInt())) {
                    binding.ivIncrease.isClickable = false
                    binding.ivIncrease.setImageResource(R.drawable.ic_increase_gray)
                }

                tip = "可使用小鱼币兑换免广告券"
                exchangeText = "兑换并使用"
            }

            1 -> {
                ViewUtils.hide(binding.groupExchange)

                tip = "登录后可用小鱼币兑换免广告券"
                // For type 1 a login only finishes the screen; for type 2 it goes on to use a
                // coupon.
                exchangeText = if (exchangeType == 1) "登录" else "登录并使用"
            }

            2 -> {
                ViewUtils.hide(binding.groupExchange)

                tip = "小鱼币不够啦，可以做任务赚小鱼币兑换广告券哟～"
                exchangeText = "赚小鱼币"
            }

            else -> {
                tip = null
                exchangeText = null
            }
        }

        // This is reported after exchangeState is set, so the report type matches the state just
        // rendered.
        reportPopupShow()
        binding.tvContent.text = tip
        binding.tvExchange.text = exchangeText
        binding.ivClose.setOnClickListener(this)
        binding.tvExchange.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                reportPopupClick("close")
                finish()
            }
            R.id.iv_decrease -> {
                // The num > 1 guard keeps the count at 1 or more.
                var num = binding.tvCount.text.toString().toInt()
                if (num > 1) {
                    binding.tvCount.text = (--num).toString()
                    showExchangeCost(num)

                    if (num == 1) {
                        binding.ivDecrease.isClickable = false
                        binding.ivDecrease.setImageResource(R.drawable.ic_decrease_gray)
                    }

                    binding.ivIncrease.isClickable = true
                    binding.ivIncrease.setImageResource(R.drawable.ic_increase_yellow)
                    reportPopupClick("down")
                }
            }
            R.id.iv_increase -> {
                // There is no guard here; increasing relies on ivIncrease being made unclickable
                // by the canAffordExchange check below.
                val num = binding.tvCount.text.toString().toInt() + 1
                binding.tvCount.text = num.toString()
                showExchangeCost(num)

                binding.ivDecrease.isClickable = true
                binding.ivDecrease.setImageResource(R.drawable.ic_decrease_yellow)

                if (! canAffordExchange(binding.tvCount.text.toString().toInt())) {
                    binding.ivIncrease.isClickable = false
                    binding.ivIncrease.setImageResource(R.drawable.ic_increase_gray)
                }

                reportPopupClick("up")
            }
            R.id.tv_exchange -> {
                when (exchangeState) {
                    0 -> {
                        // Exchanges the shown count; success comes back through couponLiveData as
                        // 2.
                        viewModel.exchangeReward(binding.tvCount.text.toString().toInt(), pkgName!!)
                        reportPopupClick("exchange")
                    }
                    1 -> {
                        reportPopupClick("login")

                        LoginManager.getInstance().login(this, object : LoginCallback {
                            override fun onLoginSuccess(user: User) {
                                // Type 1 finishes without exchanging. Type 2 launches at once if
                                // the user already holds coupons, and otherwise asks for the
                                // benefit again.
                                if (exchangeType == 1) {
                                    finish()
                                } else {
                                    if ((user.adCoupon?.toInt() ?: 0) > 0) {
                                        VirtualAdLauncher.launch(intent.extras!!, adListener)
                                    } else {
                                        viewModel.exchangeCoupon(skuId)
                                    }
                                }
                            }

                            override fun onLoginError(code: Int, message: String?) {
                                ToastUtils2.showError(code, message)
                                finish()
                            }
                        })
                    }
                    2 -> {
                        // Opens the mission page without finishing; onResume checks the balance
                        // again when the user returns.
                        Router.open(this, "//userCenter/mission")
                        reportPopupClick("task_center")
                        AdEventReporter.reportGotoTaskCenter()
                    }
                }
            }
        }
    }

    /**
     * Tests whether one more than couponNum is affordable in both stock and coins. Example: with
     * price 30, stock 5 and 100 coins, couponNum 2 needs 3 coupons and 90 coins, which is true;
     * couponNum 3 needs 120 coins, which is false. With no benefit the stock counts as 0, so the
     * result is false.
     */
    private fun canAffordExchange(couponNum: Int):Boolean {
        val couponNum = couponNum + 1
        val user = AppContext.getInstance().getCurUser()
        if ((viewModel.mGameBenefit.value?.stock?.available ?: 0) >= couponNum
                && (user?.money?.toInt() ?: 0) >= (viewModel.mGameBenefit.value?.price ?: 0) * couponNum ) {
            return true
        }

        return false
    }

    private fun showExchangeCost(num: Int) {
        // Shows count times price, or 0 when no benefit has arrived.
        binding.tvExchangeHint.text = "消耗小鱼币：${num * (viewModel.mGameBenefit.value?.price ?: 0)}"
    }

    override fun onResume() {
        super.onResume()
        // canAffordExchange(0) tests a single coupon, so earning coins elsewhere moves state 2
        // back to 0.
        if (exchangeState == 2 && canAffordExchange(0)) {
            exchangeState = 0
            updateViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field means any launch started after destruction passes null instead of this
        // listener.
        adListener = null
    }

    /**
     * Reacts only when hasClosed is true: type 1 without a showing ad returns RESULT_OK with
     * SkipAdSuccess, and every closed case finishes.
     */
    private var adListener: AdReadyListener? = object : AdReadyListener {
        override fun onReadyChanged(hasClosed: Boolean) {
            if (hasClosed) {
                if (! adShowing && exchangeType == 1) {
                    val intent = Intent().apply {
                        putExtra("SkipAdSuccess", true)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }
    }

    private fun reportPopupShow() {
        AdEventReporter.reportEventWithBundle("adskip_coupon_low_popup_show", gameAdReportBean, bundle())
    }

    private fun reportPopupClick(action: String) {
        AdEventReporter.reportEventWithBundle("adskip_coupon_low_popup_click", gameAdReportBean, bundle().apply {
            putString("action", action)
            // "num" is sent only in state 0, the only state where the counter is visible.
            putString("num", if(exchangeState == 0) binding.tvCount.text.toString() else null)
        })
    }

    private fun bundle() = Bundle().apply {
        putString("type", getReportType())
        putString("from", gameAdReportBean.from)
    }

    /**
     * Unknown states report an empty type.
     */
    private fun getReportType(): String = when(exchangeState) {
        0 -> "exchange"
        1 -> "login"
        2 -> "coin_low"
        else -> ""
    }

    override fun shouldShowFloatingView(): Boolean {
        return false
    }
}
