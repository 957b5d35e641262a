/*
 * Runs the search screen, which shows search history, hot tags and, once the user types,
 * suggestions from SearchViewModel. Each change to the edit box passes through a TextWatcher into
 * an Rx Observable given to bindSearchInput. The view model's LiveData fields then decide which
 * panel and sections are visible. Every way of picking a query goes through doSearch, which saves
 * the keyword and opens SearchResultActivity with request code 1; onActivityResult then restores
 * the box. All events share sessionId, startTime is the baseline for stay durations, and
 * ignoreTextChange lets code set the text once without the watcher reacting.
 */
package com.bd.ad.v.game.center.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.ActivitySearchBinding
import com.bd.ad.v.game.center.databinding.ItemSearchHistoryBinding
import com.bd.ad.v.game.center.download.listener.DownloadStateListener
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.adapter.GameCardSpec
import com.bd.ad.v.game.center.search.adapter.SearchHotTagAdapter
import com.bd.ad.v.game.center.search.adapter.SearchRecommendAdapter
import com.bd.ad.v.game.center.search.model.SearchHistory
import com.bd.ad.v.game.center.search.model.SearchHotTag
import com.bd.ad.v.game.center.search.model.SearchSuggestWord
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo
import com.bd.ad.v.game.center.search.viewmodel.SearchViewModel
import com.bd.ad.v.game.center.common.simple.SimpleTextWatcher
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.SearchUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 搜索页：搜索历史、今日热门标签与输入联想
 */
class SearchActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, showScene: GameShowScene, hintWord: String?) {
            val intent = Intent(context, SearchActivity::class.java).apply {
                putExtra(
                    "extra_from",
                    showScene
                )
                putExtra(
                    "extra_hint_word",
                    hintWord
                )
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    /**
     * The same lazy instance goes to recommendAdapter and GameTaskManager, so onDestroy can remove
     * exactly the listener that onCreate added.
     */
    private val downloadListener by lazy { SearchDownloadListener() }
    private val hotLabelAdapter by lazy { SearchHotTagAdapter() }
    private val recommendAdapter by lazy { SearchRecommendAdapter(this, downloadListener) }
    /**
     * Created once per onCreate and put on every event that has a session_id. It stays empty until
     * then.
     */
    private var sessionId = ""
    /**
     * One-shot flag. setQueryText(open = false) sets it, and the watcher's next afterTextChanged
     * clears it and skips switching panels and emitting. This way text set by doSearch does not
     * request suggestions.
     */
    private var ignoreTextChange = false
    private var showScene: GameShowScene? = null
    /**
     * Works with selectedIndex to remember which history chip shows its delete icon across
     * rebuilds. Both the index and the keyword must match.
     */
    private var lastQuery: String? = null
    private var selectedIndex = -1
    /**
     * Once set by the expand button it never goes back to false, so later history refreshes are no
     * longer folded to two lines.
     */
    private var historyExpanded = false
    /**
     * Uptime baseline for logStay. It is reset in onStart, when the box becomes empty, and when
     * back returns from suggestions to history.
     */
    private var startTime: Long = 0
    private lateinit var viewModel: SearchViewModel

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sessionId = SearchUtils.newSearchId()
        // The safe cast yields null when the extra is missing or has another type. applySceneParam
        // then adds no scene.
        showScene = intent?.getSerializableExtra("extra_from") as? GameShowScene

        // The view model and showScene must both be set before initEtSearch. That method calls
        // bindSearchInput and, for DETAIL_TAG, can run doSearch, which needs both.
        viewModel = ViewModelProvider(
            viewModelStore,
            APIViewModelFactory.getInstance()
        )
            .get(SearchViewModel::class.java)

        initEtSearch()

        binding.include.ivClose.setOnClickListener {
            // Clearing the text fires the watcher with an empty query, which shows the history
            // panel and empties the suggestions.
            binding.include.etSearch.text = null
        }
        binding.include.tvCancel.setOnClickListener {
            exitSearch(true)
        }
        binding.ivClearHistory.setOnClickListener {
            // Success comes back through clearAllSucceeded, observed below, which shows the toast.
            viewModel.clearAllHistory()
            AppLogger.builder().eventName("search_query_clear")
                .put(
                    "session_id",
                    sessionId
                )
                .withCommonParams().send()
        }
        // Shows every chip, including those adjustHistoryLayout set to GONE, then hides the
        // button. The visibility check ignores clicks while the button is hidden.
        binding.ivExpand.setOnClickListener {
            if (it.visibility != View.VISIBLE) {
                return@setOnClickListener
            }
            historyExpanded = true
            val flex = binding.layoutHistorySearch
            val childCount = flex.childCount
            for (index in 0 until childCount) {
                flex.getChildAt(index)?.visibility = View.VISIBLE
            }
            it.visibility = View.GONE
        }

        val context: Context = this
        binding.rvTodayHotLabel.layoutManager = FlexboxLayoutManager(context)
        binding.rvTodayHotLabel.adapter = hotLabelAdapter
        // Tags whose text is null are ignored.
        hotLabelAdapter.setOnTagClickListener { _, position ->
            hotLabelAdapter.getItem(position)?.tag?.let {
                logHomeAction("query_tag", it)
                doSearch(it, "query_tag")
            }
        }
        binding.rvSearchRecommend.adapter = recommendAdapter
        // A suggested word opens its results; a best match opens the game's page.
        recommendAdapter.onItemClickListener = { _, word, position ->
            word.word?.let {
                logSuggestAction(word, position)
                doSearch(it, "sug")
            }
        }
        // Logs the click with the row position, then hands navigation to GameCardSpec for the
        // suggestion scene.
        recommendAdapter.onBestMatchClickListener = { position, match ->
            logImageAction(position, "details", match)
            GameCardSpec(GameShowScene.SEARCH_IMAGINE).onItemClick(this, position, match)
        }
        binding.rvSearchRecommend.addItemDecoration(
            LineItemDecoration(
                ContextCompat.getColor(
                    context,
                    R.color.v_hex_1a2b2318
                ),
                DensityUtils.dp2px(context, 0.5f),
                DensityUtils.dp2px(context, 16f)
            )
        )

        // A null list hides the section. An empty list reaches showHistory, which hides it too.
        viewModel.historyList.observe(
            this,
            Observer {
                if (it != null) {
                    showHistory(it)
                } else {
                    hideHistory()
                }
            }
        )
        viewModel.clearAllSucceeded.observe(
            this,
            Observer {
                if (it) {
                    showClearSuccessToast()
                }
            }
        )
        // A missing hotInfo or tag list hides the section. An empty list is handled in
        // showHotTags.
        viewModel.hotInfo.observe(
            this,
            Observer {
                val hotTags = it?.hotTagList
                if (hotTags != null) {
                    showHotTags(hotTags)
                } else {
                    hideHotLabels()
                }
            }
        )
        viewModel.suggestionLoading.observe(
            this,
            Observer {
                if (it) {
                    showRecommendLoading()
                } else {
                    hideRecommendLoading()
                }
            }
        )
        // A null result clears the adapter's suggestions and hides the spinner.
        viewModel.suggestionInfo.observe(
            this,
            Observer {
                if (it != null) {
                    showSuggestions(it)
                } else {
                    refreshRecommend()
                }
            }
        )
        // These loads start after all observers are registered, so their results always pass
        // through them.
        viewModel.loadHistory()
        viewModel.loadHotSearch()

        requestSearchFocus()
        logHomeShow()

        // Download events are attributed to best-match rows. The listener is removed in onDestroy.
        GameTaskManager.getInstance().addEventListener(downloadListener)
    }

    private fun initEtSearch() {

        // The watcher, hint, length filter and initial text are set only inside subscribe. They
        // take effect only once bindSearchInput subscribes to this Observable.
        val onTextChange: Observable<String> = Observable.create(object : ObservableOnSubscribe<String> {

            override fun subscribe(emitter: ObservableEmitter<String>) {
                val watcher: TextWatcher = object : SimpleTextWatcher() {

                    override fun afterTextChanged(editable: Editable?) {
                        // Trimming makes a whitespace-only input count as empty. For example, "
                        // ab " becomes "ab".
                        val query = (editable?.toString() ?: "").trim()
                        // The adapter and the close icon are updated before the ignore check, so
                        // they also follow text set by code.
                        recommendAdapter.setQuery(query)
                        // Logs action "1" when the box is cleared while suggestions are showing.
                        if (isRecommendVisible() && query.isEmpty()) {
                            logImageAct("1")
                        }
                        binding.include.ivClose.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                        if (ignoreTextChange) {
                            ignoreTextChange = false
                            return
                        }
                        // The history panel is visible only before the first character is typed,
                        // because the recommend panel replaces it right after. So this logs once
                        // per switch to suggestions.
                        if (binding.layoutHistory.visibility == View.VISIBLE && query.isNotEmpty()) {
                            logStay("search_input")
                        }
                        if (query.isEmpty()) {
                            startTime = SystemClock.uptimeMillis()
                            showHistoryPanel()
                            recommendAdapter.updateSuggestions()
                        } else {
                            showRecommendPanel()
                            // Only non-empty queries are emitted, so the view model never gets an
                            // empty query.
                            emitter.onNext(query)
                        }
                    }
                }
                binding.include.etSearch.apply {
                    hint = intent?.getStringExtra("extra_hint_word")
                    // The filter limits input to 30 characters, and setText calls are filtered the
                    // same way.
                    filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(30)
                    )
                    addTextChangedListener(watcher)
                    // The watcher is already attached, so this runs it. A null extra gives empty
                    // text and the history panel.
                    setText(intent?.getStringExtra("extra_query"))
                }
            }
        })
        // Called with a searchId and query per request. is_default is true when the query equals
        // the initial query extra or the hint. The local lastQuery hides the field of the same
        // name.
        viewModel.bindSearchInput(onTextChange) { searchId, query ->
            val lastQuery: String? = intent?.getStringExtra("extra_query").orEmpty()
            val hintQuery = binding.include.etSearch.hint?.toString().orEmpty()
            AppLogger.builder().eventName("search_request").put("from",
                "search_home").put("source",
                "search_imagine").put("session_id",
                sessionId).put("search_id", searchId).put("query", query)
                .put("is_default", query == lastQuery || query == hintQuery)
                .withCommonParams().send()
        }

        /**
         * 点击搜索按钮
         */
        val actListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
            // Other actions return false, so the view keeps its default handling for them.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false
                }
                // An empty box falls back to the hint. For example, "  " with hint "foo" searches
                // "foo", and with no hint nothing happens.
                var query = v?.text?.toString()?.trim()
                if (query.isNullOrEmpty()) {
                    query = binding.include.etSearch.hint?.toString()
                }
                if (query.isNullOrEmpty()) {
                    return false
                }
                doSearch(query, "query")
                return true
            }
        }
        binding.include.etSearch.setOnEditorActionListener(actListener)
        // For DETAIL_TAG the search runs at once, using whatever text or hint the box holds at
        // this point.
        if (showScene == GameShowScene.DETAIL_TAG) {
            actListener.onEditorAction(binding.include.etSearch, EditorInfo.IME_ACTION_SEARCH, null)
        }
    }

    override fun onStart() {
        super.onStart()
        startTime = SystemClock.uptimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GameTaskManager.getInstance().removeEventListener(downloadListener)
    }

    override fun onBackPressed() {
        exitSearch(false)
    }

    /**
     * Request code 1 is the one doSearch uses. With RESULT_OK, the result screen's close flag also
     * closes this screen after logging a cancel, and its close-button flag clears the box.
     * Otherwise the current text is set again with open = true, so the watcher emits it and the
     * suggestions refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requestSearchFocus()
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (SearchResultActivity.isResultClickClose(data)) {
                    logCancel("search_result")
                    super.onBackPressed()
                    return
                }
                if (SearchResultActivity.isClickCloseButton(data)) {
                    binding.include.ivClose.performClick()
                    return
                }
            }
            setQueryText(binding.include.etSearch.text, true)
        }
    }

    /**
     * Hides the keyboard first. The cancel button (finish) logs and always closes. Back from
     * suggestions returns to history with a fresh timer, and back from history closes.
     * super.onBackPressed is called so this class's own override does not run again.
     */
    private fun exitSearch(finish: Boolean) {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.include.etSearch.windowToken, 0)
        if (finish) {
            logImageAct("2")
            logStay("cancel")
            if (isRecommendVisible()) {
                logCancel("search_imagine")
            } else {
                logCancel("search_home")
            }
            super.onBackPressed()
            return
        }
        if (isRecommendVisible()) {
            logImageAct("3")
            startTime = SystemClock.uptimeMillis()
            showHistoryPanel()
        } else {
            logStay("cancel")
            logCancel("search_home")
            super.onBackPressed()
        }
    }

    /**
     * With open = false the flag makes the watcher skip this change. The cursor position comes
     * from the text actually stored, which the 30-character filter may have shortened, so it stays
     * in range.
     */
    private fun setQueryText(query: CharSequence?, open: Boolean) {
        ignoreTextChange = !open
        binding.include.etSearch.setText(query)
        binding.include.etSearch.setSelection(binding.include.etSearch.text?.length ?: 0)
    }

    /**
     * Sets the text without triggering suggestions and saves the keyword. fromResult tells whether
     * the query equals the initial query extra or the hint, and DETAIL_TAG replaces the open way
     * with "tag". Passing 0 to overridePendingTransition turns off the transition animation.
     */
    private fun doSearch(query: String, openWay: String, tagName: String? = null, tagID: String? = null) {
        setQueryText(query, false)
        viewModel.saveKeyword(query)
        val lastQuery: String? = intent?.getStringExtra("extra_query").orEmpty()
        val hintQuery = binding.include.etSearch.hint?.toString().orEmpty()
        val fromResult: Boolean = query == lastQuery || query == hintQuery
        val realOpenWay: String =
            if (showScene == GameShowScene.DETAIL_TAG) "tag" else openWay
        startActivityForResult(
            SearchResultActivity.createIntent(
                this,
                query,
                sessionId,
                tagName,
                tagID,
                fromResult,
                realOpenWay
            ),
            1
        )
        overridePendingTransition(0, 0)
    }

    private fun showHistoryPanel() {
        binding.layoutHistory.visibility = View.VISIBLE
        binding.layoutRecommend.visibility = View.GONE
    }

    private fun showRecommendPanel() {
        binding.layoutHistory.visibility = View.GONE
        binding.layoutRecommend.visibility = View.VISIBLE
    }

    /**
     * The recommend panel's visibility is the only record of which panel is active.
     */
    private fun isRecommendVisible(): Boolean {
        return binding.layoutRecommend.visibility == View.VISIBLE
    }

    private fun showRecommendLoading() {
        binding.pbRecommendLoading.visibility = View.VISIBLE
        binding.rvSearchRecommend.visibility = View.GONE
    }

    private fun hideRecommendLoading() {
        binding.pbRecommendLoading.visibility = View.GONE
        binding.rvSearchRecommend.visibility = View.VISIBLE
    }

    /**
     * Rebuilds every chip on each update. idx captures each chip's position for its long-press and
     * delete handlers. An empty list hides the header, the clear button and the chips.
     */
    private fun showHistory(historyList: List<SearchHistory?>) {
        if (historyList.isNotEmpty()) {
            binding.tvHistorySearch.visibility = View.VISIBLE
            binding.ivClearHistory.visibility = View.VISIBLE
            binding.layoutHistorySearch.visibility = View.VISIBLE
            binding.layoutHistorySearch.removeAllViews()
            var index = 0
            for (history in historyList) {
                val idx = index++
                ItemSearchHistoryBinding.inflate(layoutInflater, binding.layoutHistorySearch, true).apply {
                    tvKeyword.text = history?.keyword
                    // Sets the text directly rather than through setQueryText, so the watcher runs
                    // and shows suggestions instead of opening results.
                    tvKeyword.setOnClickListener { binding.include.etSearch.setText(history?.keyword) }
                    tvKeyword.setOnLongClickListener {
                        if (ivDelete.visibility != View.VISIBLE) {
                            ivDelete.visibility = View.VISIBLE
                            selectedIndex = idx
                            lastQuery = history?.keyword
                            tvKeyword.isSelected = true
                        }
                        return@setOnLongClickListener true
                    }
                    // The delete icon reappears after a rebuild only if the same keyword is still
                    // at the remembered index.
                    ivDelete.visibility = if (idx == selectedIndex && lastQuery == history?.keyword) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    ivDelete.setOnClickListener {
                        selectedIndex = -1
                        lastQuery = null
                        history?.keyword?.let { viewModel.removeKeyword(it) }
                    }
                }
            }
            // The expand button is added back as the last child because removeAllViews removed it.
            binding.layoutHistorySearch.addView(binding.ivExpand)
            if (!historyExpanded) {
                // INVISIBLE instead of GONE keeps the chips in layout, so their tops are measured
                // before the posted fold runs.
                binding.layoutHistorySearch.visibility = View.INVISIBLE
                binding.layoutHistorySearch.post { adjustHistoryLayout() }
            }
            return
        }
        binding.tvHistorySearch.visibility = View.GONE
        binding.ivClearHistory.visibility = View.GONE
        binding.layoutHistorySearch.visibility = View.GONE
    }

    /**
     * 历史记录最多显示两行，第二行末尾放入展开按钮，其余条目隐藏
     */
    private fun adjustHistoryLayout() {
        // Makes the list visible again. When expanded, it leaves every chip as it is.
        binding.layoutHistorySearch.visibility = View.VISIBLE
        if (historyExpanded) {
            return
        }
        val lastLineIndex = 2
        val flex = binding.layoutHistorySearch
        val foldButton = binding.ivExpand
        // The button is taken out so it is not counted as a chip during line detection.
        flex.removeView(foldButton)
        val childCount = flex.childCount
        var lastLineTop = -1
        var lineCount = 0
        // 第三行第一个条目的下标，没有第三行时为 -1
        val indexOfLastLine = flex.run {
            var index = -1
            for (idx in 0 until childCount) {
                val child = getChildAt(idx) ?: break
                if (child.top > lastLineTop) {
                    if (lineCount == lastLineIndex) {
                        index = idx
                        break
                    } else {
                        lineCount++
                        lastLineTop = child.top
                    }
                }
            }
            return@run index
        }
        // Two lines or fewer means nothing is hidden and the button stays out.
        if (indexOfLastLine == -1) {
            return
        }
        val dividerWidth = flex.dividerDrawableHorizontal?.intrinsicWidth ?: 0
        // 从第二行末尾往前找，直到剩余空间能放下展开按钮
        var foldIndex = indexOfLastLine - 1
        while (foldIndex >= 0) {
            val child = flex.getChildAt(foldIndex)
            val marginRight = (child.layoutParams as? FlexboxLayout.LayoutParams)?.marginRight ?: 0
            val freeSpace = flex.width - flex.paddingEnd - child.right - marginRight - dividerWidth
            if (freeSpace >= foldButton.width || child.top != lastLineTop) {
                break
            }
            foldIndex--
        }
        // Now points at the first chip to hide. If the walk stopped on line one, all of line two
        // is hidden, and a walk that ran past 0 gives 0.
        foldIndex++
        for (index in childCount - 1 downTo foldIndex) {
            flex.getChildAt(index)?.visibility = View.GONE
        }
        flex.addView(foldButton, foldIndex)
        foldButton.visibility = View.VISIBLE
    }

    private fun hideHistory() {
        binding.tvHistorySearch.visibility = View.GONE
        binding.ivClearHistory.visibility = View.GONE
        binding.layoutHistorySearch.visibility = View.GONE
    }

    private fun showClearSuccessToast() {
        // A custom TextView becomes the toast's view. ToastUtils2.hookToast is applied before the
        // toast is shown.
        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        val toastTextView = TextView(applicationContext)
        toastTextView.gravity = Gravity.CENTER
        toastTextView.setText(R.string.clear_success)
        toastTextView.setTextColor(ContextCompat.getColor(toastTextView.context, android.R.color.white))
        toastTextView.textSize = 14f
        toastTextView.setBackgroundResource(R.drawable.bg_search_clear_history_success_toast)
        ToastUtils2.hookToast(toast)
        toast.view = toastTextView
        toast.show()
    }

    /**
     * An empty list hides the header and the list, but the adapter still receives it.
     */
    private fun showHotTags(tags: List<SearchHotTag>) {
        if (tags.isEmpty()) {
            binding.tvTodayHotLabel.visibility = View.GONE
            binding.rvTodayHotLabel.visibility = View.GONE
        } else {
            binding.tvTodayHotLabel.visibility = View.VISIBLE
            binding.rvTodayHotLabel.visibility = View.VISIBLE
        }
        hotLabelAdapter.setData(tags)
    }

    private fun hideHotLabels() {
        binding.tvTodayHotLabel.visibility = View.GONE
        binding.rvTodayHotLabel.visibility = View.GONE
    }

    /**
     * Logs the overall show, then one impression per item. Best matches get ranks 0 to n-1, and
     * words continue from games.size, so with 2 games and 3 words the words get ranks 2, 3 and 4.
     * Null entries still count in games.size. game_show uses the box text, while search_image_show
     * uses viewModel.keyword.
     */
    private fun showSuggestions(result: SearchSuggestionInfo) {
        hideRecommendLoading()
        recommendAdapter.updateSuggestions(result)
        logAllShow()
        var rank = 0
        val query = binding.include.etSearch.text?.toString().orEmpty()
        val games = result.bestMatches.orEmpty()
        val words = result.suggestList.orEmpty()
        for (match in games.filterNotNull()) {
            AppLogger.builder().eventName("search_image_show").put("from",
                "search_home").put("source",
                "search_imagine").put("session_id",
                sessionId).put("search_id", viewModel.searchId).put("query", viewModel.keyword).put("rank", rank)
                .put("game_id", match.getId()).put("game_name", match.name)
                .put("pkg_name", match.getPackageName()).put("feature", 1)
                .put("search_attached_info", match.getSearch_attached_info())
                .put("word_highlight", match.getName_highlight()).withCommonParams().send()
            AppLogger.builder().eventName("game_show").putAll(
                GameLogInfo.from(GameShowScene.SEARCH_IMAGINE, null, 0, 0, match, "").apply {
                    setQuery(query)
                    searchResultFrom = "7"
                    queryAttachedInfo = match.getSearch_attached_info().orEmpty()
                    reports = addSearchParams(reports)
                }.toBundle()
            ).put("from", "search_home").send()
            rank++
        }
        rank = 0
        for (word in words.filterNotNull()) {
            AppLogger.builder().eventName("search_image_show").put("from",
                "search_home").put("source",
                "search_imagine").put("session_id",
                sessionId).put("search_id", viewModel.searchId).put("query", viewModel.keyword)
                .put("rank", rank + games.size).put("feature", 2)
                .put("search_attached_info", word.getSearchAttachedInfo())
                .put("sug_query", word.word).put("word_highlight", word.wordHighlight)
                .withCommonParams().send()
            rank++
        }
    }

    /** The search parameters an ad of the suggestion list reports with, for its rank. */
    fun buildAdExtraInfo(position: Int): Bundle = Bundle().apply {
        putString("from", "search_home")
        putString("source", "search_imagine")
        putString("session_id", sessionId)
        putString("search_id", viewModel.searchId)
        putString("query", viewModel.keyword)
        putInt("rank", position)
    }

    private fun logAllShow() {
        val data: SearchSuggestionInfo? = viewModel.suggestionInfo.value
        // "blank" only when both lists are null or empty. The value is read from the view model,
        // not from showSuggestions' argument.
        val games = if (data?.bestMatches.isNullOrEmpty() && data?.suggestList.isNullOrEmpty()) {
            "blank"
        } else {
            "normal"
        }
        AppLogger.builder().eventName("search_all_show").put("from",
            "search_home").put("source",
            "search_imagine").put("session_id",
            sessionId).put("search_id", viewModel.searchId)
            .put("query", viewModel.keyword).put("result", games).withCommonParams().send()
    }

    private fun refreshRecommend() {
        recommendAdapter.updateSuggestions()
        hideRecommendLoading()
    }

    private fun requestSearchFocus() {
        binding.include.etSearch.requestFocus()
    }

    private fun logHomeAction(action: String, keyword: String) {
        val event = AppLogger.builder().eventName("search_home_action").put("session_id", sessionId)
            .put("action", action).put("query", keyword)
        applySceneParam(event)
        event.withCommonParams().send()
    }

    private fun logHomeShow() {
        val event = AppLogger.builder().eventName("search_home_show").put("session_id", sessionId)
        applySceneParam(event)
        event.withCommonParams().send()
    }

    private fun logStay(action: String) {
        // Integer division gives whole seconds, so 2999 ms logs 2.
        val duration = (SystemClock.uptimeMillis() - startTime) / 1000
        val event =
            AppLogger.builder().eventName("search_home_stay").put("session_id", sessionId).put("action", action)
                .put("duration", duration)
        applySceneParam(event)
        event.withCommonParams().send()
    }

    private fun logImageAct(action: String) {
        // Unlike the other events, this one carries no session id and no common params.
        AppLogger.builder().eventName("search_image_act")
            .putAll(Bundle().apply {
                putString("action", action)
            })
            .send()
    }

    override fun getPageName(): String {
        return GameShowScene.SEARCH_IMAGINE.value
    }

    private fun logImageAction(rank: Int, actionType: String, match: SearchSuggestionBestMatch) {
        AppLogger.builder().eventName("search_image_action").put("from",
            "search_home").put("source",
            "search_imagine").put("session_id",
            sessionId).put("search_id", viewModel.searchId)
            .put("query", viewModel.keyword).put("rank", rank).put("game_id", match.getId())
            .put("game_name", match.name).put("pkg_name", match.getPackageName())
            .put("feature", 1).put("search_attached_info", match.getSearch_attached_info())
            .put("word_highlight", match.getName_highlight()).put("action_type", actionType)
            .withCommonParams().send()
    }

    private fun logSuggestAction(word: SearchSuggestWord, rank: Int) {
        AppLogger.builder().eventName("search_image_action").put("from",
            "search_home").put("source",
            "search_imagine").put("session_id",
            sessionId).put("search_id", viewModel.searchId).put("query",
            viewModel.keyword).put("rank", rank).put("feature", 2)
            .put("search_attached_info", word.getSearchAttachedInfo())
            .put("sug_query", word.word).put("word_highlight", word.wordHighlight)
            .put("action_type", "search_result").withCommonParams()
            .send()
    }

    private fun logCancel(source: String) {
        AppLogger.builder().eventName("search_cancel").put("session_id",
            sessionId).put("source", source).withCommonParams().send()
    }

    /**
     * Only the home and category scenes add a scene value. Any other scene, or none, adds nothing.
     */
    private fun applySceneParam(event: com.bd.ad.v.game.center.base.event.EventTracker.EventBuilder) {
        if (showScene == GameShowScene.HOME_PAGE) {
            event.scene("home")
        } else if (showScene == GameShowScene.CLASSIFY_PAGE) {
            event.scene("category")
        }
    }

    /**
     * Writes into the given map and returns it, or returns a new insertion-ordered map when given
     * null. Existing session_id and search_id keys are overwritten.
     */
    fun addSearchParams(existParam: MutableMap<String, String>?): MutableMap<String, String> {
        val map = existParam ?: LinkedHashMap()
        map["session_id"] = sessionId
        map["search_id"] = viewModel.searchId
        return map
    }

    /**
     * Holds one best match and a row position, set through its setters. Download events log a
     * search_image_action for that match.
     */
    inner class SearchDownloadListener : DownloadStateListener() {
        private var position = 0
        private var bestMatch: SearchSuggestionBestMatch? = null
        fun setPosition(index: Int) {
            position = index
        }

        fun setBestMatch(game: SearchSuggestionBestMatch) {
            bestMatch = game
        }

        /**
         * Returns the stored match only when the event's gameId equals its id, and clears it at
         * the same time. So each stored match logs at most one action, and non-matching events
         * leave it in place.
         */
        private fun findMatch(model: GameDownloadModel?): SearchSuggestionBestMatch? {
            if (model != null && bestMatch != null && model.gameId == bestMatch!!.getId()) {
                val match = bestMatch
                bestMatch = null
                return match
            }
            return null
        }

        override fun onAgreement(model: GameDownloadModel?) {
            findMatch(model)?.let {
                logImageAction(position, "agreement", it)
            }
        }

        override fun onDownload(model: GameDownloadModel?) {
            findMatch(model)?.let {
                logImageAction(position, "download", it)
            }
        }

        override fun onUpdate(model: GameDownloadModel?) {
            findMatch(model)?.let {
                logImageAction(position, "update", it)
            }
        }

        override fun onOpen(model: GameDownloadModel?) {
            findMatch(model)?.let {
                logImageAction(position, "open", it)
            }
        }

        /**
         * Only totalState 21 and 22 log. Any other state still uses up the stored match without
         * logging.
         */
        override fun onStatusChanged(totalState: Int, model: GameDownloadModel?) {
            findMatch(model)?.let {
                when (totalState) {
                    21 -> logImageAction(position, "reserve", it)
                    22 -> logImageAction(
                        position, "un-reserve", it
                    )
                }
            }
        }
    }
}
