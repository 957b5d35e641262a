/*
 * Reloads a WebView whenever a boolean reload state held in a ReloadViewModel turns true, then
 * resets that state to false. The state is set to true by the two-argument onFail, guest login,
 * account login of type 0 and ExchangeAwardEvent from EventBus. The three-argument onFail instead
 * passes its description to jsCallback. Setup runs once at construction and only when the
 * WebView's context is a ComponentActivity; otherwise nothing is observed or registered. The
 * activity's ON_DESTROY clears the WebView, callback and view model and unregisters from EventBus
 * and LoginManager.
 */
package com.bd.ad.v.game.center.base.web.utils

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.api.event.ExchangeAwardEvent
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.web.callback.JsErrorCallback
import com.bd.ad.v.game.center.base.mvvm.ReloadViewModel
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.LoginListener
import com.bd.ad.v.game.center.func.login.model.User
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewReloader(private var webView:WebView?) : LoginListener {

    /**
     * Used only by the three-argument onFail; cleared on destroy.
     */
    private var jsCallback:JsErrorCallback? = null
    /**
     * Null before a successful setup and after ON_DESTROY. While null, every reload trigger is a
     * no-op.
     */
    private var reloadViewModel : ReloadViewModel?=null

    init {
        setupViewModel()
    }

    private fun setupViewModel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8269).isSupported) {
            return
        }
        webView?.let {
            if(it.context is ComponentActivity){
                (it.context as ComponentActivity).run {
                    val reloadViewModelFactory = APIViewModelFactory.getInstance()
                    // Scoped to the activity's viewModelStore, so each WebViewReloader in that
                    // activity gets the same ReloadViewModel. A true set by one reloads every
                    // observing WebView.
                    reloadViewModel = ViewModelProvider(viewModelStore, reloadViewModelFactory as ViewModelProvider.Factory).get(ReloadViewModel::class.java)
                    // With the activity as owner, updates arrive only while it is at least
                    // started, and the observer goes away when it is destroyed.
                    reloadViewModel?.getReloadState()?.observe(this, object : Observer<Boolean> {
                        override fun onChanged(value: Boolean) {
                            onValueChanged(value)
                        }

                        // The reset to false means the account-login check sees false again and
                        // can request the next reload.
                        private fun onValueChanged(b: Boolean) {
                            if (PatchProxy.proxy(arrayOf<Any?>(b), this, changeQuickRedirect, false, 8267).isSupported) {
                                return
                            }
                            if (b) { //只有 retryEvent 变为 true 时才 reload
                                reloadPage(this@WebViewReloader)
                                //重置reloadViewModel.getRetryEvent()
                                reloadViewModel?.getReloadState()?.value = false
                            }
                        }
                    })
                    // Inside run, this is the activity, so cleanup follows its ON_DESTROY.
                    observeLifecycle(this)
                    // EventBus throws when one subscriber registers twice, hence the check.
                    if(!EventBus.getDefault().isRegistered(this@WebViewReloader)){
                        EventBus.getDefault().register(this@WebViewReloader)
                    }
                    LoginManager.getInstance().addLoginListener(this@WebViewReloader)
                }
            }
        }
    }

    private fun observeLifecycle(componentActivity: ComponentActivity) {
        if (PatchProxy.proxy(arrayOf<Any?>(componentActivity), this, changeQuickRedirect, false, 8268).isSupported) {
            return
        }
        componentActivity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(owner:LifecycleOwner){
                if (PatchProxy.proxy(arrayOf<Any?>(owner), this, changeQuickRedirect, false, 8266).isSupported) {
                    return
                }
                // With these references cleared, later triggers and reloadPage calls do nothing.
                reloadViewModel = null
                jsCallback = null
                webView = null
                if(EventBus.getDefault().isRegistered(this@WebViewReloader)){
                    EventBus.getDefault().unregister(this@WebViewReloader)
                }
                LoginManager.getInstance().removeLoginListener(this@WebViewReloader)
            }
        })
    }

    /**
     * Reports only to JS and triggers no reload. A null description is sent as "".
     */
    override fun onFail(errorCode: Int, description: String?, failingCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorCode, description, failingCode), this, changeQuickRedirect, false, 8270).isSupported) {
            return
        }
        jsCallback?.onError(description ?: "")
    }

    /**
     * This overload reloads the page instead of notifying JS.
     */
    override fun onFail(errorCode: Int, message: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorCode, message), this, changeQuickRedirect, false, 8271).isSupported) {
            return
        }
        reloadViewModel?.getReloadState()?.value = true
    }

    override fun onAccountLoginSuc(user: User, loginType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(user, loginType), this, changeQuickRedirect, false, 8274).isSupported) {
            return
        }
        // Only loginType 0 reloads, and the set is skipped when a reload is already requested.
        if (loginType == 0) {
            if (reloadViewModel?.getReloadState()?.value != true) {
                reloadViewModel?.getReloadState()?.value = true
            }
        }
    }

    override fun onGuestLoginSuc(user: User, loginType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(user, loginType), this, changeQuickRedirect, false, 8272).isSupported) {
            return
        }
        // Reloads for any loginType, without the already-true check.
        reloadViewModel?.getReloadState()?.value = true
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, where LiveData.value may be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeAwardSuccess(event: ExchangeAwardEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 8273).isSupported) {
            return
        }
        reloadViewModel?.getReloadState()?.value = true
    }



    /**
     * Can be called at any time. It is the only source of jsCallback.
     */
    fun setJsCallback(jsCallback: JsErrorCallback?) {
        this.jsCallback = jsCallback
    }

    private fun doReload() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8276).isSupported) {
            return
        }
        webView?.reload()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Called by the observer. It delegates to doReload, which does nothing once webView has
         * been cleared.
         */
        fun reloadPage(reloader: WebViewReloader) {
            if (PatchProxy.proxy(arrayOf<Any?>(reloader), null, changeQuickRedirect, true, 8275).isSupported) {
                return
            }
            reloader.doReload()
        }

    }



}
