/*
 * Lists the user's games and a system-cache entry, lets the user tick what to remove, and starts
 * cleaning through CleanSpaceViewModel. loadGames(sortType) fills the gameList LiveData, and its
 * observer copies the list into selectedItems and the adapter. Each checkbox change or cache
 * toggle runs updateSummary, which recomputes selectedCount and enables or disables the clean
 * button. A clean click either opens the confirm dialog or calls cleanGames at once, and
 * cleanState then drives the loading dialog and the refresh. The fields selectedItems,
 * allSelected, systemCacheSize and selectedCount are shared by the listeners, the dialog and every
 * report call.
 */
package com.bd.ad.v.game.center.clean

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.clean.adapter.CleanSpaceAdapter
import com.bd.ad.v.game.center.clean.item.CleanItem
import com.bd.ad.v.game.center.clean.model.CleanSpaceViewModel
import com.bd.ad.v.game.center.clean.popup.CleanPopupWindow
import com.bd.ad.v.game.center.databinding.ActivityCleanSpace2Binding
import com.bd.ad.v.game.center.common.view.CommonDialog
import com.bd.ad.v.game.center.utils.ApkSizeUtils
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.ViewUtils

class CleanSpaceActivity2 : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs; the lazy popup and the observers dereference it,
     * so none of them may be used earlier.
     */
    private lateinit var binding: ActivityCleanSpace2Binding

    /**
     * Scoped to this activity's viewModelStore through the shared factory, so the same instance
     * survives repeated access; the first access happens in initViews.
     */
    private val _viewModel by lazy {
        ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(CleanSpaceViewModel::class.java)
    }
    /**
     * Every check change in a row recomputes the summary, so the totals and the clean button
     * follow each toggle.
     */
    private val adapter: CleanSpaceAdapter by lazy {
        CleanSpaceAdapter().apply {
            setOnCheckChangedListener {
                updateSummary()
            }
        }
    }

    private var sortType = 0
    private val popupWindow: CleanPopupWindow by lazy {
        CleanPopupWindow().apply {
            setOnSortSelectedListener {
                // Choosing the sort that is already active is ignored, so the list is not
                // reloaded.
                if (sortType != it) {
                    sortType = it
                    binding.tvSortType.setText(if (sortType == 0) R.string.clean_space_sort_by_time else R.string.clean_space_sort_by_space)
                    _viewModel.loadGames(sortType)
                }
            }

            // Restores the label colour and arrow that the open listener changed, whichever way
            // the popup closes.
            setOnDismissCallback {
                binding.tvSortType.setTextColor(ContextCompat.getColor(currentActivity, R.color.v_hex_802b2318))
                binding.ivSortArrow.setImageResource(R.drawable.ic_pulldown)
            }
        }
    }

    /**
     * Whether the system-cache entry is ticked; it counts as one extra selection in updateSummary
     * and is passed to cleanGames.
     */
    private var allSelected = false
    /**
     * Mirrors the latest systemCacheSize emission and gates the 1 MB check in the cache click
     * handler.
     */
    private var systemCacheSize = 0L
    /**
     * Written only by updateSummary; both clean paths pass it to cleanGames, so it reflects the
     * last summary computed.
     */
    private var selectedCount = 0

    /**
     * Built once on first show and then reused; it cannot be cancelled by back or by an outside
     * touch, so the user must press one of the two buttons.
     */
    private val dialog: CommonDialog by lazy {
        CommonDialog(
            this, CommonDialog.CommonDialogBuilder().apply {
                setTitle("游戏清理")
                setMessage("进度删除后不可恢复，确定要清理吗？")
                setPositiveText("清理")
                setNegativeText("取消")
            }
        ).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setButtonClickListener(object : CommonDialog.ButtonClickListener {
                override fun onConfirm(view: View?) {
                    _viewModel.cleanGames(selectedCount, allSelected, selectedItems)
                    dismiss()

                    CleanSpaceReporter.buildEvent("infrequent_clean_confirm_popup_click", selectedItems, true, allSelected, systemCacheSize)
                        .put("action", "submit").build().report()
                }

                // Cancelling sends two events, the generic popup click with action back and a
                // dedicated confirm-cancel report.
                override fun onCancel(view: View?) {
                    dismiss()
                    CleanSpaceReporter.buildEvent("infrequent_clean_confirm_popup_click", selectedItems, true, allSelected, systemCacheSize)
                        .put("action", "back").build().report()
                    CleanSpaceReporter.reportConfirmCancel(selectedItems, true, allSelected, systemCacheSize)
                }
            })
        }
    }

    /**
     * Holds the whole game list from the latest emission, not only ticked games; ticked state is
     * read through each item's isSelected.
     */
    private val selectedItems = arrayListOf<CleanItem>()

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CleanSpaceActivity2::class.java)
            // A start from an Application context has no task to join, so NEW_TASK is added; an
            // Activity context launches normally.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, then set as content, so the binding root becomes the whole
        // window content.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_clean_space2, null, false)
        setContentView(binding.root)
        initViews()
        loadData()
    }

    private fun initViews() {
        binding.apply {
            recyclerView.adapter = adapter
            tvClean.setOnClickListener {
                if (tvClean.isEnabled) {
                    // The confirm dialog appears if any checked item has progress; otherwise
                    // cleaning starts at once without confirmation.
                    if (selectedItems.any { it.isSelected && it.hasProgress() }) {
                        dialog.show()
                        CleanSpaceReporter.buildEvent("infrequent_clean_confirm_popup_show", selectedItems, true, allSelected, systemCacheSize).build().report()
                    } else {
                        _viewModel.cleanGames(selectedCount, allSelected, selectedItems)
                    }

                    // Sent on every enabled click, whether the dialog opened or cleaning began
                    // directly.
                    CleanSpaceReporter.buildEvent("infrequent_game_clean_click", selectedItems, true, allSelected, systemCacheSize)
                        .put("action", "submit").build().report()
                }
            }

            ivBack.setOnClickListener {
                onBackPressed()
            }

            layoutSystemCache.setOnClickListener {
                // a system cache below 1 MB cannot be selected
                if (systemCacheSize < 1048576) {
                    return@setOnClickListener
                }

                // Each click flips the selection, then refreshes the icon and totals.
                allSelected = !allSelected

                ivSystemCacheSelection.setImageResource(if (allSelected) R.drawable.ic_selection_selected else R.drawable.ic_selection_unselected)
                updateSummary()

                CleanSpaceReporter.reportSystemCacheSelect(systemCacheSize, if (allSelected) "choose" else "cancel")
            }

            // One listener serves both the label and the arrow; it highlights them before the
            // popup opens, and the popup's dismiss callback undoes this.
            val listener = View.OnClickListener {
                tvSortType.setTextColor(ContextCompat.getColor(currentActivity, R.color.v_hex_cc2b2318))
                ivSortArrow.setImageResource(R.drawable.ic_pullup)

                popupWindow.show(tvSortType, ViewUtils.dp2px(-36f), ViewUtils.dp2px(4f))
            }

            tvSortType.setOnClickListener(listener)

            ivSortArrow.setOnClickListener(listener)

            _viewModel.gameList.observe(this@CleanSpaceActivity2, object : Observer<List<CleanItem>> {
                override fun onChanged(items: List<CleanItem>) {
                    // The val list is refilled in place; ticked state after a reload comes only
                    // from the new items.
                    selectedItems.clear()
                    selectedItems.addAll(items)

                    adapter.setData(items)

                    tvGameNum.text = "我的游戏（${items.size}）"
                }
            })

            _viewModel.systemCacheSize.observe(this@CleanSpaceActivity2, object : Observer<Long> {
                override fun onChanged(t: Long) {
                    systemCacheSize = t
                    tvSystemCacheSize.text = ApkSizeUtils.formatSize(t)
                    // Hides the selection icon under 1 MB, matching the guard in the cache click
                    // handler.
                    ivSystemCacheSelection.visibility = if (t < 1048576) View.GONE else View.VISIBLE
                }
            })

            _viewModel.cleanState.observe(this@CleanSpaceActivity2, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // True shows the loading dialog; false or null is treated as finished and runs
                    // the refresh branch.
                    if (t == true) {
                        LoadingDialogFragment.show(supportFragmentManager, "游戏清理中")
                    } else {
                        // When the cache was included, it is shown as cleaned and deselected
                        // before the summary is recomputed.
                        if (allSelected) {
                            allSelected = false
                            tvSystemCacheSize.text = "0MB"
                            ViewUtils.gone(ivSystemCacheSelection)
                        }
                        
                        updateSummary()

                        LoadingDialogFragment.dismiss(supportFragmentManager)
                        ToastUtils2.showLayoutToast(R.layout.toast_clean_success)

                        adapter.setData(selectedItems)
                        tvGameNum.text = "我的游戏（${selectedItems.size}）"
                    }
                }
            })
        }
    }

    private fun loadData() {
        _viewModel.loadGames(sortType)
    }

    /**
     * Also dismisses any loading dialog and reports a close event after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LoadingDialogFragment.dismiss(supportFragmentManager)

        CleanSpaceReporter.buildEvent("infrequent_game_clean_click", selectedItems, false, allSelected, systemCacheSize)
            .put("action", "close").build().report()
    }

    override fun getPageName(): String {
        return GameShowScene.CLEAR_SPACE.value
    }

    /**
     * For example, ticked games of 100 MB and 50 MB plus a ticked 20 MB cache give a count of 3
     * and a total of 170 MB, and the button becomes enabled.
     */
    private fun updateSummary() {
        selectedCount = 0

        var totalSize = 0L

        for (item in selectedItems) {
            if (item.isSelected) {
                selectedCount++
                totalSize += item.totalSize
            }
        }

        // Reads the cache size straight from the view model rather than the mirrored field.
        if (allSelected) {
            selectedCount++
            totalSize += _viewModel.systemCacheSize.value!!
        }

        binding.tvSelectedGameNum.text = "已选${selectedCount}个,共"
        binding.tvSelectedSpaceSize.text = ApkSizeUtils.formatSize(totalSize)

        // The click handler checks isEnabled, so with zero selections a click does nothing.
        binding.tvClean.isEnabled = selectedCount > 0
        binding.tvClean.setTextColor(
            ContextCompat.getColor(
                this,
                if (selectedCount > 0) R.color.v_hex_2b2318 else R.color.v_hex_802b2318
            )
        )
    }

    override fun canShowDialog(): Boolean {
        return false
    }
}
