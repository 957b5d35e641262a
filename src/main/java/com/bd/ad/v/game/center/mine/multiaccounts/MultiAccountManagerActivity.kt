/*
 * Shows the user's saved login accounts and lets them add, delete or switch accounts. Accounts are
 * loaded off the main thread by AccountListLoader, sorted with the newest login first, and passed
 * to the adapter through updateAccountList. The title's right-hand button switches between a
 * normal mode and a delete mode, and each mode rebinds the click handlers. Account switches arrive
 * as EventBus events on the main thread. Only the most recently resumed instance acts on them: it
 * notifies other components, then either shows a toast and reloads the list, or returns RESULT_OK
 * to its caller and finishes.
 */
package com.bd.ad.v.game.center.mine.multiaccounts

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.bd.ad.mira.virtual.plugin.PluginCaller
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.event.EventTracker as AppLogEvent
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.BaseFragment
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.login.databinding.ActivityMultiAccountManagerBinding
import com.bd.ad.v.game.center.event.login.AccountSwitchEvent
import com.bd.ad.v.game.center.gamesdk.SdkIPCBridgeService
import com.bd.ad.v.game.center.func.login.AccountStatusProxy
import com.bd.ad.v.game.center.func.login.multiaccounts.HistoryStoreHolder
import com.bd.ad.v.game.center.func.login.multiaccounts.UserStoreInfo
import com.bd.ad.v.game.center.login.GameAccountCheckEvent
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.login.activity.MobileActivity
import com.bd.ad.v.game.center.login.callback.LoginCallback
import com.bd.ad.v.game.center.network.RxSchedulers
import com.bd.ad.v.game.center.utils.ActivityStackUtils
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.dpToPx
import com.bd.ad.v.game.center.utils.setClickListener
import com.trello.rxlifecycle3.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Collections
import java.util.Comparator

/**
 * 多账号管理页面，包括显示当前账号、添加账号、删除账号，切换账号等
 *
 */
class MultiAccountManagerActivity : BaseActivity(), MultiAccountAdapter.Callback {
    companion object {
        /**
         * Shared by every instance of this activity and -1 until one resumes. onResume stores the
         * instance's hashCode here, and onAccountSwitchEvent compares against it so that only the
         * last-resumed page handles a switch while any other open page finishes itself.
         */
        private var resumedActivityHash = -1

        /**
         * Launches with launch_type 2. Any value other than 1 means an in-game launch, so a
         * successful switch ends this page with RESULT_OK and an accountSwitch=success extra,
         * delivered back to the fragment under requestCode.
         */
        fun launch(fragment: BaseFragment, callerGamePn: String, requestCode: Int) {
            val intent = Intent(
                fragment.activity,
                MultiAccountManagerActivity::class.java
            ).apply {
                putExtra(
                    "launch_type",
                    2
                )
                putExtra("caller_game_pn", callerGamePn)
            }
            fragment.startActivityForResult(intent,requestCode)
        }
    }

    /**
     * Chooses the "switch succeeded" toast over "already exists" or "added" when a new login
     * arrives. It is cleared only at the end of onAccountSwitchEvent's full path, so an early
     * return leaves it unchanged.
     */
    private var accountSwitching = false
    private val binding by lazy {
        ActivityMultiAccountManagerBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        MultiAccountAdapter(this, this)
    }

    //1：正常打开，其他：游戏内部调用
    private var launchType: Int = 1
    /**
     * Stays empty when the extra is absent. It is forwarded unchanged to GameAccountCheckEvent and
     * to broadcastSelfCall.
     */
    private var callerGamePn: String = ""

    fun setAccountSwitching(switching: Boolean) {
        accountSwitching = switching
    }


    /**
     * The order matters here: showNormalAccountPage sets the title button to "管理" first, and
     * updateAccountList can then blank that text once the loaded list has fewer than two entries.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //加载数据
        launchType =
            intent.getIntExtra("launch_type", 1)
        intent.getStringExtra("caller_game_pn")?.let {
            callerGamePn = it
        }
        VLog.i("TAG_MultiAccountManagerActivity", "launchType： $launchType，callerGamePn=$callerGamePn")

        window.setBackgroundDrawable(null)

        setContentView(binding.root)
        binding.run {
            multiAccountTitle.title = "账号管理"
        }

        //设置返回按钮
        binding.multiAccountTitle.ivBack.setClickListener {
            onBackPressed()
        }
        //设置标题右侧按钮样式
        with(binding.multiAccountTitle.tvTitleRight) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(Color.parseColor("#CC2B2318"))
            visibility = View.VISIBLE
        }
        //设置列表项目
        binding.rvMultiAccountList.adapter = adapter
        binding.rvMultiAccountList.layoutManager = LinearLayoutManager(this@MultiAccountManagerActivity)
        //默认显示添加账号
        showNormalAccountPage()
        //加载已有的用户列表
        loadAccounts()

        //使用监听获取看到内容后的高度
        binding.rvMultiAccountList.viewTreeObserver.addOnPreDrawListener(PreDrawHeightListener())

        trackAccountChooseShow()
    }

    private fun trackAccountChooseShow() {
        AppLogEvent.builder()
            .eventName("account_choose_show")
            .build()
            .report()
    }

    /**
     * Runs the loader on an IO thread and delivers the result on the main thread. The subscription
     * is disposed on DESTROY, so a late result never reaches a destroyed page. A failure is only
     * logged, and the adapter keeps whatever list it already held.
     */
    private fun loadAccounts() {
        Observable.create(AccountListLoader)
            .compose(RxSchedulers.ioToMain())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : Observer<List<UserStoreInfo>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<UserStoreInfo>) {
                    updateAccountList(t)
                }

                override fun onError(e: Throwable) {
                    VLog.e("TAG_MultiAccountManagerActivity", "加载账号列表失败:${e.message}", e)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Example: with 2 accounts the button reads "管理"; with 1 or 0 its text is emptied. The click
     * listener stays attached even when the text is empty.
     */
    private fun updateAccountList(accounts: List<UserStoreInfo>) {
        adapter.setAccounts(accounts)
        if (accounts.size > 1) {
            binding.multiAccountTitle.tvTitleRight.text = "管理"
        } else {
            //如果只有一个账号就不显示管理按钮
            binding.multiAccountTitle.tvTitleRight.text = ""
        }
    }

    /**
     * Hiding the back arrow here also disables system back, because onBackPressed checks that
     * arrow's visibility. The mask is shown and the add button's handler is replaced with a no-op
     * until the user taps "完成".
     */
    private fun showDeleteAccountPage() {
        binding.multiAccountTitle.tvTitleRight.text = "完成"
        binding.multiAccountTitle.ivBack.visibility = View.GONE

        binding.multiAccountTitle.tvTitleRight.setClickListener {
            showNormalAccountPage()
            // itemCount is read after showNormalAccountPage has reset the text to "管理", so
            // deleting down to one account hides the button again.
            if (adapter.itemCount <= 1) {
                //如果只有一个账号就不显示管理按钮
                binding.multiAccountTitle.tvTitleRight.text = ""
            }
        }

        adapter.showDeleteMode()

        binding.mask.visibility = View.VISIBLE
        binding.addAccount.setClickListener {
            //删除模式下添加账号不响应
        }
    }

    /**
     * Restores the back arrow and rebinds both buttons. This step must run before the delete page
     * can be entered, because it installs the title button's listener.
     */
    private fun showNormalAccountPage() {
        binding.multiAccountTitle.ivBack.visibility = View.VISIBLE
        binding.multiAccountTitle.tvTitleRight.text = "管理"

        binding.multiAccountTitle.tvTitleRight.setClickListener {
            showDeleteAccountPage()
        }

        adapter.showNormalMode()
        binding.mask.visibility = View.GONE
        binding.addAccount.setClickListener {
            // The limit is on adapter entries. With 9 accounts, adding is allowed; with 10, the
            // toast is shown and login never starts.
            if (adapter.itemCount >= 10) {
                ToastUtils2.show("最多添加10个账号哦～")
                return@setClickListener
            }
            if (!NetworkUtils2.isNetworkConnected(this)) {
                ToastUtils2.show("当前网络状况不佳")
                return@setClickListener
            }
            // The callback overrides nothing. This page reacts to the outcome only through
            // onAccountSwitchEvent.
            LoginManager.getInstance()
                .login(this, object : LoginCallback {})
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        super.onResume()
        // Records this instance as the one in front, so that a switch event is handled by this
        // page alone.
        resumedActivityHash = this.hashCode()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountSwitchEvent(accountLoginEvent: AccountSwitchEvent?) {
        if (accountLoginEvent == null) return

        if (!accountLoginEvent.isSuccess) {
            VLog.i(
                "TAG_MultiAccountManagerActivity",
                "账号切换失败:code= " + accountLoginEvent.errorCode + ",msg=" + accountLoginEvent.errorMsg
            )
            ToastUtils2.show(
                "登录态失效，请重新登录"
            )
            return
        }
        if (accountLoginEvent.user == null) {
            return
        }

        // When another instance resumed later, this one finishes without notifying anyone. That
        // prevents duplicate notifications or results from stacked pages.
        if (resumedActivityHash != this.hashCode()) {
            VLog.i("TAG_MultiAccountManagerActivity", "存在多个MultiAccount管理页面,finish当前页面 ")
            if (!isFinishing && !isDestroyed) {
                finish()
            }
            return
        }

        // Each notification below sits in its own try block, so a failure in one is logged and the
        // later notifications still run.
        try {
            EventBus.getDefault().post(GameAccountCheckEvent(callerGamePn))
        } catch (t: Throwable) {
            VLog.e("TAG_MultiAccountManagerActivity", "通知游戏做账号检查失败:${t.message}", t)
        }


        //通知跨进程的用户切换
        SdkIPCBridgeService.broadcastSelfCall(callerGamePn)

        //通知摸摸鱼（主进程｜其他进程）做账号检查
        try {
            AccountStatusProxy.getInstance()
                .notifyAccountSwitch(accountLoginEvent.user)
        } catch (t: Throwable) {
            VLog.e(
                "TAG_MultiAccountManagerActivity",
                "通知摸摸鱼（主进程｜其他进程）做账号检查失败:${t.message}",
                t
            )
        }


        //刷新任务时长
        try {
            PluginCaller.call(
                VApplication.getInstance(),
                "GAME_TASK_INFO",
                "ACCOUNT_STATUS_CHANGED",
                Bundle()
            )
        } catch (e: Throwable) {
            VLog.e(
                "TAG_MultiAccountManagerActivity",
                "刷新任务时长失败: ",
                e
            )
        }
        //正常调用
        if (launchType == 1) {
            // containsUser runs before loadAccounts refreshes the adapter, so it checks the list
            // as it was before this login. Example: if the user was already listed, "该账号已存在" is
            // shown. A switch that is not a new login only shows a toast and skips the reload.
            if (accountLoginEvent.isNewLogin) {
                if (accountSwitching) {
                    ToastUtils2.show("账号切换成功")
                } else if (adapter.containsUser(accountLoginEvent.user)) {
                    ToastUtils2.show("该账号已存在")
                } else {
                    ToastUtils2.show("账号添加成功")
                }
                //加载账号列表
                loadAccounts()
            } else {
                ToastUtils2.show("账号切换成功")
            }
        } else {
            //游戏内部调用
            try {
                // For an in-game launch, every other activity except this one and MobileActivity
                // is closed first, and then the result is set and this page finishes. A failure
                // while closing is logged and does not block the result.
                ActivityStackUtils.finishOthers(
                    MultiAccountManagerActivity::class.java,
                    MobileActivity::class.java
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                VLog.i("TAG_MultiAccountManagerActivity", "强制移除其他activity异常")
            }
            val data = Intent().apply {
                this.putExtra("accountSwitch", "success")
            }
            setResult(
                Activity.RESULT_OK,
                data
            )
            finish()
        }
        // Reached by both launch modes, so the next new login starts with the flag false.
        accountSwitching = false
    }

    /**
     * The back arrow's visibility acts as the mode flag: while it is hidden in delete mode, back
     * presses are swallowed.
     */
    override fun onBackPressed() {
        if (binding.multiAccountTitle.ivBack.visibility != View.VISIBLE) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Runs on whatever thread subscribes, which is IO through ioToMain in loadAccounts. It sorts
     * the list returned by loadHistory in place, emits it once and completes; a throw from
     * loadHistory or the sort reaches the observer's onError.
     */
    object AccountListLoader : ObservableOnSubscribe<List<UserStoreInfo>> {
        override fun subscribe(emitter: ObservableEmitter<List<UserStoreInfo>>) {
            //获取所有的账号信息，并且排序
            val accounts =
                HistoryStoreHolder.historyStore
                    .loadHistory()
            Collections.sort(accounts, AccountComparator)
            emitter.onNext(accounts);
            emitter.onComplete();
        }

        object AccountComparator : Comparator<UserStoreInfo?> {
            override fun compare(c1: UserStoreInfo?, c2: UserStoreInfo?): Int {
                // Compares c2 to c1, so the order is descending. Example: timestamps 100 and 200
                // sort as 200, then 100. A null element throws a NullPointerException through !!,
                // which ends the load with onError.
                return c2!!.lastLoginTimeStamp.compareTo(c1!!.lastLoginTimeStamp);
            }
        }

    }

    override fun onAdapterChanged() {

    }

    override fun onDestroy() {
        super.onDestroy()
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Does nothing for a normal launch or when there is no current user. Otherwise it builds a
     * switch event for the current user and runs it through onAccountSwitchEvent, including the
     * resumed-instance check and the RESULT_OK finish.
     */
    override fun refreshCurrentUser() {
        if (launchType == 1) {
            return
        }
        if (AppContext.getInstance().currentUser == null) {
            return
        }
        onAccountSwitchEvent(
            AccountSwitchEvent(AppContext.getInstance().currentUser, false)
        )
    }


    /**
     * 最大高度监视器：需要留出底部按钮的高度和间距位
     */
    inner class PreDrawHeightListener : ViewTreeObserver.OnPreDrawListener {
        /**
         * Caps the list's height so that the add button and a 16dp gap stay visible below it.
         */
        override fun onPreDraw(): Boolean {
            binding.multiAccountTitle.clTitleBar.let {
                // Returning true lets this frame draw and keeps the listener, so the check
                // repeats until the title bar and button have been measured.
                if (it.height <= 0) {
                    return true
                }
            }
            binding.addAccount.let {
                if (it.height <= 0) {
                    return true
                }
            }

            // Example: a root of 2000px, a title bar of 150px, a button of 200px and 16dp at
            // density 3 (48px) give 1602px. A non-positive result means the layout is not ready
            // yet, so the listener waits for a later frame.
            val usableHeight = binding.multiAccountRoot.height - binding.multiAccountTitle.clTitleBar.height - binding.addAccount.height - 16f.dpToPx()
            VLog.i("TAG_MultiAccountManagerActivity", "usableHeight=$usableHeight")
            if (usableHeight <= 0) {
                return true
            }

            // maxHeight alone does not re-measure the list, so a layout pass is requested to apply
            // the cap. The listener then removes itself, so the cap is computed only once.
            binding.rvMultiAccountList.maxHeight = usableHeight
            binding.rvMultiAccountList.requestLayout()
            //移除监听器
            binding.multiAccountRoot.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

}
