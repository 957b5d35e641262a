/*
 * Shows a list of Config entries in a RecyclerView, each row bound through a data-binding layout
 * whose "more" icon opens an action dialog. The checked action index is kept in selectedWhich,
 * which handleItemClick reads when the dialog's confirm button is pressed. The actions copy the
 * Config text, show the value returned by reflectively calling the config's method, or, for one
 * list type, list the class's "vid" methods and pass a chosen method's current result to
 * OuterDebugHelper.setLocalAbValue on a CPU executor. Every reflective step loads the class by
 * name and invokes on the object f.a returns for it.
 */
package com.bd.ad.v.game.center.debug.setting.config

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.game.center.common.debug.OuterDebugHelper
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.VItemDebugSettingConfigLayoutBinding
import com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config
import com.bytedance.news.common.settings.f
import com.ss.android.ad.splash.brick.ext.setTextColor

/**
 * 设置页配置列表适配器
 */
class VSettingsConfigAdapter(
    private val context: Context?,
    private val pos: Int, private val hasExpireAb: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the checked item in whichever dialog is open, shared by the action dialog and the
     * modify dialog. It is reset to 0 before each one is shown to match that dialog's default
     * checked item, because the choice listener only fires when the user changes the selection.
     */
    private var selectedWhich = 0
    /**
     * Read by getItemCount, bindItem and every action handler by position.
     */
    private var items: List<Config> = arrayListOf()

    /**
     * Only swaps the list reference; nothing here redraws the list.
     */
    fun setItems(items: List<Config>) {
        this.items = items
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches item views itself.
     */
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.v_item_debug_setting_config_layout,
            parent,
            false
        )
        val binding = VItemDebugSettingConfigLayoutBinding.bind(root)

        return MyViewHolder(binding)
    }

    fun bindItem(holder: MyViewHolder, position: Int) {
        holder.binding.item = items[position]

        // With hasExpireAb set, rows of the adapter at pos 0 get no action menu and a red end
        // date.
        if (hasExpireAb && pos == 0) {
            holder.binding.moreIv.visibility = View.INVISIBLE
            setTextColor(holder.binding.endDateTv, Color.RED)
        } else {
            holder.binding.moreIv.setOnClickListener {
                // 类型为 3 的配置才额外提供修改本地配置实验值的选项
                val singleModifyLocalAb = if (hasExpireAb) {
                    // hasExpireAb shifts the type index by one: with it set, pos 4 adds the third
                    // option; without it, pos 3 does.
                    pos - 1 == 3
                } else {
                    pos == 3
                }
                selectedWhich = 0
                AlertDialog.Builder(context)
                    .setTitle("操作")
                    .setSingleChoiceItems(
                        if (singleModifyLocalAb)
                            arrayOf("复制配置信息", "查看配置结果", "修改本地配置实验值")
                        else arrayOf("复制配置信息", "查看配置结果"), 0
                    ) { _, which ->
                        selectedWhich = which
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        // Runs after dismiss. selectedWhich then holds the last checked index, or
                        // 0 if the user never changed it.
                        handleItemClick(position)
                    }
                    .setNegativeButton("取消", DismissDialogListener)
                    .show()
            }
        }
    }

    private fun handleItemClick(position: Int) {
        when (selectedWhich) {
            0 -> {
                val text = items[position].toString()
                // A null context, or a service that is not a ClipboardManager, leaves clipboard
                // null, so setPrimaryClip is skipped.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Label", text)
                clipboard?.setPrimaryClip(clip)
                ToastUtils2.show("复制到剪贴板成功")
            }
            1 -> {
                // readConfigValue returns an empty string on any reflection failure, and the
                // dialog then shows an empty message.
                val text = readConfigValue(items[position])
                AlertDialog.Builder(context)
                    .setTitle("查看配置结果")
                    .setMessage(text)
                    .setPositiveButton("复制配置结果") { dialog, _ ->
                        dialog.dismiss()
                        val clipboard =
                            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        val clip: ClipData = ClipData.newPlainText("Label", text)
                        clipboard?.setPrimaryClip(clip)
                        ToastUtils2.show("复制到剪贴板成功")
                    }
                    .setNegativeButton("取消", DismissResultListener)
                    .show()
            }
            // Only reachable when the menu offered the third option.
            2 -> {
                // 修改本地配置实验值
                try {
                    // 收集以 vid 开头的方法及其当前结果
                    val itemConfig = items[position]
                    val settingClass =
                        Class.forName(itemConfig.className)
                    val settingObj: Any? = f.a(settingClass)
                    val fieldArray = settingClass.declaredMethods
                    val resArray = arrayListOf<String>()
                    for (field in fieldArray) {
                        // Each matching declared method is invoked with no arguments. Its name is
                        // wrapped in square brackets so modifyLocalAb can recover it from the
                        // chosen string.
                        if (field.name.startsWith("vid")) resArray.add(
                            "method:[${field.name}],对应结果：${field.invoke(settingObj)}"
                        )
                    }
                    // If there are no "vid" methods, no dialog opens. A failing class lookup or
                    // invoke ends in the catch with nothing shown.
                    if (resArray.isEmpty()) {
                        VLog.i("DevSettingsConfigHelper", "resArray是空的")
                        return
                    }
                    // Reset so the modify dialog's default first entry matches selectedWhich.
                    selectedWhich = 0
                    showModifyDialog(resArray, itemConfig)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showModifyDialog(resArray: ArrayList<String>, itemConfig: Config) {
        AlertDialog.Builder(context)
            .setTitle("修改本地实验值")
            .setSingleChoiceItems(
                resArray.toTypedArray(), 0
            ) { dialog, which ->
                selectedWhich = which
            }
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // Reflection and setLocalAbValue run off the main thread. selectedWhich is read
                // there after the dialog has closed.
                VThreadExecutor.obtainCPUExecutor("VSettingsConfigAdapter")
                    .execute { modifyLocalAb(resArray, itemConfig) }
            }
            .setNegativeButton("取消", DismissModifyListener)
            .show()
    }

    private fun modifyLocalAb(resArray: ArrayList<String>, itemConfig: Config) {
        try {
            // 选中项形如 "method:[方法名],对应结果：…"，取出方括号中的方法名
            val arrayItem = resArray[selectedWhich]
            // Takes the text between the first "[" and the first "]". For example,
            // "method:[vidFoo],对应结果：1" gives "vidFoo".
            val v =
                arrayItem.subSequence(arrayItem.indexOf("[") + 1, arrayItem.indexOf("]"))
            if (itemConfig.className.isNullOrEmpty()) {
                VLog.i("DevSettingsConfigHelper", "配置对应的className值为空")
                return
            }
            val settingClass = Class.forName(itemConfig.className)
            val settingObj: Any? = f.a(settingClass)
            val fieldArray = settingClass.getDeclaredMethod(v.toString())
            // The method's current result, as text, becomes the value passed to setLocalAbValue.
            val orignal = fieldArray.invoke(settingObj).toString()
            // Also passes the config's className, key and method. The boolean result chooses the
            // toast.
            val result = OuterDebugHelper.setLocalAbValue(
                itemConfig.className,
                orignal,
                itemConfig.key,
                itemConfig.method
            )
            if (result) {
                ToastUtils2.show("修改本地实验值成功")
            } else {
                ToastUtils2.show("修改本地实验值失败")
            }
        } catch (e: Exception) {
            // Any exception, such as a missing class or method, shows the same failure toast as a
            // false result.
            ToastUtils2.show("修改本地实验值失败")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        bindItem(holder as MyViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Invokes the config's method with no arguments on the object f.a returns for its class, and
     * returns the result's toString.
     */
    private fun readConfigValue(itemConfig: Config): String {
        try {
            val settingClass =
                Class.forName(itemConfig.className)
            val settingObj: Any? = f.a(settingClass)
            val fieldArray = settingClass.getDeclaredMethod(itemConfig.method)
            return fieldArray.invoke(settingObj).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception has been printed.
        return ""
    }

    /**
     * Each of the three listeners only dismisses its dialog from the negative button.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    private object DismissResultListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    private object DismissModifyListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
