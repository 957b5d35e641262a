/*
 * Home page that lists games from the adapter's LiveData and lets the user download a game or
 * unbind one. initData observes downloadModelList and feeds each emitted list back into the same
 * adapter through submitList. HomeGameItemListener handles item clicks. A download click stores
 * the model in CurrentGameHolder and opens the loading page. An unbind click opens a CommonDialog
 * whose confirm calls unbindGame. The header unbind control does the same for whatever
 * CurrentGameHolder holds. unbindGame shows a loading dialog that UnbindResponseCallback
 * dismisses. On success the callback opens the navigation page and finishes this one.
 */
package com.bd.ad.v.game.center.assist.act

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.assist.CurrentGameHolder
import com.bd.ad.v.game.center.assist.adapter.CTGameListAdapter
import com.bd.ad.v.game.center.assist.model.CTDownloadModel
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.common.view.CommonDialog
import com.bd.ad.v.game.center.databinding.ActivityCpToolHomeBinding

class CTHomeActivity : BaseActivity<ActivityCpToolHomeBinding>() {

    /**
     * The adapter is built with the activity, and its listener keeps a reference back to this
     * activity, so item clicks reach the private dialog and unbind methods.
     */
    val gameListAdapter: CTGameListAdapter = CTGameListAdapter(this).apply {
        setGameItemListener(HomeGameItemListener(this@CTHomeActivity))
    }

    override val binding: ActivityCpToolHomeBinding by lazy {
        ActivityCpToolHomeBinding.inflate(layoutInflater)
    }

    override fun getLightMode(): LightMode {
        return LightMode.DARK
    }

    override fun getColorResId(): Int {
        return R.color.white
    }

    override fun initView() {
        binding.gameListRv.adapter = gameListAdapter
        // Both close views share the same behaviour: they finish this page.
        binding.closeRootV.setOnClickListener(HomeActivityLauncher(this))
        binding.closeBtn.setOnClickListener(HomeActivityLauncher(this))
        binding.unbindTv.clickDelay {
            showUnbindDialog()
        }
        binding.searchV.clickDelay {
            CTSearchActivity.openSearch(this@CTHomeActivity)
        }
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        gameListAdapter.downloadModelList.observe(this, GameListObserver(this))
    }

    private fun showUnbindDialog() {
        val dialog = CommonDialog(this)
        dialog.setButtonClickListener(UnbindAllListener(this, dialog))
        dialog.show()
    }

    /**
     * The header unbind targets the game last stored by a download click. If none was stored,
     * confirming does nothing: no request and no loading dialog.
     */
    private fun unbind() {
        val game = CurrentGameHolder.getCurrentGame() ?: return
        unbindGame(game)
    }

    private fun showUnbindGameDialog(model: CTDownloadModel) {
        val dialog = CommonDialog(this)
        dialog.setButtonClickListener(UnbindModelListener(this, dialog, model))
        dialog.show()
    }

    // Sends the unbind request; the loading dialog is hidden again by the callback
    private fun unbindGame(model: CTDownloadModel) {
        LoadingDialogFragment.show(supportFragmentManager)
        // The game is identified by both gameID and cpGameID from the model. Only success or
        // failure of the response is used.
        ApplicationApi.unbindAccount(model.gameID, model.cpGameID).enqueue(
            UnbindResponseCallback(this)
        )
    }

    companion object HomeNavigator {
        fun openHome(activity: Activity) {
            activity.startActivity(Intent(activity, CTHomeActivity::class.java))
        }
    }

    class HomeActivityLauncher(private val activity: CTHomeActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.finish()
        }
    }

    class GameListObserver(private val activity: CTHomeActivity) : Observer<List<CTDownloadModel>?> {
        override fun onChanged(list: List<CTDownloadModel>?) {
            activity.gameListAdapter.submitList(list)
        }
    }

    class HomeGameItemListener(private val activity: CTHomeActivity) : CTGameListAdapter.GameItemListener {
        override fun onDownloadClicked(ctDownloadModel: CTDownloadModel) {
            // The model is stored before the loading page opens. That same holder is what the
            // header unbind later reads.
            CurrentGameHolder.setCurrentGame(ctDownloadModel)
            CTGameLoadingActivity.openLoading(activity)
        }

        override fun onUnbindClicked(ctDownloadModel: CTDownloadModel) {
            activity.showUnbindGameDialog(ctDownloadModel)
        }
    }

    class UnbindModelListener(private val activity: CTHomeActivity, private val dialog: CommonDialog,
                              private val model: CTDownloadModel) : CommonDialog.ButtonClickListener {
        override fun onCancel(view: View?) {
            dialog.dismiss()
        }

        override fun onConfirm(view: View?) {
            // The confirm dialog is closed before the request starts, so it is not left on screen
            // under the loading dialog.
            dialog.dismiss()
            activity.unbindGame(model)
        }
    }

    class UnbindAllListener(private val activity: CTHomeActivity, private val dialog: CommonDialog) :
        CommonDialog.ButtonClickListener {
        override fun onCancel(view: View?) {
            dialog.dismiss()
        }

        override fun onConfirm(view: View?) {
            dialog.dismiss()
            activity.unbind()
        }
    }

    class UnbindResponseCallback(private val activity: CTHomeActivity) :
        BaseObserver<WrapperResponseModel<Any>>() {
        override fun onSuccess(t: WrapperResponseModel<Any>) {
            handleUnbindSuccess(t)
        }

        /**
         * On failure the page stays open and the list is left unchanged. Only the loading dialog
         * is removed and a toast is shown.
         */
        override fun onFail(code: Int, msg: String?) {
            LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            ToastUtils2.show("解绑失败," + msg)
        }

        fun handleUnbindSuccess(t: WrapperResponseModel<Any>) {
            // The navigation page is started before this page finishes, so the task is not left
            // without a visible page in between.
            LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            CTNavigationActivity.launch(activity)
            activity.finish()
            ToastUtils2.show("解绑成功")
        }
    }
}
