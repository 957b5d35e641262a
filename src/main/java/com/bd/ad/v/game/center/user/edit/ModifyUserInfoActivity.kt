/*
 * Lets the signed-in user change their nickname and avatar and submit both through
 * EditUserInfoViewModel. onCreate fills in the nickname from AppContext's current user and wires
 * up the text watcher, the save button and the view-model observers. Picking an avatar runs
 * through ModifyAvatarMethodDialog, then a camera or storage permission check, then
 * ModifyAvatarActivity, whose result arrives in handleAvatarResult. avatarUri, selectedMethod and
 * hasChanges are the shared state: the first two survive recreation through the instance-state
 * bundle, and hasChanges decides whether back asks before leaving. Permission prompts and their
 * outcomes are sent as analytics events.
 */
package com.bd.ad.v.game.center.user.edit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.applog.AppLogUtils
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.databinding.UActivityModifyUserInfoBinding
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.common.simple.SimpleTextWatcher
import com.bd.ad.v.game.center.utils.AppDialogFragment
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.utils.ToastUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 编辑个人信息页面。
 *
 * <p>展示并编辑用户头像和昵称两个属性。</p>
 */
class ModifyUserInfoActivity : BaseActivity() {
    /**
     * Inflated once, on first access, which is the setContentView call after super.onCreate; every
     * later view lookup reuses the same binding.
     */
    private val bindingLazy = lazy { UActivityModifyUserInfoBinding.inflate(layoutInflater) }
    private fun requireBinding() = bindingLazy.value

    /**
     * Edited avatar returned by the editor activity. When it is non-null, a new avatar is pending:
     * its path is sent on save, and a restored page starts with save enabled.
     */
    private var avatarUri: Uri? = null
    /**
     * Set by any nickname change or new avatar; when it is true, back asks for confirmation
     * instead of leaving.
     */
    private var hasChanges = false
    /**
     * The method chosen in the avatar dialog. It is kept so onRequestPermissionsResult can open
     * the editor with it once a permission is granted, and it is saved across recreation.
     */
    private var selectedMethod: ModifyAvatarMethodDialog.ModifyMethod? = null
    /**
     * Scoped to this activity's viewModelStore, so the same EditUserInfoViewModel survives
     * configuration changes.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(
            EditUserInfoViewModel::class.java
        )
    }

    /**
     * These live in the companion, so every instance of this activity shares the same LiveData
     * objects and they outlive any one instance. The success observer resets submittingState to
     * null after a save.
     */
    companion object {
        private val submittingState = MutableLiveData<Boolean>()
        private val saveEnabledState = MutableLiveData(false)

        @JvmStatic
        fun getSubmittingLiveData() = submittingState

        @JvmStatic
        fun getSaveEnabledLiveData() = saveEnabledState
    }

    private fun requireViewModel() = viewModelLazy.value

    override fun getPageName() = GameShowScene.EDIT_PROFILE.value
    override fun isStatusBarEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending avatar and method before the UI is built, so the avatar load and
        // the save-button state below can use them.
        avatarUri = savedInstanceState?.getParcelable("avatar_uri")
        selectedMethod =
            savedInstanceState?.getSerializable("selected_method") as? ModifyAvatarMethodDialog.ModifyMethod
        setContentView(requireBinding().root)

        requireBinding().ivBack.setOnClickListener { onBackPressed() }

        // Everything past this point needs a signed-in user. With none, the page shows only its
        // layout and a working back button.
        val user = AppContext.getInstance().curUser
        if (user != null) {
            // A restored avatarUri takes precedence over the server avatar, so the new picture
            // stays on screen after a rotation.
            Glide.with(this)
                .load(avatarUri ?: user.avatar)
                .apply(RequestOptions().circleCrop())
                .into(requireBinding().ivAvatar)

            requireBinding().ivAvatar.setOnClickListener {
                // 弹窗
                showAvatarMethodDialog()
            }

            requireBinding().etNickname.addTextChangedListener(
                object : SimpleTextWatcher() {
                    // Runs for user typing, for the prefill below and for the clear button. In
                    // every case it enables save and marks the page as changed.
                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        val etNickname = requireBinding().etNickname
                        // The clear icon shows only while the field has focus and holds text. The
                        // end padding then grows to 2.5 times the start padding to leave room for
                        // the icon; for example, a start padding of 16 px gives 40 px at the end.
                        if (etNickname.isFocused && !s.isNullOrEmpty()) {
                            requireBinding().ivClearInputNickname.visibility = View.VISIBLE
                            etNickname.setPaddingRelative(
                                etNickname.paddingStart,
                                etNickname.paddingTop,
                                etNickname.paddingStart * 5 / 2,
                                etNickname.paddingBottom
                            )
                        } else {
                            // When the field is empty or unfocused, the icon is hidden and the
                            // padding is symmetric again.
                            requireBinding().ivClearInputNickname.visibility = View.GONE
                            etNickname.setPaddingRelative(
                                etNickname.paddingStart,
                                etNickname.paddingTop,
                                etNickname.paddingStart,
                                etNickname.paddingBottom
                            )
                        }

                        requireBinding().tvSave.isEnabled = true
                        hasChanges = true
                    }
                }
            )
            // Focusing before setText lets the watcher see a focused field with the filled-in
            // text, so the clear icon appears at once.
            requireBinding().etNickname.requestFocus()
            requireBinding().etNickname.setText(user.nickName)
            // Moves the cursor after the filled-in nickname; null text falls back to position 0.
            requireBinding().etNickname.setSelection((requireBinding().etNickname.text?.length ?: 0))
            requireBinding().ivClearInputNickname.setOnClickListener {
                // Clearing goes through the watcher, which hides the icon and still enables save;
                // the empty check on save then blocks submission.
                requireBinding().etNickname.setText(null as CharSequence?)
            }
            // setText above fires afterTextChanged, which enables save and sets hasChanges; these
            // two lines undo that so an untouched page counts as unchanged, unless an avatar was
            // restored. Keep them after the prefill.
            requireBinding().tvSave.isEnabled = avatarUri != null
            hasChanges = avatarUri != null

            // Checks run in order and stop at the first failure with a toast: empty text, a length
            // outside 1 to 10, then the character pattern.
            requireBinding().tvSave.setOnClickListener {
                val nickname = requireBinding().etNickname.text?.toString()
                if (nickname.isNullOrEmpty()) {
                    ToastUtils.show(this, "昵称不能为空")
                    return@setOnClickListener
                }

                if (nickname.length !in 1..10) {
                    ToastUtils.show(this, "昵称长度必须是1到10个字符")
                    return@setOnClickListener
                }

                // Accepts only characters from U+4E00 to U+9FA5, ASCII letters and digits, 1 to 10
                // of them. For example, "ab c" fails because of the space, while "abc123" passes.
                if (!"^[\\u4e00-\\u9fa5a-zA-Z0-9]{1,10}$".toRegex().matches(nickname)) {
                    ToastUtils.show(this, "仅支持中英文、数字")
                    return@setOnClickListener
                }

                if (NetworkUtils2.isNetworkAvailable(this)) {
                    // Sends the path of the pending avatar Uri, or null when the avatar was not
                    // changed, together with the nickname.
                    requireViewModel().updateUserInfo(avatarUri?.path, nickname)
                } else {
                    ToastUtils.show(this, "当前无网络")
                }
            }

            requireViewModel().from = pageName
            // Any value other than true, including null, dismisses the loading dialog.
            requireViewModel().isLoading().observe(this, object : Observer<Boolean?> {
                override fun onChanged(submitting: Boolean?) {
                    if (submitting == true) {
                        LoadingDialogFragment.show(supportFragmentManager, "正在提交")
                    } else {
                        LoadingDialogFragment.dismiss(supportFragmentManager)
                    }
                }
            })
            // Acts only on true: the user profile is refreshed, RESULT_OK goes back to the caller
            // and the page closes.
            requireViewModel().success.observe(this, object : Observer<Boolean?> {
                override fun onChanged(saveSuccess: Boolean?) {
                    if (saveSuccess != null && saveSuccess) {
                        ToastUtils2.show("保存成功")
                        LoginManager.getInstance().refreshUser()
                        setResult(RESULT_OK)
                        finish()
                        // Resets the companion's shared submitting state to null once the save has
                        // finished.
                        getSubmittingLiveData().value = null
                    }
                }
            })
            requireViewModel().errorMsg.observe(this, object : Observer<String?> {
                override fun onChanged(errorMessage: String?) {
                    if (errorMessage != null) {
                        ToastUtils.show(this@ModifyUserInfoActivity, errorMessage)
                    }
                }
            })
            // Sent on every onCreate with a signed-in user, so a recreated page logs the view
            // again.
            AppLogger.getInstance().event("profile_edit_show")
                .addCommon()
                .addUser()
                .addDevice()
                .send()
        }
    }

    /**
     * With unsaved edits, a dialog offers to keep editing or to discard; only the discard button
     * goes on to the default back handling.
     */
    override fun onBackPressed() {
        if (hasChanges) {
            AppDialogFragment.Builder()
                .setContent("你编辑的个人信息还没保存\n确定要放弃编辑吗？")
                .setCancelable(false)
                .setPositive("继续编辑", null)
                .setNegative("放弃") {
                    // Calling super from inside the dialog callback skips the hasChanges check
                    // that opened the dialog.
                    super.onBackPressed()
                    false
                }
                .build()
                .show(supportFragmentManager, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Uses the same keys that onCreate reads; a key renamed here must also be renamed there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("avatar_uri", avatarUri)
        outState.putSerializable("selected_method", selectedMethod)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 17 is the request code that openAvatarEditor passes. A cancelled edit leaves the current
        // avatar and the change flag as they were.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            handleAvatarResult(data)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is logged before any handling, denied ones included.
        val event = AppLogger.getInstance().event(
            "game_permission_result"
        )
        val permission_json = JSONArray()
        var i = 0
        // permissions and grantResults are parallel arrays, so i steps through both together; each
        // entry records the permission name and yes or no.
        for (per: String in permissions) {
            val permission_item = JSONObject()
            try {
                permission_item.put("name", per)
                if (grantResults[i++] == PackageManager.PERMISSION_GRANTED) {
                    permission_item.put("state", "yes")
                } else {
                    permission_item.put("state", "no")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            permission_json.put(permission_item)
        }
        try {
            // The event field holds the array as a JSON string, for example
            // [{"name":"android.permission.CAMERA","state":"yes"}].
            event.put("permission_channel", permission_json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        event.addCommon().addUser().addDevice().send()

        // An interrupted permission request delivers empty result arrays
        if (grantResults.isEmpty()) {
            return
        }

        // Request code 1 is the camera request and 2 is the storage request, both made in
        // showAvatarMethodDialog. Each asks for a single permission, so only index 0 is checked.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once granted, the flow continues with the method the user picked before the
                // prompt.
                openAvatarEditor(selectedMethod!!)
            } else {
                // When the system will no longer show a rationale, typically after the user chose
                // not to be asked again, a dialog points to the app's settings page instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    AlertDialog.Builder(this)
                        .setTitle("权限申请")
                        .setMessage("在设置-应用-摸摸鱼-权限中开启相机权限，以正常使用相关功能")
                        .setPositiveButton("去设置") { dialog, which ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:$packageName")
                            )
                            // Opens this package's system details page, where the permission can
                            // be turned on by hand.
                            startActivity(intent)
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
        } else if (requestCode == 2) {
            // Same flow as the camera branch, for the storage permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAvatarEditor(selectedMethod!!)
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    AlertDialog.Builder(this)
                        .setTitle("权限申请")
                        .setMessage("在设置-应用-摸摸鱼-权限中开启存储空间权限，以正常使用相关功能")
                        .setPositiveButton("去设置") { dialog, which ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:$packageName")
                            )
                            startActivity(intent)
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
        }
    }

    /**
     * Each choice first records the method and logs a permission-show event with state yes or
     * request. It then either opens the editor directly or asks for the permission and leaves the
     * next step to onRequestPermissionsResult.
     */
    private fun showAvatarMethodDialog() {
        ModifyAvatarMethodDialog(this)
            .setListener(object : ModifyAvatarMethodDialog.OnMethodSelectedListener {
                override fun onMethodSelected(method: ModifyAvatarMethodDialog.ModifyMethod?) {
                    // Stored before any prompt, so the permission callback, and a recreation in
                    // between, still know which method was picked.
                    selectedMethod = method
                    when (method) {
                        ModifyAvatarMethodDialog.ModifyMethod.CAPTURE -> if (ActivityCompat.checkSelfPermission(
                                this@ModifyUserInfoActivity,
                                Manifest.permission.CAMERA
                            ) == PackageManager
                                .PERMISSION_GRANTED
                        ) {
                            val event = AppLogger.getInstance().event(
                                "game_permission_show"
                            )
                            try {
                                event.put(
                                    "permission_channel",
                                    JSONArray().put(
                                        JSONObject().put(
                                            "name",
                                            Manifest.permission.CAMERA
                                        ).put("state", "yes")
                                    )
                                        .toString()
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            event.addCommon().addUser().addDevice().send()
                            // With the permission already held, this goes straight to the editor;
                            // return ends this callback.
                            openAvatarEditor(method)
                            return
                        } else {
                            val event = AppLogger.getInstance().event(
                                "game_permission_show"
                            )
                            try {
                                event.put(
                                    "permission_channel",
                                    JSONArray().put(
                                        JSONObject().put(
                                            "name",
                                            Manifest.permission.CAMERA
                                        ).put("state", "request")
                                    )
                                        .toString()
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            event.addCommon().addUser().addDevice().send()

                            // The editor opens only later, from onRequestPermissionsResult with
                            // request code 1.
                            ActivityCompat.requestPermissions(
                                this@ModifyUserInfoActivity,
                                arrayOf(Manifest.permission.CAMERA),
                                1
                            )
                        }

                        // Picking from storage needs the storage permission; this branch has the
                        // same structure as the capture branch, with request code 2.
                        ModifyAvatarMethodDialog.ModifyMethod.SELECT -> if (ActivityCompat.checkSelfPermission(
                                this@ModifyUserInfoActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager
                                .PERMISSION_GRANTED
                        ) {
                            val event = AppLogger.getInstance().event(
                                "game_permission_show"
                            )
                            try {
                                event.put(
                                    "permission_channel",
                                    JSONArray().put(
                                        JSONObject().put(
                                            "name",
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ).put("state", "yes")
                                    )
                                        .toString()
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            event.addCommon().addUser().addDevice().send()
                            openAvatarEditor(method)
                            return
                        } else {
                            val event = AppLogger.getInstance().event(
                                "game_permission_show"
                            )
                            try {
                                event.put(
                                    "permission_channel",
                                    JSONArray().put(
                                        JSONObject().put(
                                            "name",
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ).put(
                                            "state",
                                            "request"
                                        )
                                    )
                                        .toString()
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            event.addCommon().addUser().addDevice().send()

                            ActivityCompat.requestPermissions(
                                this@ModifyUserInfoActivity,
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                2
                            )
                        }

                        else -> {
                        }
                    }
                }
            })
            .show()
    }

    /**
     * Both permission paths end here; the result comes back through onActivityResult under request
     * code 17.
     */
    private fun openAvatarEditor(method: ModifyAvatarMethodDialog.ModifyMethod) {
        ModifyAvatarActivity.start(this, method, 17)
    }

    /**
     * Reads the edited image Uri from the "data" extra and shows it. It then marks the page as
     * changed, so save becomes available and back asks first.
     */
    private fun handleAvatarResult(intent: Intent?) {
        avatarUri = intent?.getParcelableExtra("data")
        Glide.with(this)
            .load(avatarUri)
            .into(requireBinding().ivAvatar)
        hasChanges = true
        requireBinding().tvSave.isEnabled = true
    }
}
