/*
 * Attaches a JavaScript bridge to a WebView and ties its lifetime to a lifecycle owner.
 * bindWebView builds the bridge with a Gson converter and the host list from createSafeHosts. It
 * stores the bridge in the bridge field, registers the eight named methods through provider
 * objects, and then adds an observer that releases the bridge on ON_DESTROY. The observer reads
 * the field when the event fires, not the bridge built in that same call.
 */
package com.bd.ad.v.game.center.base.web.general

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bd.ad.v.game.center.base.web.general.method.app.FetchMethod
import com.bd.ad.v.game.center.base.web.general.method.app.GetAppInfoMethod
import com.bd.ad.v.game.center.base.web.general.method.app.LogoutMethod
import com.bd.ad.v.game.center.base.web.general.method.app.SendLogV3Method
import com.bd.ad.v.game.center.base.web.general.method.app.ThirdPartyAuthMethod
import com.bd.ad.v.game.center.base.web.general.method.media.OpenGalleryMethod
import com.bd.ad.v.game.center.base.web.general.method.view.CloseViewMethod
import com.bd.ad.v.game.center.base.web.general.method.view.OpenViewMethod
import com.bd.ad.v.game.center.router.CustomerServiceRouteHandler
import com.bytedance.ies.web.jsbridge2.BaseStatefulMethod
import com.bytedance.ies.web.jsbridge2.IDataConverter
import com.bytedance.ies.web.jsbridge2.JsBridge2
import com.google.gson.Gson
import java.lang.reflect.Type

class JsBridgeManager2 {

    /**
     * Null until bindWebView runs. A second bindWebView call overwrites it, so every observer
     * added so far would release only the latest bridge.
     */
    private var bridge: JsBridge2? = null

    fun bindWebView(lifecycleOwner: LifecycleOwner, webView: WebView) {
        val gson = Gson()
        bridge = JsBridge2.createWith(webView)
            .setJsObjectName("ToutiaoJSBridge")
            .setDataConverter(GsonDataConverter(gson))
            .addSafeHost(createSafeHosts())
            .setDebug(false)
            .setShouldFlattenData(true)
            .build()

        // The field was assigned just above, so the non-null assertion holds here on the calling
        // thread.
        registerMethods(bridge!!)

        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    bridge?.let {
                        // Guarding on isReleased keeps release from being called again on a bridge
                        // that is already released.
                        if (!it.isReleased) it.release()
                    }
                }
            }
        })
    }

    /**
     * Returns a new list on each call: five fixed hosts, plus the customer-service domain when it
     * is neither null nor empty, giving five or six entries.
     */
    private fun createSafeHosts(): MutableList<String> {
        val safeHosts = mutableListOf<String>()
        safeHosts.add("preview-hub.example")
        safeHosts.add("service-gateway.example")
        safeHosts.add("asset-mirror.example")
        safeHosts.add("static-storage.example")
        val customerServiceDomain = CustomerServiceRouteHandler.customerServiceDomain
        if (!customerServiceDomain.isNullOrEmpty()) {
            safeHosts.add(CustomerServiceRouteHandler.customerServiceDomain)
        }
        safeHosts.add("sandbox-social.example")
        return safeHosts
    }

    /**
     * Each JavaScript-side name is bound to a singleton provider, and that provider creates a new
     * method instance each time provideMethod is called.
     */
    private fun registerMethods(bridge: JsBridge2) {
        bridge.registerStatefulMethod("app.fetch", AppFetchProvider)
        bridge.registerStatefulMethod("app.getAppInfo", AppInfoProvider)
        bridge.registerStatefulMethod("app.logout", LogoutProvider)
        bridge.registerStatefulMethod("app.sendLogV3", SendLogProvider)
        bridge.registerStatefulMethod("app.thirdPartyAuth", ThirdPartyAuthProvider)
        bridge.registerStatefulMethod("view.open", OpenViewProvider)
        bridge.registerStatefulMethod("view.close", CloseViewProvider)
        bridge.registerStatefulMethod("media.openGallery", OpenGalleryProvider)
    }

    private class GsonDataConverter(private val gson: Gson) : IDataConverter {
        override fun <T> fromRawData(data: String, type: Type): T {
            // The caller's Type is handed straight to Gson, so generic targets such as lists keep
            // their element type.
            return gson.fromJson<T>(data, type)
        }

        override fun <T> toRawData(value: T): String {
            return gson.toJson(value)
        }
    }

    /**
     * Each provider below follows the same pattern and holds no state of its own; only the
     * returned method class differs.
     */
    private object AppFetchProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = FetchMethod()

    }

    private object AppInfoProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = GetAppInfoMethod()

    }

    private object LogoutProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = LogoutMethod()

    }

    private object SendLogProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = SendLogV3Method()

    }

    private object ThirdPartyAuthProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = ThirdPartyAuthMethod()

    }

    private object OpenViewProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = OpenViewMethod()
    }

    private object CloseViewProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = CloseViewMethod()

    }

    private object OpenGalleryProvider : BaseStatefulMethod.Provider {
        override fun provideMethod() = OpenGalleryMethod()

    }
}
