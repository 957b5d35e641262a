/*
 * Shows a form where the user enters a recipient name, mobile number, optional QQ number, region
 * and street address, prefilled from strings stored through AppContext under the keys orderName,
 * orderPhone, orderQQ, orderAddress and area. onCreate loads those strings into both the edit
 * fields and the saved* snapshot fields, then attaches text watchers that call hasChanges to keep
 * hasUnsavedChanges current and to toggle each field's clear icon. The region is picked in
 * AreaSelectorActivity and comes back through onActivityResult as an AreaInfo, which is kept here
 * as Gson JSON in areaJson. Saving validates the fields in a fixed order and sends an
 * address_fill_result event on every attempt. On success it writes the values back and finishes
 * with RESULT_OK, while back navigation asks whether to save whenever hasUnsavedChanges is set.
 */
package com.bd.ad.v.game.center.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.area.AreaSelectorActivity
import com.bd.ad.v.game.center.area.model.AreaInfo
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ActivityUpdateAddressBinding
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.common.simple.SimpleTextWatcher
import com.bd.ad.v.game.center.utils.AppDialogFragment
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.ToastUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.GsonBuilder

/**
 * Every overridden and private method, and every listener, first calls PatchProxy.proxy with the
 * shared changeQuickRedirect and its own numeric id. When the returned result reports isSupported,
 * the method returns early, or returns that result, and the rest of its body is skipped.
 */
class UpdateAddressActivity : BaseActivity() {
    /**
     * The initializer first lets PatchProxy supply the binding, and the layout is inflated only
     * when that yields no ActivityUpdateAddressBinding. lazy then keeps whichever object was
     * produced for all later reads.
     */
    private val bindingLazy = lazy {
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8829).takeIf { it.isSupported }?.result as? ActivityUpdateAddressBinding
            ?: ActivityUpdateAddressBinding.inflate(layoutInflater)
    }
    /**
     * Snapshots of the stored values taken in onCreate; each becomes an empty string when nothing
     * is stored, so hasChanges can compare against them directly. They are never updated
     * afterwards, because a successful save finishes the activity.
     */
    private var savedName: String? = null
    private var savedPhone: String? = null
    private var savedQq: String? = null
    private var savedAddress: String? = null
    /**
     * Region JSON as it was loaded; compared with areaJson to detect a region change.
     */
    private var savedAreaJson: String? = null

    /**
     * Current region as Gson JSON of AreaInfo. It is loaded from storage in onCreate and replaced
     * in onActivityResult, and it is both the value that gets saved and the one checked for
     * emptiness on save.
     */
    private var areaJson: String? = null

    /**
     * Every view access goes through this getter, which consults PatchProxy before falling back to
     * the lazy binding, so inflation happens on first use in setContentView.
     */
    private val binding: ActivityUpdateAddressBinding
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8858)
            return (if (result.isSupported) result.result else bindingLazy.value) as ActivityUpdateAddressBinding
        }

    /**
     * True when any field differs from its snapshot; onBackPressed reads it to decide whether to
     * show the save prompt.
     */
    private var hasUnsavedChanges: Boolean = false

    /**
     * Reward context passed in by launch; it may be null, and every analytics event reads it only
     * through safe calls.
     */
    private var gameBenefit: GameBenefit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onCreate", true)
        // When redirected, the exit trace is still recorded before returning, so the entry and
        // exit trace calls stay paired.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8848).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // Reading binding here triggers inflation, and all later view lookups reuse the same
        // object.
        setContentView(binding.root)
        gameBenefit = intent?.getParcelableExtra("gameBenefit")
        binding.ivBack.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8832).isSupported) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        // Stored text values fall back to empty strings, so a first visit gives four empty
        // snapshots.
        val appContext = AppContext.getInstance()
        savedName =
            appContext.getString("orderName", null) ?: ""
        savedPhone = appContext.getString("orderPhone", null) ?: ""
        savedQq = appContext.getString("orderQQ", null) ?: ""
        savedAddress = appContext.getString("orderAddress", null) ?: ""
        // The region uses the getString default instead of an Elvis fallback. Its snapshot is
        // copied before any change, so the two start out equal.
        areaJson = appContext.getString("area", "")
        savedAreaJson = areaJson

        // setText runs before any text watcher is attached, so filling the fields does not call
        // hasChanges; the baseline is computed once at the end of onCreate instead.
        binding.etUserName.setText(savedName)
        binding.etUserPhone.setText(savedPhone)
        binding.etUserQq.setText(savedQq)
        binding.etUserAddress.setText(savedAddress)
        // The stored JSON is parsed back into AreaInfo so its formatted text can be shown. Any
        // exception while parsing or formatting, such as one raised by a malformed stored value,
        // leaves the selector blank.
        binding.tvAreaSelector.text = try {
            GsonBuilder().create().fromJson(areaJson, AreaInfo::class.java).formatText()
        } catch (ignore: Exception) {
            ""
        }
        // The title reads "Add shipping address" only when all four stored text values are empty,
        // and "Edit shipping address" as soon as any one of them has content. The stored region
        // plays no part in this choice.
        if (savedName.isNullOrEmpty()) {
            if (savedPhone.isNullOrEmpty()) {
                if (savedQq.isNullOrEmpty()) {
                    if (savedAddress.isNullOrEmpty()) {
                        binding.tvTitle.text = "添加收货地址"
                    } else {
                        binding.tvTitle.text = "编辑收货地址"
                    }
                } else {
                    binding.tvTitle.text = "编辑收货地址"
                }
            } else {
                binding.tvTitle.text = "编辑收货地址"
            }
        } else {
            binding.tvTitle.text = "编辑收货地址"
        }
        BindingAdapter.setTextBold(binding.tvTitle)

        // Each of the four fields gets the same three handlers. A watcher recomputes
        // hasUnsavedChanges and the clear icon on every edit, a focus listener refreshes only the
        // clear icon, and a clear icon empties the field, which in turn fires the watcher.
        binding.etUserName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 8840).isSupported) {
                    return
                }
                super.afterTextChanged(s)
                hasChanges()
                updateNameClearButton()
            }
        })

        binding.etUserName.setOnFocusChangeListener { v, hasFocus ->
            if (PatchProxy.proxy(arrayOf(v, hasFocus), this, changeQuickRedirect, false, 8841).isSupported) {
                return@setOnFocusChangeListener
            }
            updateNameClearButton()
        }

        binding.ivClearInputUserName.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8842).isSupported) {
                return@setOnClickListener
            }
            // Setting text to null empties the field and triggers afterTextChanged, so the change
            // flag and the clear icon update through the watcher.
            binding.etUserName.text = null
        }

        binding.etUserPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 8843).isSupported) {
                    return
                }
                super.afterTextChanged(s)
                hasChanges()
                updatePhoneClearButton()
            }
        })

        binding.etUserPhone.setOnFocusChangeListener { v, hasFocus ->
            if (PatchProxy.proxy(arrayOf(v, hasFocus), this, changeQuickRedirect, false, 8844).isSupported) {
                return@setOnFocusChangeListener
            }
            updatePhoneClearButton()
        }

        binding.ivClearInputUserPhone.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8845).isSupported) {
                return@setOnClickListener
            }
            binding.etUserPhone.text = null
        }

        binding.etUserQq.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 8846).isSupported) {
                    return
                }
                super.afterTextChanged(s)
                hasChanges()
                updateQqClearButton()
            }
        })

        binding.etUserQq.setOnFocusChangeListener { v, hasFocus ->
            if (PatchProxy.proxy(arrayOf(v, hasFocus), this, changeQuickRedirect, false, 8833).isSupported) {
                return@setOnFocusChangeListener
            }
            updateQqClearButton()
        }

        binding.ivClearInputUserQq.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8834).isSupported) {
                return@setOnClickListener
            }
            binding.etUserQq.text = null
        }

        binding.etUserAddress.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 8835).isSupported) {
                    return
                }
                super.afterTextChanged(s)
                hasChanges()
                updateAddressClearButton()
            }
        })

        binding.etUserAddress.setOnFocusChangeListener { v, hasFocus ->
            if (PatchProxy.proxy(arrayOf(v, hasFocus), this, changeQuickRedirect, false, 8836).isSupported) {
                return@setOnFocusChangeListener
            }
            updateAddressClearButton()
        }
        binding.ivClearInputUserAddress.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8837).isSupported) {
                return@setOnClickListener
            }
            binding.etUserAddress.text = null
        }

        // Opens the region picker with the current selection, or with null when none is chosen.
        // 10000 is the request code that onActivityResult checks, so the two must stay equal.
        binding.tvAreaSelector.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8838).isSupported) {
                return@setOnClickListener
            }
            val areaText = areaJson
            AreaSelectorActivity.startForResult(
                this,
                if (areaText.isNullOrEmpty()) {
                    null
                } else {
                    GsonBuilder().create().fromJson(areaText, AreaInfo::class.java)
                },
                10000
            )
        }

        binding.tvSave.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8839).isSupported) {
                return@setOnClickListener
            }
            // Values are trimmed for validation and saving, so a name made only of spaces counts
            // as empty. hasChanges, by contrast, compares the untrimmed text.
            val name = binding.etUserName.text?.toString()?.trim()
            val phone = binding.etUserPhone.text?.toString()?.trim()
            val qq = binding.etUserQq.text?.toString()?.trim()
            val address = binding.etUserAddress.text?.toString()?.trim()

            // Checks run in this order: name, phone presence, phone format, QQ length, QQ format,
            // region, address, and only the first failure is reported. Each failure shows a toast,
            // sends address_fill_result with result fail and its own fail_msg, then returns
            // without saving.
            when {
                name.isNullOrEmpty() -> {
                    // The toast asks for the recipient's name.
                    showToast("请输入收货人姓名")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "收货人姓名为空")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            // game_id and game_name are sent only when the benefit has a non-empty
                            // game name. With no benefit both are omitted, and reward_type is
                            // passed as null.
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                phone.isNullOrEmpty() -> {
                    showToast("请输入收货人手机号")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "收货人手机号为空")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                // The phone must be exactly eleven digits starting with 1. For example,
                // "12345678901" passes, while the ten-digit "2345678901" and "22345678901" (wrong
                // first digit) fail. phone is non-null here because the previous branch already
                // handled null and empty.
                !phone.matches("^1\\d{10}$".toRegex()) -> {
                    showToast("手机号格式不正确")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "收货人手机号格式不正确")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                // A QQ number of one to four characters is rejected as too short
                (qq?.length ?: 0 in 1..4) -> {
                    showToast("QQ号格式不正确")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "收货人QQ号长度格式不正确")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                // An empty QQ is accepted because the field is optional. Otherwise it must be 5 to
                // 15 digits with no leading zero: "10001" passes and "01234" fails here. A value
                // of one to four characters never reaches this branch, since the length check
                // above catches it.
                !qq.isNullOrEmpty() && !qq.matches("^[1-9]\\d{4,14}$".toRegex()) -> {
                    showToast("QQ号格式不正确")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "收货人QQ号格式不正确")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                // Whether a region is present is judged from areaJson, the JSON kept alongside the
                // displayed text, not from the selector's text.
                areaJson.isNullOrEmpty() -> {
                    showToast("请选择地区")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "地区为空")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                // The street address is checked last, after the region.
                address.isNullOrEmpty() -> {
                    showToast("请填写收货地址")
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "fail")
                        .putParam("fail_msg", "收货人地址为空")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                    return@setOnClickListener
                }
                else -> {
                    // The trimmed values are stored; qq may be an empty string here because it is
                    // optional.
                    AppContext.getInstance().apply {
                        putString("orderName", name)
                        putString("orderPhone", phone)
                        putString("orderQQ", qq)
                        putString("orderAddress", address)
                        putString("area", areaJson)
                    }
                    // finish only schedules the close, so the success event below is still sent.
                    setResult(Activity.RESULT_OK)
                    finish()
                    AppLogger.newBuilder().event("address_fill_result")
                        .putParam("result", "success")
                        .putParam("reward_type", gameBenefit?.rewardType)
                        .apply {
                            if (!gameBenefit?.gameName.isNullOrEmpty()) {
                                putParam("game_id", "${gameBenefit?.gameId}")
                                putParam("game_name", gameBenefit?.gameName)
                            }
                            prepare()
                            send()
                        }
                }
            }
        }

        // Computes the initial flag once the listeners are in place; with untouched fields it is
        // false.
        hasChanges()

        // Sent on each onCreate, including when the activity is re-created.
        AppLogger.newBuilder().event("address_fill_page_show")
            .putParam("reward_type", gameBenefit?.rewardType)
            .apply {
                if (!gameBenefit?.gameName.isNullOrEmpty()) {
                    putParam("game_id", "${gameBenefit?.gameId}")
                    putParam("game_name", gameBenefit?.gameName)
                }
                prepare()
                send()
            }

        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onCreate", false)
    }

    /**
     * With unsaved changes, this shows a non-cancelable dialog asking whether to save this edit.
     * Otherwise it defers to the default back handling.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8860).isSupported) {
            return
        }
        if (hasUnsavedChanges) {
            AppDialogFragment.Builder()
                .setContent("是否保存本次编辑的信息？")
                .setCancelable(false)
                .setPositive("保存") {
                    // Save runs through the same click handler, so validation still applies. On
                    // failure a toast appears and the page stays open; on success the values are
                    // saved and the page finishes.
                    binding.tvSave.performClick()
                    false
                }
                .setNegative("不保存") {
                    // Leaving without saving finishes at once and leaves the stored values
                    // untouched.
                    finish()
                    false
                }
                .build().show(supportFragmentManager, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Recomputes hasUnsavedChanges from the current field text and areaJson against the snapshots,
     * stores the flag and returns it. For example, a snapshot name "abc" with the field showing
     * "abc " gives true, because this comparison does not trim.
     */
    private fun hasChanges(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8851)
        if (result.isSupported) {
            return result.result as Boolean
        }
        hasUnsavedChanges = (binding.etUserName.text?.toString() ?: "") != savedName ||
                (binding.etUserPhone.text?.toString() ?: "") != savedPhone ||
                (binding.etUserQq.text?.toString() ?: "") != savedQq ||
                (binding.etUserAddress.text?.toString() ?: "") != savedAddress ||
                areaJson != savedAreaJson
        return hasUnsavedChanges
    }

    /**
     * Shows the clear icon only while the field has focus and non-empty text, and widens the end
     * padding to two and a half times the start padding so text does not run under the icon. For
     * example, a start padding of 16 gives 40, and 15 gives 37 by integer division. Otherwise the
     * icon is hidden and the end padding returns to the start padding.
     */
    private fun updateNameClearButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8853).isSupported) {
            return
        }
        binding.etUserName.let { target ->
            if (target.isFocused && !target.text.isNullOrEmpty()) {
                binding.ivClearInputUserName.visibility = View.VISIBLE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart * 5 / 2,
                    target.paddingBottom
                )
            } else {
                binding.ivClearInputUserName.visibility = View.GONE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart,
                    target.paddingBottom
                )
            }
        }
    }

    /**
     * Same rule as updateNameClearButton, applied to the phone field and its clear icon.
     */
    private fun updatePhoneClearButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8859).isSupported) {
            return
        }
        binding.etUserPhone.let { target ->
            if (target.isFocused && !target.text.isNullOrEmpty()) {
                binding.ivClearInputUserPhone.visibility = View.VISIBLE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart * 5 / 2,
                    target.paddingBottom
                )
            } else {
                binding.ivClearInputUserPhone.visibility = View.GONE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart,
                    target.paddingBottom
                )
            }
        }
    }

    /**
     * Same rule as updateNameClearButton, applied to the QQ field and its clear icon.
     */
    private fun updateQqClearButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8864).isSupported) {
            return
        }
        binding.etUserQq.let { target ->
            if (target.isFocused && !target.text.isNullOrEmpty()) {
                binding.ivClearInputUserQq.visibility = View.VISIBLE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart * 5 / 2,
                    target.paddingBottom
                )
            } else {
                binding.ivClearInputUserQq.visibility = View.GONE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart,
                    target.paddingBottom
                )
            }

        }
    }

    /**
     * Same rule as updateNameClearButton, applied to the address field and its clear icon.
     */
    private fun updateAddressClearButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8849).isSupported) {
            return
        }
        binding.etUserAddress.let { target ->
            if (target.isFocused && !target.text.isNullOrEmpty()) {
                binding.ivClearInputUserAddress.visibility = View.VISIBLE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart * 5 / 2,
                    target.paddingBottom
                )
            } else {
                binding.ivClearInputUserAddress.visibility = View.GONE
                target.setPaddingRelative(
                    target.paddingStart,
                    target.paddingTop,
                    target.paddingStart,
                    target.paddingBottom
                )
            }

        }
    }

    /**
     * Logs the message at debug level under TAG, then shows it as a toast.
     */
    private fun showToast(text: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 8850).isSupported) {
            return
        }
        VLog.d(TAG, "showToast -> text = $text")
        ToastUtils.show(this, text)
    }

    /**
     * Only results for request code 10000 with RESULT_OK are handled. A cancel, or a result
     * without an areaInfo extra, leaves the selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 8863).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            data?.getParcelableExtra<AreaInfo>("areaInfo")?.let {
                val areaText = it.formatText()
                // The flag is set if another field already differs, or if the newly formatted text
                // differs from what the selector shows. hasChanges here still sees the previous
                // areaJson, because areaJson is replaced only after this.
                hasUnsavedChanges = hasChanges() || !binding.tvAreaSelector.text.equals(areaText)
                binding.tvAreaSelector.text = areaText
                // The AreaInfo is turned back into JSON so it can be stored on save and handed to
                // the picker next time.
                areaJson = GsonBuilder().create().toJson(it)
            }
        }
    }

    /**
     * Returns false to the base class hook for the status bar.
     */
    override fun isStatusBarEnabled(): Boolean = false

    /**
     * These lifecycle overrides only wrap the super call with entry and exit trace markers.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.exchange.UpdateAddressActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "UpdateAddressActivity"

        /**
         * Starts the page as a plain activity. The benefit extra is added only when it is
         * non-null; otherwise onCreate reads null for gameBenefit.
         */
        fun launch(activity: Activity, gameBenefit: GameBenefit?) {
            if (PatchProxy.proxy(arrayOf(activity, gameBenefit), this, changeQuickRedirect, false, 8828).isSupported) {
                return
            }
            activity.startActivity(Intent(activity, UpdateAddressActivity::class.java).apply {
                gameBenefit?.let {
                    putExtra("gameBenefit", it)
                }
            })
        }
    }
}
