/*
 * Shows a page that asks the user to scan a code to bind an account, sends the scan to the view
 * model, and updates the page from the outcome. Tapping the bind text starts the scanner through
 * scanLauncher. A successful read shows a loading dialog and passes the text to
 * CTNavigationViewModel.handleScanResult. The view model's two LiveData streams come back through
 * two observers: one stores the raw code in scanCode, and the other closes the dialog and then
 * resets the page, opens CTBindConfirmActivity or reports an error. The SUCCESS branch reads
 * scanCode as the result observer last stored it.
 */
package com.bd.ad.v.game.center.assist.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.assist.InstallStatusListener
import com.bd.ad.v.game.center.assist.viewmodel.CTNavigationViewModel
import com.bd.ad.v.game.center.assist.viewmodel.ScanResult
import com.bd.ad.v.game.center.assist.viewmodel.ScanState
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bd.ad.v.game.center.databinding.ActivityCpToolNavigationBinding

class CTNavigationActivity : AppCompatActivity() {
    
    /**
     * Inflated on first access, which happens in onCreate through setContentView; the observers
     * reuse the same instance later.
     */
    private val binding: ActivityCpToolNavigationBinding by lazy {
        ActivityCpToolNavigationBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity's viewModelStore and built by the shared factory. It is created
     * lazily on first use in initData, or in the scan callback if that runs first.
     */
    private val mViewModel: CTNavigationViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            APIViewModelFactory.getInstance()
        )[CTNavigationViewModel::class.java]
    }
    
    /**
     * 用户扫码后的结果
     */
    private var scanCode: String? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before listeners and observers are attached, so the views they
        // update are already on screen.
        setContentView(binding.root)
        initView()
        initData()
    }
    
    private fun initView() {
        binding.ivBack.setOnClickListener(CloseClickListener(this))
        binding.tvBindContent.setOnClickListener { scanLauncher.launch(this@CTNavigationActivity) }
    }
    
    private fun initData() {
        // Both observers are bound to this activity's lifecycle, so LiveData delivers values only
        // while it is started and removes them when it is destroyed.
        mViewModel.scanResult.observe(this, ScanResultObserver(this))
        mViewModel.scanState.observe(this, ScanStateObserver(this))
    }
    
    /**
     * Property initializers run when the object is constructed, so this launcher already exists
     * before onCreate and is ready for the click listener set in initView.
     */
    private val scanLauncher = ScanCodeLauncher.getLauncher(ScanCallbackImpl(this))
    
    private class ScanResultObserver(private val activity: CTNavigationActivity) :
        Observer<String> {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun onChanged(t: String) {
            handleResult(t)
        }
        
        fun handleResult(code: String) {
            // If PatchProxy reports the call as supported, the method returns before its own body
            // runs. The listener methods and launch below open with the same guard, each with its
            // own number.
            if (PatchProxy.proxy(
                    arrayOf(code),
                    this,
                    changeQuickRedirect,
                    false,
                    6649
                ).isSupported
            ) return
            
            activity.processScanResult(code)
        }
    }
    
    private fun processScanResult(code: String) {
        // Only stored here; ScanStateObserver's SUCCESS branch passes it to the confirm page.
        scanCode = code
    }
    
    /**
     * 根据扫码状态更新页面
     */
    private class ScanStateObserver(private val activity: CTNavigationActivity) :
        Observer<ScanResult> {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun onChanged(t: ScanResult) {
            showScanState(t)
        }
        
        fun showScanState(result: ScanResult) {
            if (PatchProxy.proxy(
                    arrayOf(result),
                    this,
                    changeQuickRedirect,
                    false,
                    6650
                ).isSupported
            ) return
            
            // The dialog is dismissed before the state branches, so the one shown in onSucceed
            // closes whatever state arrives, INIT included.
            LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            when (result.state) {
                ScanState.INIT -> {
                    activity.binding.ivAvatar.setImageResource(R.drawable.cp_assist_user_default_avatar)
                    activity.binding.tvBindTitle.text = "请绑定开放平台帐号"
                    activity.binding.tvBindContent.text = "绑定后即可进入测试专区"
                }
                ScanState.SUCCESS -> {
                    // Data reaches the confirm page through these static fields, so both must be
                    // set before openBindConfirm is called.
                    CTBindConfirmActivity.gameLogoBean = result.bindResponse
                    CTBindConfirmActivity.bindData = activity.scanCode
                    CTBindConfirmActivity.openBindConfirm(activity)
                }
                ScanState.NET_ERROR -> ToastUtils2.show("请检查网络连接")
                else -> {
                    ToastUtils2.show("二维码异常")
                    activity.binding.ivAvatar.setImageResource(R.drawable.cp_assist_qr_code_warning)
                    activity.binding.tvBindTitle.text = "二维码异常"
                    activity.binding.tvBindContent.text = "绑定后即可进入测试专区"
                }
            }
        }
    }
    
    /**
     * 扫码回调：识别成功后展示加载框并交给 ViewModel 处理
     */
    private class ScanCallbackImpl(private val activity: CTNavigationActivity) :
        InstallStatusListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun onSucceed(info: String?) {
            if (PatchProxy.proxy(
                    arrayOf(info),
                    this,
                    changeQuickRedirect,
                    false,
                    6654
                ).isSupported
            ) return
            VLog.d(TAG, "二维码识别结果:\n$info")
            // The dialog stays up until ScanStateObserver receives the next state.
            LoadingDialogFragment.show(activity.supportFragmentManager)
            activity.mViewModel.handleScanResult(activity, info!!)
        }
        
        override fun onFail(errInfo: String?) {
            if (PatchProxy.proxy(
                    arrayOf(errInfo),
                    this,
                    changeQuickRedirect,
                    false,
                    6655
                ).isSupported
            ) return
            
            // A failed read is only logged. No dialog was shown and the page is left as it was.
            VLog.d(TAG, "二维码识别识别: $errInfo")
        }
    }
    
    companion object Launcher {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        
        private const val TAG = "CP_TOOL_NavigationActivity_"
        
        /**
         * Starts the page from any Activity with an explicit intent that carries no extras.
         */
        fun launch(activity: Activity) {
            if (PatchProxy.proxy(
                    arrayOf(activity),
                    this,
                    changeQuickRedirect,
                    false,
                    6647
                ).isSupported
            ) return
            
            activity.startActivity(Intent(activity, CTNavigationActivity::class.java))
        }
    }
    
    private class CloseClickListener(private val activity: CTNavigationActivity) :
        View.OnClickListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        
        override fun onClick(v: View?) {
            // Runs before the guard, so it still runs when the guard returns early.
            ClickAgent.onClick(v)
            if (PatchProxy.proxy(
                    arrayOf(v),
                    this,
                    changeQuickRedirect,
                    false,
                    6651
                ).isSupported
            ) return
            
            activity.finish()
        }
    }
}
