/*
 * Shows the detail page of one redeemable benefit and lets a logged-in user spend coins on it.
 * start and createIntent put the benefit, a source string and a close-on-success flag into the
 * intent; onCreate reads them back, gets an ExchangeDetailViewModel, observes its benefit,
 * loading, failed and empty LiveData, then calls loadBenefit with the benefit's id. The redeem
 * button checks the user's coin balance against the price and opens either a shortfall dialog or
 * OrderConfirmActivity. Analytics events go out on show, on click and on stop. Most methods first
 * call PatchProxy.proxy and, when the result isSupported, return that result instead of running
 * their own body.
 */
package com.bd.ad.v.game.center.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ActivityExchangeDetailBinding
import com.bd.ad.v.game.center.event.exchange.ExchangeSuccessEvent
import com.bd.ad.v.game.center.exchange.log.ExchangeLogHelper
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.exchange.viewmodel.ExchangeDetailViewModel
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.utils.AppDialogFragment
import com.bd.ad.v.game.center.utils.TextViewUtils
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

open class ExchangeDetailActivity : BaseActivity() {

    /**
     * Holds the entry points, the shared changeQuickRedirect and the redeem click listener;
     * changeQuickRedirect is also the field that the activity's instance methods pass to
     * PatchProxy.proxy.
     */
    companion object Launcher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(
            context: Context,
            gameBenefit: GameBenefit,
            from: String? = null,
            dismissAfterExchangeSuccess: Boolean = false
        ) {
            // The Boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false, the same
            // as in createIntent.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        context,
                        gameBenefit,
                        from,
                        (if (dismissAfterExchangeSuccess) 1 else 0).toByte()
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    8722
                ).isSupported
            ) {
                return
            }
            // Uses the given context as is, so a caller holding a non-Activity context must make
            // sure it can start an activity.
            context.startActivity(
                createIntent(context, gameBenefit, from, dismissAfterExchangeSuccess)
            )
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            gameBenefit: GameBenefit,
            from: String?,
            dismissAfterExchangeSuccess: Boolean
        ): Intent {
            // When isSupported, the Intent returned by PatchProxy replaces the one built below.
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    gameBenefit,
                    from,
                    (if (dismissAfterExchangeSuccess) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                8727
            )
            if (proxy.isSupported) {
                return proxy.result as Intent
            }
            return Intent(context, ExchangeDetailActivity::class.java).apply {
                // These three extra keys must match the reads in onCreate; GameBenefit travels as
                // a Parcelable and is read back with getParcelableExtra.
                putExtra("gameBenefit", gameBenefit)
                putExtra("from", from)
                putExtra("dismissAfterExchangeSuccess", dismissAfterExchangeSuccess)
            }
        }

        /**
         * Reads the latest loaded benefit from the view model rather than the intent copy, so
         * price and stock come from the server response.
         */
        private class ExchangeClickListener(
            private val activity: ExchangeDetailActivity
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                if (PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        changeQuickRedirect,
                        false,
                        8731
                    ).isSupported
                ) {
                    return
                }

                // Null until loadBenefit delivers a value, so taps before loading finishes do
                // nothing and log nothing.
                val benefit = activity.viewModel.benefitData().value
                if (benefit != null) {
                    // A user who is not logged in is sent to login, and the click event below is
                    // still logged for them.
                    if (LoginManager.getInstance().isLogin) {
                        AppContext.getInstance().user?.let {
                            // A missing or non-numeric money string gives null, and then no dialog
                            // and no order page appear.
                            val littleFishCoin = it.money?.toLongOrNull()
                            if (littleFishCoin != null) {
                                // The quantity is fixed at one; it scales the price check and is
                                // passed on to OrderConfirmActivity.
                                val needSubByCount = 1
                                // Example: price 500 and balance 320 gives 320 < 500 * 1, so the
                                // dialog reports 500 - 320 = 180 coins missing.
                                if (littleFishCoin < benefit.price * needSubByCount) {
                                    AppDialogFragment.Builder()
                                        .setTitle("小鱼币不足")
                                        .setContent("还差${benefit.price * needSubByCount - littleFishCoin}小鱼币才能兑换，快去做任务赚小鱼币吧。")
                                        .setPositive("赚小鱼币") { view ->
                                            val result = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 8730)
                                            if (result.isSupported) {
                                                return@setPositive result.result as Boolean
                                            }
                                            // The positive button sends the user to the mission
                                            // center to earn coins; the dialog can only be left
                                            // through its two buttons because setCancelable is
                                            // false.
                                            Router.open(activity, "//mission/center")
                                            false
                                        }.setNegative("关闭", null)
                                        .setCancelable(false)
                                        .build()
                                        .show(activity.supportFragmentManager, null)
                                } else {
                                    OrderConfirmActivity.launch(
                                        activity,
                                        benefit,
                                        needSubByCount
                                    )
                                }
                            }
                        }
                    } else {
                        LoginManager.getInstance().login(activity, null)
                    }

                    // Logged for every tap that finds a loaded benefit, whatever the login or
                    // balance outcome.
                    AppLogger.newEvent().apply {
                        event("reward_redeem_click")
                        param("reward_id", benefit.id.toString())
                        param("reward_name", benefit.name)
                        param("coin", benefit.price.toString())
                        param("from", activity.getFrom())
                        param("reward_type", benefit.rewardType)
                        // Benefits without a game name get their source tag from ExchangeLogHelper
                        // instead of game id and name.
                        if (benefit.gameName.isNullOrEmpty()) {
                            ExchangeLogHelper.attach(this, activity.getSourceTag())
                        } else {
                            param("game_id", benefit.gameId.toString())
                            param("game_name", benefit.gameName)
                        }
                        send()
                        reset()
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreate only when the intent holds a benefit, so code that runs after an early
     * finish must not read it.
     */
    private lateinit var viewModel: ExchangeDetailViewModel
    private var gameBenefit: GameBenefit? = null
    private var from: String? = null
    private var dismissAfterExchangeSuccess = false

    /**
     * Inflates the layout once, on the first access through binding.
     */
    private val bindingLazy = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8728)
        if (result.isSupported) {
            result.result as ActivityExchangeDetailBinding
        } else {
            ActivityExchangeDetailBinding.inflate(layoutInflater)
        }
    }

    /**
     * All view access goes through this getter, so the first call in onCreate inflates the layout.
     */
    val binding: ActivityExchangeDetailBinding
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8743)
            return (if (result.isSupported) result.result else bindingLazy.value) as ActivityExchangeDetailBinding
        }

    override fun getPageName(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8744)
        if (result.isSupported) {
            return result.result as String
        }
        return GameShowScene.EXCHANGE_DETAIL.value
    }

    /**
     * This page opts out of the base class's status bar handling.
     */
    override fun isStatusBarEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 8738).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // Inflates and attaches the layout before any listener or observer touches the views.
        setContentView(binding.root)
        // Registered before the benefit check, so onDestroy's unregister stays balanced even when
        // the page finishes at once.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8729).isSupported) {
                    return
                }
                this@ExchangeDetailActivity.onBackPressed()
            }
        })
        TextViewUtils.applyStyle(binding.tvTitle, 1.4f)
        // Attached before the intent is read; the listener reads the view model, which is only set
        // up when a benefit is present.
        binding.tvExchangeAward.setOnClickListener(ExchangeClickListener(this))
        gameBenefit = intent?.getParcelableExtra("gameBenefit")
        from = intent?.getStringExtra("from")
        // intent is treated as nullable, so comparing with true turns a null result into false.
        dismissAfterExchangeSuccess =
            intent?.getBooleanExtra("dismissAfterExchangeSuccess", false) == true

        // Without a benefit there is no id to load, so the page closes and no view model or
        // observers are created.
        if (gameBenefit == null) {
            finish()
        } else {
            viewModel = ViewModelProvider(
                viewModelStore,
                APIViewModelFactory.getInstance()
            )
                .get(ExchangeDetailViewModel::class.java)

            // Fills the page from the loaded benefit; null fields show as "-" for price and empty
            // text elsewhere.
            viewModel.benefitData().observe(this, Observer { benefit ->
                if (PatchProxy.proxy(arrayOf<Any?>(benefit), this, changeQuickRedirect, false, 8732).isSupported) {
                    return@Observer
                }
                binding.benefitGallery.setList(benefit?.images)
                binding.tvCoinNum.text = "${benefit?.price ?: "-"}"
                binding.tvAwardName.text = benefit?.name
                // Description text is HTML and is turned into styled text; a null description
                // clears the view.
                binding.tvDescription.text = benefit?.description?.text?.let { Html.fromHtml(it) }
                // Stock is checked for a quantity of one, matching the click handler; otherwise
                // the button shows a sold-out label and is disabled.
                if (benefit?.canExchangeAward(1) == true) {
                    binding.tvExchangeAward.text = "立即兑换"
                    binding.tvExchangeAward.isEnabled = true
                } else {
                    binding.tvExchangeAward.text = "已抢光"
                    binding.tvExchangeAward.isEnabled = false
                }

                // A show event is logged on each non-null delivery, so a retry that reloads the
                // benefit logs the page view again.
                benefit?.let {
                    AppLogger.newEvent().apply {
                        event("reward_detailpage_show")
                        param("reward_id", it.id.toString())
                        param("reward_name", it.name)
                        param("coin", it.price.toString())
                        param("delivery_type", it.type?.lowercase(Locale.getDefault()))
                        param("reward_type", it.rewardType)
                        source(getFrom())
                        if (it.gameName.isNullOrEmpty()) {
                            ExchangeLogHelper.attach(this, getSourceTag())
                        } else {
                            param("game_id", it.gameId.toString())
                            param("game_name", it.gameName)
                        }
                        send()
                        reset()
                    }
                }
            })

            // The three state observers each pass the current values of all three flags, so
            // updateViews sees the combined state whichever flag changed last.
            viewModel.loadingData().observe(this, Observer { loading ->
                if (PatchProxy.proxy(arrayOf<Any?>(loading), this, changeQuickRedirect, false, 8733).isSupported) {
                    return@Observer
                }
                updateViews(
                    viewModel.loadingData().value,
                    viewModel.failedData().value,
                    viewModel.emptyData().value,
                )
            })

            viewModel.failedData().observe(this, Observer { failed ->
                if (PatchProxy.proxy(arrayOf<Any?>(failed), this, changeQuickRedirect, false, 8734).isSupported) {
                    return@Observer
                }
                updateViews(
                    viewModel.loadingData().value,
                    viewModel.failedData().value,
                    viewModel.emptyData().value,
                )
            })

            viewModel.emptyData().observe(this, Observer { empty ->
                if (PatchProxy.proxy(arrayOf<Any?>(empty), this, changeQuickRedirect, false, 8735).isSupported) {
                    return@Observer
                }
                updateViews(
                    viewModel.loadingData().value,
                    viewModel.failedData().value,
                    viewModel.emptyData().value,
                )
            })
            // The first load after the observers are in place; the retry button below reloads with
            // the same id.
            viewModel.loadBenefit(gameBenefit!!.id)

            binding.layoutError.btnRetry.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 8736).isSupported) {
                        return
                    }
                    viewModel.loadBenefit(gameBenefit!!.id)
                }
            })
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onCreate", false)
    }

    /**
     * Set in onStart and read in onStop to measure how long the page was visible.
     */
    private var startTime = 0L

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onStart", true)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8740).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onStart", false)
            return
        }
        super.onStart()
        // uptimeMillis does not advance during deep sleep, so time with the device asleep is left
        // out of the duration.
        startTime = SystemClock.uptimeMillis()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onStart", false)
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8737).isSupported) {
            return
        }
        super.onStop()
        // Measured from the latest onStart, so each start and stop pair is reported separately.
        val duration = SystemClock.uptimeMillis() - startTime
        viewModel.benefitData().value?.let {
            AppLogger.newEvent().apply {
                event("reward_detailpage_duration")
                param("reward_id", it.id.toString())
                param("reward_name", it.name)
                param("coin", it.price.toString())
                // Sent in whole seconds by integer division; 65,432 ms is reported as 65, and
                // stays under one second are reported as 0.
                param("duration", duration / 1000)
                param("from", getFrom())
                param("reward_type", it.rewardType)
                if (it.gameName.isNullOrEmpty()) {
                    ExchangeLogHelper.attach(this, getSourceTag())
                } else {
                    param("game_id", it.gameId.toString())
                    param("game_name", it.gameName)
                }
                send()
                reset()
            }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8752).isSupported) {
            return
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeAwardSuccess(event: ExchangeSuccessEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 8745).isSupported) {
            return
        }
        VLog.i("ExchangeDetailActivity", "onExchangeAwardSuccess -> event = $event")
        // Only pages opened with dismissAfterExchangeSuccess set close on a successful exchange;
        // others stay open.
        if (dismissAfterExchangeSuccess) {
            finish()
        }
    }

    /**
     * Picks exactly one of the loading, error, empty and content views to show, and null flags
     * count as false.
     */
    private fun updateViews(loading: Boolean?, failed: Boolean?, empty: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(loading, failed, empty), this, changeQuickRedirect, false, 8739).isSupported) {
            return
        }
        binding.apply {
            val loadingView = pbLoading
            // The error layout is looked up by id and not through its binding field.
            val errorView: View = findViewById(R.id.layout_error)
            val contentView = layoutContent
            val emptyView = layoutEmpty

            // Loading wins over every other flag; with loading true the failed and empty flags are
            // ignored.
            if (loading == true) {
                loadingView.visibility = View.VISIBLE
                errorView.visibility = View.GONE
                contentView.visibility = View.GONE
                emptyView.visibility = View.GONE
            } else {
                loadingView.visibility = View.GONE
                // Empty only matters when failed is true: failed true with empty true shows the
                // empty view, failed true with empty false or null shows the error view with its
                // retry button.
                if (failed == true) {
                    contentView.visibility = View.GONE
                    if (empty == true) {
                        errorView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        errorView.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                    }
                } else {
                    // With loading and failed both false or null, the content is shown; at start,
                    // before any flag is set, the content view is visible.
                    errorView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Open so subclasses can report a different source in the analytics events.
     */
    open fun getFrom(): String? {
        return from
    }

    /**
     * Open hook whose value is passed to ExchangeLogHelper.attach for benefits without a game
     * name.
     */
    open fun getSourceTag(): String {
        return ""
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.ExchangeDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
