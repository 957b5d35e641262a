/*
 * Filters the account's test games by a typed keyword. The views are built in code inside the
 * inflated root, and the shared list adapter loads the games itself. A change to the loaded list,
 * to the keyword, or a successful unbind reruns showMatches, which submits the filtered list.
 * Tapping a game stores it as the current game, then opens the loading screen, which reads it from
 * there.
 */
package com.bd.ad.v.game.center.assist.act

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.assist.CurrentGameHolder
import com.bd.ad.v.game.center.assist.adapter.CTGameListAdapter
import com.bd.ad.v.game.center.assist.model.CTDownloadModel
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.ActivityCpToolSearchBinding

/**
 * Searches the account's test games by name; a found game opens like one on the home list.
 */
class CTSearchActivity : BaseActivity<ActivityCpToolSearchBinding>() {

    override val binding: ActivityCpToolSearchBinding by lazy {
        ActivityCpToolSearchBinding.inflate(layoutInflater)
    }

    /**
     * Building the adapter starts the game list request, so its first read, in initView, is what
     * sends it.
     */
    private val adapter by lazy { CTGameListAdapter(this) }
    private var games: List<CTDownloadModel> = emptyList()
    private var keyword = ""

    override fun getLightMode(): LightMode = LightMode.DARK

    override fun getColorResId(): Int = R.color.white

    override fun initView() {
        // binding.root must be a ViewGroup, or the cast below throws.
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        (binding.root as ViewGroup).addView(column)
        val input = EditText(this).apply { hint = "搜索游戏" }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@CTSearchActivity)
            adapter = this@CTSearchActivity.adapter
        }
        column.addView(input)
        column.addView(list)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so typing only spaces counts as an empty keyword and clears
                // the list.
                keyword = s?.toString()?.trim() ?: ""
                showMatches()
            }
        })
        adapter.setGameItemListener(object : CTGameListAdapter.GameItemListener {
            override fun onDownloadClicked(ctDownloadModel: CTDownloadModel) {
                // This must come before openLoading, because the loading screen finishes at once
                // when no current game is set.
                CurrentGameHolder.setCurrentGame(ctDownloadModel)
                CTGameLoadingActivity.openLoading(this@CTSearchActivity)
            }

            override fun onUnbindClicked(ctDownloadModel: CTDownloadModel) {
                unbind(ctDownloadModel)
            }
        })
    }

    override fun initData() {
        // A failed load posts null, which is kept as no games.
        adapter.downloadModelList.observe(this) { list ->
            games = list ?: emptyList()
            showMatches()
        }
    }

    /** An empty keyword shows nothing. */
    private fun showMatches() {
        // The match ignores case and can be anywhere in the name: "ab" matches "Abc Run".
        adapter.submitList(if (keyword.isEmpty()) emptyList() else games.filter { it.gameSummary.name.contains(keyword, true) })
    }

    private fun unbind(model: CTDownloadModel) {
        ApplicationApi.unbindAccount(model.gameID, model.cpGameID).enqueue(object : BaseObserver<WrapperResponseModel<Any>>() {
            override fun onSuccess(t: WrapperResponseModel<Any>) {
                // Only this screen's copy loses the game (its first equal element); the adapter's
                // loaded LiveData still holds it.
                games = games - model
                showMatches()
                ToastUtils2.show("解绑成功")
            }

            override fun onFail(code: Int, msg: String?) {
                ToastUtils2.show("解绑失败," + msg)
            }
        })
    }

    companion object {
        fun openSearch(activity: Activity) {
            activity.startActivity(Intent(activity, CTSearchActivity::class.java))
        }
    }
}
