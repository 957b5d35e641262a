/*
 * Builds and registers the in-app debug menu. init hands the application to ADDebugManager, then
 * sets account info, a callback and an item provider whose getDebugCategories rebuilds three
 * categories of cards on every call. Card clicks open activities or routes, or show dialogs that
 * write debug preferences and then call restartAppIfChanged. That method shares the configChanged
 * flag with those dialogs, the ghost card and onSharedPreferenceChanged, and schedules a restart
 * one second later only once the flag is true. The companion holds a lazily created, synchronized
 * shared instance.
 */
package com.bd.ad.v.game.center.debug.manager

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bd.ad.mira.utils.DebugPrefs
import com.bd.ad.mira.utils.HookTypeUtils
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.RouteTestActivity
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.debug.setting.cloudgame.CloudGameTestActivity
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bd.ad.v.game.center.logic.adgame.AdGameBase
import com.bd.ad.v.game.center.plugin.PluginConfig
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bytedance.debugtools.callback.DebugItemProvider
import com.bytedance.debugtools.listener.OnItemClickListener
import com.bytedance.debugtools.manager.ADDebugManager
import com.bytedance.debugtools.model.AccountInfo
import com.bytedance.debugtools.model.DebugCategory
import com.bytedance.debugtools.model.DebugItem
import com.bytedance.debugtools.format.DebugItemFactory
import java.util.ArrayList

/**
 * Listens for shared-preference changes so that edits to restart-relevant debug keys mark the
 * configuration as changed; menu actions also raise the same flag directly.
 */
class DebugMenuHelper : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Raised by the five watched preference keys, the hook and engine dialogs and the ghost card;
     * nothing in this class sets it back to false, so once raised every later restartAppIfChanged
     * call schedules a restart.
     */
    private var configChanged = false
    /**
     * Used as the confirm-button text of every confirmation dialog and of the game id dialog.
     */
    private val restartHint = "确定, 手动重启"

    /**
     * ADDebugManager must be initialised with the application before registerDebugTools sets
     * account info, callback and item provider on the same instance.
     */
    fun init(application: Application) {
        ADDebugManager.getInstance().init(application)
        registerDebugTools()
    }

    private fun registerDebugTools() {
        // The account info is built with debuggable and enabled both false and app type 0, and is
        // set on the manager before the item provider.
        val accountInfo = AccountInfo.Builder()
                .setVersionName("1.35.03")
                .setDebuggable(false)
                .setEnabled(false)
                .setAppName("摸摸鱼")
                .setAppType(0.toShort())
                .build()
        ADDebugManager.getInstance().setAccountInfo(accountInfo)
        ADDebugManager.getInstance().setCallback(DebugToolsCallback)
        registerItemProvider()
    }

    private fun registerItemProvider() {
        // The provider builds nothing up front; each getDebugCategories call runs buildDebugItems
        // again with the caller's context, so subtitles such as game id, environment, boot mode,
        // hook type and engine type show the values current when the menu is built.
        ADDebugManager.getInstance().setItemProvider(object : DebugItemProvider {
            override fun getDebugCategories(context: Context): ArrayList<DebugCategory>? {
                return buildDebugItems(context)
            }
        })
    }

    /**
     * Every card comes from DebugItemFactory; they are grouped into three categories returned in
     * the order common tools, ad, developer tools, and only the clear-data card goes into the
     * developer category.
     */
    private fun buildDebugItems(context: Context): ArrayList<DebugCategory>? {
        val baseInfoCard = DebugItemFactory.createClickItem(
                "应用信息",
                true,
                1,
                "查看应用和账户信息",
                OnItemClickListener { context, _, _ ->
                    val intent = Intent(context, DebugMainActivity::class.java)
                    // The account goes into its own Bundle, which is passed as the EXTRA_ARGUMENTS
                    // extra, so the receiving activity finds the parcelable inside that nested
                    // bundle rather than directly on the intent.
                    val b = Bundle()
                    b.putParcelable(
                            "account",
                            CoreAccountView.getInstance().account
                    )
                    intent.putExtra("EXTRA_ARGUMENTS", b)
                    context.startActivity(intent)
                }
        )
        // The click handler casts its context to FragmentActivity before showing both dialogs; a
        // click delivered with any other kind of context throws ClassCastException.
        val appLogCard = DebugItemFactory.createClickItem(
                "埋点调试",
                true,
                1,
                "AppLogET",
                OnItemClickListener { context, _, _ ->
                    AppLogET.showDialog(context as FragmentActivity)
                    LiveAppLogET.showDialog(context)
                }
        )
        val gameId = AdGameBase.getGameId()
        // An empty or null game id shows a fixed label instead of the id, so "" displays that
        // label while "123" displays "123".
        val displayText = if (TextUtils.isEmpty(gameId)) "母包" else gameId
        val gameIdCard = DebugItemFactory.createClickItem(
                "gameId设置",
                true,
                1,
                displayText,
                OnItemClickListener { context, _, _ ->
                    // 修改gameId后需求杀死进程重启后生效
                    showGameIdDialog(context)
                }
        )
        // The subtitle reads boe when VHttpUtils.isHostDebug is true and the online label
        // otherwise, evaluated once per menu build.
        val envCard = DebugItemFactory.createClickItem(
                "环境配置",
                true,
                1,
                String.format("%s", if (VHttpUtils.isHostDebug) "boe" else "线上"),
                OnItemClickListener { context, _, _ -> showEnvDialog(context) }
        )
        // The subtitle names the current boot mode as read from PluginConfig.isPluginEnabled at
        // build time.
        val pluginCard = DebugItemFactory.createClickItem(
                "免安装配置",
                true,
                1,
                String.format("%s", if (PluginConfig.isPluginEnabled()) "插件化" else "安装"),
                OnItemClickListener { context, _, _ -> showBootModeDialog(context) }
        )
        val routeCard = DebugItemFactory.createClickItem(
                "路由跳转",
                true,
                1,
                "跳转到现有的路由界面",
                OnItemClickListener { context, _, _ -> openRouteTest(context) }
        )
        val magicCard = DebugItemFactory.createClickItem(
                "魔方",
                true,
                1,
                "跳转到魔方页面",
                OnItemClickListener { context, _, _ ->
                    openMagicPage(context)
                }
        )
        val ttWebViewCard = DebugItemFactory.createClickItem(
                "TTWebView",
                true,
                1,
                "测试",
                OnItemClickListener { context, _, _ ->
                    context.startActivity(Intent(context, WebViewDebugActivity::class.java))
                }
        )
        val onLineServiceCard = DebugItemFactory.createClickItem(
                "在线客服",
                true,
                1,
                "跳转到客服页面",
                OnItemClickListener { context, _, _ ->
                    openCustomerService(context)
                }
        )
        val weChatCard = DebugItemFactory.createClickItem(
                "微信跳转",
                true,
                1,
                "跳转到微信小程序/小游戏",
                OnItemClickListener { context, _, _ ->
                    WechatMiniProgramHelper.go(
                            context,
                            "YOUR_MINI_PROGRAM_ID",
                            "/pages/index/index"
                    )
                }
        )
        // The flag must be raised before restartAppIfChanged, which does nothing while
        // configChanged is false; the click then toasts and restarts the app one second later.
        val ghostCard = DebugItemFactory.createClickItem(
                "模拟幻影被回收",
                true,
                1,
                "立刻自杀",
                OnItemClickListener { _, _, _ ->
                    configChanged = true
                    restartAppIfChanged()
                }
        )
        // The click only writes a debug log line tagged triggerCrash with the current time in
        // milliseconds.
        val crashCard = DebugItemFactory.createClickItem(
                "进入崩溃上报页面",
                true,
                1,
                "",
                OnItemClickListener { context, _, _ ->
                    VLog.d("triggerCrash", "Intentional crash: " + System.currentTimeMillis())
                }
        )
        // The subtitle shows the stored hook type through HookTypeUtils.launchTypeLabel, the same
        // labels the hook dialog offers.
        val hookCategoryCard = DebugItemFactory.createClickItem(
                "Hook 类型",
                true,
                1,
                "当前: " + HookTypeUtils.launchTypeLabel(DebugPrefs.getHookType()),
                OnItemClickListener { context, _, _ -> showHookTypeDialog(context) }
        )
        val vmEngineCard = DebugItemFactory.createClickItem(
                "免安装引擎",
                true,
                1,
                "当前: " + DebugPrefs.describeVmType(DebugPrefs.getVmType()),
                OnItemClickListener { context, _, _ -> showEngineTypeDialog(context) }
        )
        // The input is prefilled with the stored AppFlag as text; saving is handled by
        // AppFlagSaveClick, bound to the context passed to buildDebugItems rather than to the
        // click's context.
        val appFlagCard = DebugItemFactory.createInputItem(
                "AppFlag",
                DebugPrefs.getAppFlag().toString(),
                "保存",
                "乐变1:obb，2:unity；幻影1:unity，2:360",
                null,
                null,
                AppFlagSaveClick(context)
        )
        // The stored toggle defaults to true when the key is absent, so a fresh install shows the
        // enabled label.
        val antiControlCard = DebugItemFactory.createClickItem(
                "防沉迷开关",
                true,
                1,
                if (AppSettingsStore.getDefault().getBoolean("debug_anti_addiction_toggle", true)) "防沉迷已打开" else "防沉迷已关闭",
                OnItemClickListener { context, _, _ ->
                    val antiAddictionToggle = AppSettingsStore.getDefault().getBoolean("debug_anti_addiction_toggle", true)
                    AppSettingsStore.getDefault().putBoolean("debug_anti_addiction_toggle", !antiAddictionToggle)
                    // The toast text is picked from the value read before the write: a stored true
                    // is flipped to false and the disabled label is shown.
                    val text = if (antiAddictionToggle) "防沉迷已关闭" else "防沉迷已打开"
                    ToastUtils2.show(text)
                }
        )
        val longConnectPushCard = DebugItemFactory.createClickItem(
                "长连接推送",
                true,
                1,
                "",
                LongConnectPushClick(context)
        )
        val jsbTestCard = DebugItemFactory.createClickItem(
                "鹊桥jsb测试",
                true,
                1,
                "",
                OnItemClickListener { _, _, _ -> }
        )
        val clearDataCard = DebugItemFactory.createClickItem(
                "删除应用数据",
                true,
                1,
                "",
                OnItemClickListener { context, _, _ -> showClearDataDialog(context) }
        )
        val jumpMiniGameCard = DebugItemFactory.createClickItem(
                "进入小游戏测试页",
                true,
                1,
                "",
                OnItemClickListener { _, _, _ -> }
        )
        val jumpCloudGameCard = DebugItemFactory.createClickItem(
                "云游戏测试",
                true,
                1,
                "",
                OnItemClickListener { context, _, _ ->
                    ScalableGameHelper().useScalableMode()
                    // Scalable mode is switched on before the test activity is started with a
                    // fixed numeric argument.
                    context.startActivity(CloudGameTestActivity.getTestActivity(context, 222546))
                }
        )
        val liveCard = DebugItemFactory.createClickItem(
                "直播测试页",
                true,
                1,
                "",
                OnItemClickListener { context, _, _ ->
                    LiveRouter.open(context)
                }
        )
        val goSettingTest = DebugItemFactory.createClickItem(
                "进入Settings配置页",
                true,
                1,
                "",
                OnItemClickListener { context, _, _ ->
                    com.bd.ad.v.game.center.debug.setting.config.SettingsLauncher.start(context)
                }
        )

        // Cards are added in this order, and the list is passed as is to the common-tools
        // category.
        val commonCards = ArrayList<DebugItem>()
        commonCards.add(baseInfoCard)
        commonCards.add(appLogCard)
        commonCards.add(gameIdCard)
        commonCards.add(envCard)
        commonCards.add(pluginCard)
        commonCards.add(routeCard)
        commonCards.add(magicCard)
        commonCards.add(ttWebViewCard)
        commonCards.add(onLineServiceCard)
        commonCards.add(weChatCard)
        commonCards.add(ghostCard)
        commonCards.add(hookCategoryCard)
        commonCards.add(vmEngineCard)
        commonCards.add(appFlagCard)
        commonCards.add(crashCard)
        // debug -> anti addiction controller
        commonCards.add(antiControlCard)
        // debug -> long connect push
        commonCards.add(longConnectPushCard)
        // debug -> jsb
        commonCards.add(jsbTestCard)
        // debug -> mini-game
        commonCards.add(jumpMiniGameCard)
        // debug -> cloud-game
        commonCards.add(jumpCloudGameCard)
        // debug -> live-play
        commonCards.add(liveCard)
        // debug -> go settings
        commonCards.add(goSettingTest)

        val developerCards = ArrayList<DebugItem>()
        developerCards.add(clearDataCard)

        val debugCategory: DebugCategory = DebugCategory("常用工具", commonCards)
        val developerCategory: DebugCategory = DebugCategory("开发者工具", developerCards)
        // The ad cards come from a new DebugMenuManager on every build, using the same context.
        val adCategory: DebugCategory = DebugCategory(
                "广告",
                DebugMenuManager().buildDebugItems(context)
        )
        val categories = ArrayList<DebugCategory>()
        categories.add(debugCategory)
        categories.add(adCategory)
        categories.add(developerCategory)
        return categories
    }

    /**
     * Shows a confirmation with an empty message; the work on confirm belongs to
     * ClearDataConfirmListener, which receives the context.
     */
    private fun showClearDataDialog(context: Context) {
        showConfirmDialog(
                context,
                "删除应用数据",
                "",
                restartHint,
                ClearDataConfirmListener(context)
        )
    }

    private fun showHookTypeDialog(context: Context) {
        // The dialog's item index maps straight into this array, so entries and labels must stay
        // in the same order.
        val entries = intArrayOf(
                Int.MIN_VALUE,
                0,
                1
        )
        val labels = entries.map { HookTypeUtils.launchTypeLabel(it) }.toTypedArray()
        val current = DebugPrefs.getHookType()
        // indexOf gives -1 when the stored hook type is none of the three entries; AlertDialog
        // then preselects no item.
        val selectedIndex = entries.indexOf(current)
        AlertDialog.Builder(context)
                .setTitle("指定 Hook 类型")
                .setSingleChoiceItems(labels, selectedIndex, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The choice is stored and the flag raised before dismissing, so the
                        // restart scheduled next always sees the new hook type already saved.
                        DebugPrefs.setHookType(entries[which])
                        Toast.makeText(context, labels[which], Toast.LENGTH_SHORT).show()
                        configChanged = true
                        dialog.dismiss()
                        restartAppIfChanged()
                    }
                })
                .create()
                .show()
    }

    private fun showEngineTypeDialog(context: Context) {
        // The same index-to-value pattern as the hook dialog, with engine types 0 to 2 labelled by
        // DebugPrefs.describeVmType.
        val entries = intArrayOf(
                0,
                1,
                2,
        )
        val labels = entries.map { DebugPrefs.describeVmType(it) }.toTypedArray()
        val current: Int = DebugPrefs.getVmType()
        // A stored engine type outside 0 to 2 yields -1, leaving no item checked.
        val selectedIndex = entries.indexOf(current)
        AlertDialog.Builder(context)
                .setTitle("指定引擎类型")
                .setSingleChoiceItems(labels, selectedIndex, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Stores the engine type and raises the flag, so the dialog always ends by
                        // scheduling a restart.
                        DebugPrefs.setVmType(entries[which])
                        Toast.makeText(context, labels[which], Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        configChanged = true
                        restartAppIfChanged()
                    }
                })
                .create()
                .show()
    }

    private fun openMagicPage(context: Context) {
        // The page URL is read from the DebugSettings preferences obtained through KevaSpAopHook,
        // falling back to a built-in default.
        val sp = KevaSpAopHook.getSharedPreferences(context, "DebugSettings", Context.MODE_PRIVATE)
        var url = sp.getString(
                "AppLog_Magic_url",
                "https://api.app.example/magic/page/ejs/60877e5f913e411e239dc823?appType=demo_app"
        )
        // The parameter is appended only to a non-empty URL, joined with "&": a URL ending in
        // "?appType=demo_app" becomes "?appType=demo_app&reloadByMission=true".
        if (!url.isNullOrEmpty()) {
            url += "&reloadByMission=true"
        }
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", "魔方测试")
        // The URL and a fixed title travel in the bundle to the web route.
        Router.openWithBundle(context, "//base/web", bundle)
    }

    private fun openCustomerService(context: Context) {
        Router.open(context, "vgame://function?function=customer_service")
    }

    private fun openRouteTest(context: Context) {
        context.startActivity(Intent(context, RouteTestActivity::class.java))
    }

    /**
     * The title names the mode that will be switched to, the opposite of the current one: with
     * plugins enabled it offers the install mode.
     */
    private fun showBootModeDialog(context: Context) {
        showConfirmDialog(
                context,
                String.format(
                        "切换为 %s 配置",
                        if (PluginConfig.isPluginEnabled()) "安装" else "插件化"
                ),
                "",
                restartHint,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // suspendAll runs on the click thread before the IO job is queued, so it
                        // always happens before any plugin removal or game clearing.
                        ToastUtils2.show("开始删除游戏数据...")
                        // 本地清档并退出app
                        GameTaskManager.getInstance().suspendAll()
                        VThreadExecutor.obtainIOExecutor("debug_tools_plugin_setup_click").execute(
                                object : Runnable {
                                    override fun run() {
                                        // The loop reads apiBeans and removes each game's plugin
                                        // by package name before clearAllGames runs.
                                        for (game in GameModelManager.getInstance().apiBeans) {
                                            //清理免安装收集信息
                                            PluginUtils.removePlugin(game.packageName)
                                        }
                                        GameModelManager.getInstance().clearAllGames()
                                        VLog.d(
                                                "DebugMainActivity",
                                                "切换bootMode配置为： isPlugin=" + !PluginConfig
                                                        .isPluginEnabled()
                                        )
                                        // Writes the inverse of the current plugin setting; the
                                        // log line and this write both read
                                        // PluginConfig.isPluginEnabled before the write, so they
                                        // report the same target mode.
                                        AppSettingsStore.getDefault()
                                                .putBoolean(
                                                        "debug_plugin_always",
                                                        !PluginConfig.isPluginEnabled()
                                                )
                                        // A restart follows only if configChanged is already true;
                                        // onSharedPreferenceChanged raises it when this helper
                                        // receives the debug_plugin_always key.
                                        restartAppIfChanged()
                                    }
                                })
                    }
                }
        )
    }

    /**
     * Does nothing unless configChanged is already true. Callers must set the flag before calling.
     * The restart runs about 1000 ms after the toast, on the main Looper.
     */
    private fun restartAppIfChanged() {
        if (configChanged) {
            ToastUtils2.show("配置改变, 自动退出应用")
            // The Handler is bound to the main Looper, so the delayed restart always runs on the
            // main thread even when this method is called from the IO job in the boot-mode switch.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                // The restart is given the VApplication instance, not the context of the card that
                // was clicked.
                VAppUtils.restart(
                        com.bd.ad.v.game.center.VApplication
                                .getInstance()
                )
            }, 1000)
        }
    }

    /**
     * The title names the other environment, and the message warns that the account must log in
     * again after the switch.
     */
    private fun showEnvDialog(context: Context) {
        showConfirmDialog(
                context,
                String.format("切换为 %s 环境", if (VHttpUtils.isHostDebug) "线上" else "boe"),
                "环境更换后账号需要重新登录",
                restartHint,
                EnvSwitchConfirmListener(context)
        )
    }

    /**
     * Only a positive button is added; the caller's listener is reached through
     * ConfirmClickListener, and the dialog has no cancel button.
     */
    private fun showConfirmDialog(
            context: Context, title: String, message: String, confirmText: String,
            listener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        confirmText,
                        ConfirmClickListener(listener)
                ).show()
    }

    private fun showGameIdDialog(context: Context) {
        val editText = EditText(context)
        // Numeric input type asks the keyboard for digits; the field starts with the current game
        // id.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.setText(AdGameBase.getGameId())
        // The confirm button hands the EditText to GameIdConfirmListener, which reads it on click;
        // the cancel button has a null listener, so it only closes the dialog.
        AlertDialog.Builder(context)
                .setTitle("请您输入game id")
                .setView(editText)
                .setPositiveButton(restartHint, GameIdConfirmListener(editText))
                .setNegativeButton("取消", null)
                .show()
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        // A null key carries no key name to match, so it is ignored.
        if (key == null) {
            return
        }
        // Only these five keys raise the flag and log at error level; any other key is ignored and
        // does not trigger a restart.
        when (key) {
            "debug_host", "debug_plugin_always", "debug_game_id", "debug_detail_loading_always", "debug_refresh_cookie" -> {
                configChanged = true
                VLog.e("DEBUG", "配置修改!! $key")
            }
        }
    }

    companion object {
        /**
         * The instance is created on first access under a lock, so concurrent first callers all
         * get the same helper.
         */
        val instance: DebugMenuHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DebugMenuHelper() }
    }
}
