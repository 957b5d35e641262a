/*
 * Lets the user turn the reserve reminder on or off, enter a phone number, and save the choice to
 * the server in encrypted form. onCreate sets up the views and listeners first, then pre-fills
 * them from the "MobileAlert" intent extra. The initialized and userChanged flags let the
 * listeners tell that pre-fill apart from later user edits. Saving checks the input when the
 * switch is on, encrypts the number, posts it, and on success returns the new bean to the caller
 * and closes. Two analytics events record when the page is shown and when a save succeeds.
 */
package com.bd.ad.v.game.center.mine.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.constants.AppConstants
import com.bd.ad.v.game.center.databinding.ActivityReserveRemindPhoneBinding
import com.bd.ad.v.game.center.network.ApiClient
import com.bd.ad.v.game.center.network.ResponseCallback
import com.bd.ad.v.game.center.network.RxSchedulers
import com.bd.ad.v.game.center.login.PhoneMasker
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.model.MobileAlterBean
import com.bd.ad.v.game.center.utils.CryptoUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.ViewUtils

/**
 * 描述:预约提醒手机号设置页
 */
class ReserveRemindPhoneActivity : BaseActivity() {

    private lateinit var mReserveRemindPhoneBinding: ActivityReserveRemindPhoneBinding
    private var mobileAlert: MobileAlterBean? = null
    /**
     * Stays false until loadMobileAlert has finished pre-filling, so listener calls caused by that
     * pre-fill are not counted as user changes.
     */
    private var initialized = false // 初始化
    /**
     * Becomes true at the first switch toggle or text change after initialization and never goes
     * back to false; it is reported as is_changed on a successful save.
     */
    private var userChanged = false // 用户触碰过视为改变过

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReserveRemindPhoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_reserve_remind_phone)
        initViews()
        bindListeners()
        // Runs after bindListeners, so the pre-fill fires the listeners and shows the phone group
        // and clear icon. Because initialized is still false at that point, userChanged stays
        // false.
        loadMobileAlert()
    }

    private fun initViews() {
        mReserveRemindPhoneBinding.setTitle(getString(R.string.reserve_remind_phone))
        val save = mReserveRemindPhoneBinding.reserveRemindPhoneTitle.tvTitleRight
        save.text = "保存"
        mReserveRemindPhoneBinding.reserveRemindPhoneTitle.tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        mReserveRemindPhoneBinding.reserveRemindPhoneTitle.tvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.v_feedback_text_select_color))
        ViewUtils.show(save)
    }

    private fun bindListeners() {
        mReserveRemindPhoneBinding.reserveRemindPhoneTitle.ivBack.setOnClickListener {
            finish()
        }
        mReserveRemindPhoneBinding.reserveRemindPhoneTitle.tvTitleRight.setOnClickListener {
            save()
        }
        mReserveRemindPhoneBinding.switchRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (initialized && !userChanged) {
                // Every toggle shows or hides the phone group. Turning the switch off also hides
                // the clear icon, which is not inside the group.
                userChanged = true
            }
            if (isChecked) {
                ViewUtils.show(mReserveRemindPhoneBinding.groupPhone)
                updateClearIcon()
            } else {
                ViewUtils.hide(mReserveRemindPhoneBinding.groupPhone)
                ViewUtils.hide(mReserveRemindPhoneBinding.ivClear)
            }
        }
        mReserveRemindPhoneBinding.etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (initialized && !userChanged) {
                    userChanged = true
                }
                // Keeps the field to at most 13 characters. For example, pasting 15 characters
                // keeps the first 13. The setText call runs this callback again, which then sees
                // length 13 and stops. setSelection moves the cursor to the end.
                if (s.length > 13) {
                    mReserveRemindPhoneBinding.etInputPhone.setText(s.toString().substring(0, 13))
                    mReserveRemindPhoneBinding.etInputPhone.setSelection(13)
                }
                updateClearIcon()
            }
        })
        mReserveRemindPhoneBinding.ivClear.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the clear icon again.
            mReserveRemindPhoneBinding.etInputPhone.text = null
        }
    }

    private fun loadMobileAlert() {
        mobileAlert = intent.getParcelableExtra("MobileAlert")
        mobileAlert?.mobile?.let {
            // Decrypts with the IV stored in the same bean. If the result is empty, the switch and
            // field keep their layout defaults.
            val plain = CryptoUtils.decrypt(it, AppConstants.PHONE_ENCRYPT_KEY, mobileAlert?.iv)
            if (TextUtils.isEmpty(plain)) {
                return@let
            }
            mReserveRemindPhoneBinding.switchRemind.isChecked = true // 设置switcher
            mReserveRemindPhoneBinding.etInputPhone.setText(plain)
        }
        initialized = true
        // is_filled and is_on describe the state right after pre-fill, before the user has touched
        // anything.
        trackSetShow(!TextUtils.isEmpty(mReserveRemindPhoneBinding.etInputPhone.realText), mReserveRemindPhoneBinding.switchRemind.isChecked)
    }

    private fun updateClearIcon() {
        if (mReserveRemindPhoneBinding.etInputPhone.length() > 0) {
            ViewUtils.show(mReserveRemindPhoneBinding.ivClear)
        } else {
            ViewUtils.hide(mReserveRemindPhoneBinding.ivClear)
        }
    }

    private fun save() {
        // With the switch off, input checks are skipped and an empty phone is submitted.
        if (mReserveRemindPhoneBinding.switchRemind.isChecked) {
            val phoneNumber = mReserveRemindPhoneBinding.etInputPhone.realText
            when {
                phoneNumber.isEmpty() -> {
                    ToastUtils2.show("请输入手机号")
                }
                // The checks run in order, so empty input, then input shorter than 11 characters,
                // each get their own message before PhoneMasker.isValidPhone decides between
                // submitting and a format error.
                phoneNumber.length < 11 -> {
                    ToastUtils2.show("请输入完整的手机号")
                }
                PhoneMasker.isValidPhone(phoneNumber) -> {
                    submitMobileAlert(phoneNumber)
                }
                else -> {
                    ToastUtils2.show("手机号格式错误")
                }
            }
        } else {
            submitMobileAlert("")
        }
    }

    private fun submitMobileAlert(phone: String) {
        val checked = if (mReserveRemindPhoneBinding.switchRemind.isChecked) 1 else 0
        // Reuses the IV from the incoming bean, or generates a new one. The same IV is sent to the
        // server and returned to the caller, so the stored mobile can be decrypted later.
        val iv = mobileAlert?.iv ?: CryptoUtils.generateIv()
        val encryptedMobile = CryptoUtils.encrypt(phone, AppConstants.PHONE_ENCRYPT_KEY, iv)
        ApiClient.getApi().setMobileAlert(encryptedMobile, checked, iv).compose(RxSchedulers.applySchedulers()).subscribe(object : ResponseCallback<BaseResponseModel>() {
            override fun onSuccess(t: BaseResponseModel) {
                // is_filled comes from the field's current text, not from what was sent. With the
                // switch off, a valid number left in the field still reports yes.
                trackSetSuccess(PhoneMasker.isValidPhone(mReserveRemindPhoneBinding.etInputPhone.realText), checked == 1, userChanged)
                val intent = Intent()
                intent.putExtra("MobileAlert", MobileAlterBean(checked, encryptedMobile, iv))
                // The caller gets back the encrypted mobile and IV, not
                // the plain number.
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFail(code: Int, msg: String?) {
                // On failure only the message is shown and the page stays open, so the user can
                // press save again.
                ToastUtils2.show(msg)
            }
        })
    }

    private fun trackSetShow(isFilled: Boolean, isOn: Boolean) {
        // Sent once per load, with "yes" or "no" for each flag.
        AppLogger.builder().eventName("reserve_set_show")
                .put("is_filled", if (isFilled) "yes" else "no")
                .put("is_on", if (isOn) "yes" else "no")
                .build()
                .send()
    }

    private fun trackSetSuccess(isFilled: Boolean, isOn: Boolean, isChanged: Boolean) {
        // Sent only after the server accepts the save, just before the result is set.
        AppLogger.builder().eventName("reserve_set_success")
                .put("is_filled", if (isFilled) "yes" else "no")
                .put("is_on", if (isOn) "yes" else "no")
                .put("is_changed", if (isChanged) "yes" else "no")
                .build()
                .send()
    }
}
