/*
 * Runs the screen for picking a game to link: the Intent's "type" extra sets the start state,
 * where 2 opens a confirm dialog about uploading a local file, 1 shows the upload-game fragment,
 * and any other value shows the search panel. Views come from one lazily inflated binding. Each
 * listener is a small nested class that holds the activity so it can reach private members. Both
 * fragments report a pick through a callback that ends in onGameSelected, which returns the
 * GameSummaryBean as the result and finishes. The companion reads the type and "game_info" back
 * from an Intent, and for type 2 it also gives the model from UgcModelHolder.
 */
package com.bd.ad.v.game.center.ugc.related

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.common.simple.SimpleTextWatcher
import com.bd.ad.v.game.center.databinding.ActivityRelatedGameBinding
import com.bd.ad.v.game.center.mine.helper.MineHelper
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.settings.GameSettings
import com.bd.ad.v.game.center.ugc.model.UgcModel
import kotlin.jvm.JvmStatic

/**
 * 关联游戏的页面
 */
class RelatedGameActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding sees that same instance.
     */
    private val binding by lazy(BindingInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(BackClickListener(this))
        binding.ivClearInput.setOnClickListener(ClearClickListener(this))
        // The watcher only shows or hides the clear icon; a search runs only from the keyboard's
        // search action, not on each keystroke.
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        // 处理输入框回车键搜索
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        // Example: type 2 leaves the layout as inflated and only shows the dialog; type 1 hides
        // the search panel and shows the main container; 0, a missing extra or any other number
        // hides the local-file row and shows search.
        when (getType(intent)) {
            2 -> {
                chooseLocalFile()
            }
            1 -> {
                showMainPage()
            }
            else -> {
                binding.llChooseLocalFile.visibility = View.GONE
                showSearchPage()
            }
        }
    }

    private fun chooseLocalFile() {
        val block: com.bd.ad.v.game.center.common.widget.dialog.BaseDialog.() -> Unit = {
            title { R.string.related_upload_game_dialog_title }
            cancel { R.string.common_re_select_game }
            confirm { R.string.common_next_step }
            cancelAction(ChooseLocalFileCancelAction(this@RelatedGameActivity))
            confirmAction(ChooseLocalFilePassAction(this@RelatedGameActivity))
        }
        // The block sets the title and button texts from resources before show(), and hands the
        // button clicks to the nested action classes that report "cancel" or "pass".
        com.bd.ad.v.game.center.common.widget.dialog.BaseDialog(this).apply(block).show()
    }

    /**
     * Receives trimmed, non-empty keywords from the editor action and either re-queries the
     * results fragment or creates it on the first search.
     */
    private fun doSearch(keywords: String) {
        // If a search fragment is already in the container, it is reused with its listener
        // reattached and re-queried, so repeated searches never stack new fragments.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_search_fragment_container) as? RelatedGameSearchFragment
        if (fragment != null) {
            fragment.selectListener = SearchFragmentSelectListener(this)
            fragment.search(keywords)
            return
        }

        // 一开始为包含联想搜索列表的页面，此时需要切换到展示搜索结果的页面
        val newFragment = RelatedGameSearchFragment.newInstance(keywords)
        newFragment.selectListener = SearchFragmentSelectListener(this)
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fl_search_fragment_container, newFragment)
        // commit() throws once the fragment manager's state is saved, so commitAllowingStateLoss
        // is used in that case, at the cost that the change may be lost if the activity is
        // recreated.
        if (!supportFragmentManager.isStateSaved) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }

    private fun showSearchPage() {
        binding.llSearch.visibility = View.VISIBLE
        binding.llChooseLocalFile.visibility = View.GONE
        binding.flMainFragmentContainer.visibility = View.GONE
    }

    private fun showMainPage() {
        // 初始化主页，仅加载一次
        var mainFragment =
            supportFragmentManager.findFragmentById(R.id.fl_main_fragment_container) as? RelatedUploadGameFragment
        if (mainFragment == null) {
            mainFragment = RelatedUploadGameFragment.newInstance()
            mainFragment.apply {
                selectListener = MainFragmentSelectListener(this@RelatedGameActivity)
                backClickListener = MainFragmentBackListener(this@RelatedGameActivity)
            }
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.fl_main_fragment_container, mainFragment)
            if (!supportFragmentManager.isStateSaved) {
                transaction.commit()
            } else {
                transaction.commitAllowingStateLoss()
            }
        } else {
            // A fragment found in the container is reused, and its listeners are set again to this
            // activity; these classes act the same as the ones set on a new fragment.
            mainFragment.selectListener = MainPageSelectListener(this)
            mainFragment.backClickListener = MainPageBackListener(this)
        }

        binding.llSearch.visibility = View.GONE
        binding.llChooseLocalFile.visibility = View.GONE
        binding.flMainFragmentContainer.visibility = View.VISIBLE
        // Clearing the text also fires SearchTextWatcher, which hides the clear icon.
        binding.etSearch.setText(null)
    }

    private fun onGameSelected(bean: GameSummaryBean) {
        // The "game_info" key is the one getGameInfo reads, so the caller can get the pick back
        // from the result Intent through the companion.
        setResult(RESULT_OK, Intent().putExtra("game_info", bean))
        finish()
    }

    /**
     * Logs which dialog button was used, "cancel" or "pass", under one event name.
     */
    private fun reportChooseResult(result: String) {
        AppLogger.create().event("related_game_choose_local_file").put("result", result).send()
    }

    class BindingInitializer(private val activity: RelatedGameActivity) : () -> ActivityRelatedGameBinding {
        override fun invoke(): ActivityRelatedGameBinding {
            return ActivityRelatedGameBinding.inflate(activity.layoutInflater)
        }
    }

    class BackClickListener(private val activity: RelatedGameActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.onBackPressed()
        }
    }

    class ClearClickListener(private val activity: RelatedGameActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            // Emptying the field makes SearchTextWatcher hide this icon again.
            activity.binding.etSearch.text = null
        }
    }

    class SearchTextWatcher(private val activity: RelatedGameActivity) : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (s.isNullOrEmpty()) {
                activity.binding.ivClearInput.visibility = View.GONE
            } else {
                activity.binding.ivClearInput.visibility = View.VISIBLE
            }
        }
    }

    class SearchEditorActionListener(private val activity: RelatedGameActivity) : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Example: "  abc " is searched as "abc"; blank text or any other action id falls
            // through to return false, so the editor's default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = view?.text?.toString()?.trim()
                if (!text.isNullOrEmpty()) {
                    activity.doSearch(text)
                    val imm =
                        view!!.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    return true
                }
            }
            return false
        }
    }

    class ChooseLocalFileCancelAction(private val activity: RelatedGameActivity) : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            activity.reportChooseResult("cancel")
            return false
        }
    }

    class ChooseLocalFilePassAction(private val activity: RelatedGameActivity) : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            val intent = Intent(view.context, RelatedUploadGameActivity::class.java)
            // Opens the upload screen with request code 1, then sets the two shared flags before
            // logging "pass".
            activity.startActivityForResult(intent, 1)

            GameSettings.getInstance().requireRelatedGameImprovedStrategy = true

            MineHelper.forceUpdateGamePage = true

            activity.reportChooseResult("pass")

            return false
        }
    }

    class SearchFragmentSelectListener(private val activity: RelatedGameActivity) : (GameSummaryBean) -> Unit {
        override fun invoke(bean: GameSummaryBean) {
            activity.onGameSelected(bean)
        }
    }

    class MainPageSelectListener(private val activity: RelatedGameActivity) : (GameSummaryBean) -> Unit {
        override fun invoke(bean: GameSummaryBean) {
            activity.onGameSelected(bean)
        }
    }

    class MainFragmentSelectListener(private val activity: RelatedGameActivity) : (GameSummaryBean) -> Unit {
        override fun invoke(bean: GameSummaryBean) {
            activity.onGameSelected(bean)
        }
    }

    /**
     * Back from the main fragment switches this activity to the search panel and does not close
     * it.
     */
    class MainPageBackListener(private val activity: RelatedGameActivity) : (View) -> Unit {
        override fun invoke(view: View) {
            activity.showSearchPage()
        }
    }

    class MainFragmentBackListener(private val activity: RelatedGameActivity) : (View) -> Unit {
        override fun invoke(view: View) {
            activity.showSearchPage()
        }
    }

    companion object RelatedGameArgs {
        /**
         * 类型，未传时为 0
         */
        @JvmStatic
        fun getType(intent: Intent?): Int {
            // A missing Intent or a missing extra both give 0, which onCreate treats as the
            // search-only start.
            return intent?.getIntExtra("type", 0) ?: 0
        }

        /**
         * 游戏信息
         */
        @JvmStatic
        fun getGameInfo(intent: Intent?): GameSummaryBean? {
            return intent?.getParcelableExtra("game_info")
        }

        /**
         * 上传的数据，仅在类型为 2 时返回
         */
        @JvmStatic
        fun getUploadModel(intent: Intent?): UgcModel? {
            // The model is read from the shared UgcModelHolder, not from the Intent; for any type
            // other than 2 the result is null.
            return if (getType(intent) == 2) UgcModelHolder.getInstance().getModel() else null
        }
    }

}
