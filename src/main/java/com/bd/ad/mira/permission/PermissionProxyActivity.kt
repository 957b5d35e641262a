/*
 * Sits between a game's runtime permission request and the game. onCreate launches the original
 * request intent, and onActivityResult takes the system's names and results. handleResults then
 * sorts each permission into one of three groups: denied, already agreed in permissionStore, or
 * needing this activity's own dialog. The dialog that showDialogFor picks appends the user's
 * answers, and finishWithReason adds any skipped permissions, rewrites the returned intent with
 * the merged lists and finishes. finalPermissionList and finalResultList are shared by all these
 * steps and grow in pairs; the result is sent only when their size equals the original request
 * size or when no data came back.
 */
package com.bd.ad.mira.permission

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.log.VLog
import com.mira.R

class PermissionProxyActivity : AppCompatActivity() {

    /**
     * Set from the required "request_game_pkg" extra in onCreate, and used as the key for every
     * permissionStore and permissionReporter call.
     */
    private lateinit var gamePkg: String
    private var gameName: String? = null
    /**
     * Its size is the number of entries finishWithReason waits for before returning a result. It
     * stays uninitialized if onCreate returns early.
     */
    private lateinit var rawPermissionArray : Array<String>
    private var ungrantedPermissions: Array<String>? = null
    private var requestTarget: String? = null //代表这个请求是由哪个方式发起
    private var preExistingCount = 0 //首次弹窗前已有的结果
    private var skippedPermissions: List<String>? = null //待申请，未弹窗的权限集合

    /**
     * 最终权限请求结果的这两个集合用于构造返回给游戏的intent
     * 可能的流程：
     * 1、游戏权限已经通过的直接保存，有弹窗的进入二次申请流程后再保存
     * 2、权限申请完成后，如果有skipped的权限，则也保存
     */
    private val finalPermissionList = ArrayList<String>()
    /**
     * Parallel to finalPermissionList: index i holds the result for the name at index i, so every
     * add to one list is paired with an add to the other.
     */
    private val finalResultList = ArrayList<Int>()
    /**
     * The data the system returned, rewritten in finishWithReason before it goes to setResult. It
     * is null when the system returned no data.
     */
    private var resultIntent: Intent? = null
    private var resultCode = Activity.RESULT_OK

    /**
     * Remembers the user's dialog choices per game package and permission; hasPermission reads
     * them and updatePermission writes them.
     */
    private val permissionStore = PermissionManager()
    private val permissionReporter = PermissionReporter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Short-edges cutout mode is applied only on API levels above P and is set before
        // super.onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val first: WindowManager.LayoutParams = window.attributes
            first.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = first
        }
        super.onCreate(savedInstanceState)
        if(null != intent){
            if(null != intent.extras){
                // The !! makes "request_game_pkg" a required extra; without it onCreate throws.
                this.gamePkg = intent.extras!!.getString("request_game_pkg")!!
                this.gameName = intent.extras!!.getString("request_game_name")
                // 最原始的权限请求所需的intent
                val originIntent: Intent? = intent.extras!!.get("real_intent") as Intent?
                originIntent?.let { realIntent ->
                    realIntent.extras!!.run {
                        // If the original intent carries no permission names, onCreate returns
                        // without launching anything, so no result flow starts.
                        getStringArray("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.let{
                            this@PermissionProxyActivity.rawPermissionArray = it
                            ungrantedPermissions = filterUngranted(rawPermissionArray)
                        } ?: return
                    }
                    // Kept so onActivityResult can copy it into the data handed back to the game.
                    this.requestTarget = intent.extras!!.get("request_target") as String?
                    startActivityForResult(realIntent, 21, intent.extras!!.get("request_bundle") as Bundle?)
                    // The request is reported after the original intent is launched, using the
                    // full requested list.
                    permissionReporter.reportRequest(this, gamePkg, rawPermissionArray)
                }
            }
        }
    }

    /**
     * 过滤出未被拒绝的权限列表，结果目前未被使用
     * @param allPermissionList
     * @return 未被拒绝的权限，低于M时返回null
     */
    private fun filterUngranted(allPermissionList: Array<String>): Array<String>? {
        // Below M there is no per-permission runtime check, so null is returned.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return null
        }else{
            val temp = allPermissionList.clone()
            // Keeps every permission whose checkSelfPermission result is not PERMISSION_DENIED.
            val ungrantedPermissionList = temp.filter { checkSelfPermission(it) != PackageManager.PERMISSION_DENIED }
            return ungrantedPermissionList.toTypedArray()
        }
    }

    /**
     * The request code is not checked, so any result reaching this activity is treated as the
     * answer to the launch from onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.putExtra("request_target", requestTarget)
        // When data is non-null it must contain both arrays, or the !! throws. When data is null,
        // both arrays are empty and handleResults ends up finishing with no entries.
        val permissionNames = if (data != null) data.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!! else arrayOf()
        val permissionResults = if (data != null) data.getIntArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS")!! else IntArray(0)
        this.resultIntent = data
        this.resultCode = resultCode
        permissionReporter.reportSystemResult(this, gamePkg, permissionNames, permissionResults)
        handleResults(permissionNames, permissionResults)
    }

    /**
     *
     * 在原生弹窗授权完成后，对权限进行分类：
     * 1、系统已拒绝的权限直接记录为拒绝
     * 2、系统已允许且用户之前同意过的权限记录为授予，其余的进入弹窗流程
     * @param permissionNames 权限列表
     * @param permissionResults 对应的授权结果
     */
    private fun handleResults(permissionNames: Array<String>, permissionResults: IntArray) {
        val needAlertPermissionList = ArrayList<String>()
        // Indexes permissionResults with the same index, so both arrays are expected to have the
        // same length.
        permissionNames.forEachIndexed { index, _ ->
            if (permissionResults[index] == -1) {
                finalPermissionList.add(permissionNames[index])
                finalResultList.add(-1)
            } else {
                // A system grant counts as granted only if the user already agreed in an earlier
                // dialog; otherwise it goes to the dialog.
                if (permissionStore.hasPermission(gamePkg, permissionNames[index])) {
                    finalPermissionList.add(permissionNames[index])
                    finalResultList.add(PackageManager.PERMISSION_GRANTED)
                } else {
                    needAlertPermissionList.add(permissionNames[index])
                }
            }
        }
        // Marks where the dialog's answers start, so reportDecision reports only entries added
        // after this point.
        preExistingCount = finalPermissionList.size
        permissionReporter.reportNeedAlert(this, gamePkg, needAlertPermissionList)
        val needShowPermissionList = permissionStore.dedupePermissionSources(needAlertPermissionList)
        // Permissions dropped by dedupePermissionSources are kept aside and given a result later
        // in restoreSkippedPermissions.
        skippedPermissions = needAlertPermissionList.minus(needShowPermissionList)
        showDialogFor(needShowPermissionList)
    }

    /**
     * 根据情况对弹窗进行处理
     * 若过滤后权限列表为空则不弹窗
     * 差距为1只有一个权限时，不进入多项role弹窗，只显示一个弹窗
     * 其他情况显示多项role弹窗
     *
     * @param allPermissionList 需要弹窗的权限列表
     */
    private fun showDialogFor(allPermissionList: ArrayList<String>) {
        when {
            // With nothing to ask, the flow finishes at once, so the game gets the system denials
            // and stored grants right away.
            allPermissionList.isEmpty() -> {
                finishWithReason("submit")
            }
            allPermissionList.size == 1 -> {
                showSingleDialog(allPermissionList.first())
            }
            else -> {
                showMultipleDialog(allPermissionList)
            }
        }
    }

    /**
     * 展示有多项role的dialog
     *
     * @param permissions 需要弹窗的权限列表
     */
    private fun showMultipleDialog(permissions: ArrayList<String>) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_multiple_permission, null)
        dialogView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PermissionProxyActivity)
        }
        val tvTitle = dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        val titleFormatter = resources.getString(R.string.permission_multiple_title)
        val permissionItemList = ArrayList<GamePermissionBean>()
        val dialog = Dialog(this).apply {
            setContentView(dialogView)
            setCancelable(false)
        }
        // Only permissions with a known name and description get a list item, and each item starts
        // as granted.
        for (permission in permissions) {
            PermissionInfo.run {
                val infoPair = getNameAndDescription(permission)
                infoPair?.let {
                    permissionItemList.add(GamePermissionBean(permission, infoPair.first, infoPair.second, PackageManager.PERMISSION_GRANTED))
                }
            }
        }
        val permissionAdapter = PermissionAdapter(permissionItemList).apply {
            dialogView.findViewById<RecyclerView>(R.id.recyclerView).adapter = this
        }
        if(permissions.size > 3){
            dialogView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                setScrollBarFadeDuration(0)
            }

        }
        // Two items get a fixed list height of 98dp; for example, at density 2.0 that is 98 × 2 +
        // 0.5 = 196.5, truncated to 196px.
        if(permissions.size == 2){
            dialogView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                val params = layoutParams as ViewGroup.LayoutParams
                params.height = dpToPx(98.0F)
                layoutParams = params
            }
        }
        addSpacingDecoration(dialogView.findViewById<RecyclerView>(R.id.recyclerView))

        tvTitle.text = (titleFormatter).format(gameName ?: "该游戏")

        // Cancel denies every listed permission, including those without a list item, and stores
        // false for each one.
        btnNegative.setOnClickListener {
            permissions.forEach {
                finalPermissionList.add(it)
                finalResultList.add(PackageManager.PERMISSION_DENIED)
                permissionStore.updatePermission(gamePkg, it, false)
            }
            finishWithReason("cancel")
            dialog.dismiss()
        }

        btnPositive.setOnClickListener {
            // Permissions with no list item cannot be toggled, so confirming records them as
            // granted before the adapter's entries are handled.
            permissions.filter { p -> permissionAdapter.getPermissions().none { it.permission == p } }.forEach {
                finalPermissionList.add(it)
                finalResultList.add(PackageManager.PERMISSION_GRANTED)
                permissionStore.updatePermission(gamePkg, it, true)
            }
            // Each adapter entry adds its name, and its result is kept to exactly GRANTED or
            // DENIED, matching what is stored.
            for (entry in permissionAdapter.getPermissions()) {
                finalPermissionList.add(entry.permission)
                if (entry.granted == PackageManager.PERMISSION_GRANTED) {
                    finalResultList.add(PackageManager.PERMISSION_GRANTED)
                } else {
                    finalResultList.add(PackageManager.PERMISSION_DENIED)
                }
                permissionStore.updatePermission(gamePkg, entry.permission, entry.granted == PackageManager.PERMISSION_GRANTED)
            }
            // finishWithReason runs before dismiss, so the activity finishes while the dialog is
            // still attached.
            finishWithReason("submit")
            dialog.dismiss()
        }
        dialog.show()
        dialog.window?.apply {
            // The transparent background and zero padding let the inflated layout's own shape fill
            // the window.
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.run {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 展示单项role的dialog
     *
     * @param permission 需要弹窗的权限
     */
    private fun showSingleDialog(permission: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_single_permission, null)
        val tvTitle = dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        val titleFormatter = resources.getString(R.string.permission_single_title)
        val permissionInfo = PermissionInfo.getNameAndDescription(permission)
        val dialog = Dialog(this).apply {
            setContentView(dialogView)
            setCancelable(false)
        }

        // The single-permission title takes two arguments, the game name and the permission name,
        // and the permission name is null when no info is found.
        tvTitle.text = (titleFormatter).format(gameName ?: "该游戏", permissionInfo?.first)
        tvContent.text = permissionInfo?.second ?: "游戏中的相关服务"

        // Like the positive button, this appends exactly one pair to the final lists and stores
        // the choice before finishing.
        btnNegative.setOnClickListener {
            finalPermissionList.add(permission)
            finalResultList.add(PackageManager.PERMISSION_DENIED)
            permissionStore.updatePermission(gamePkg, permission, false)
            finishWithReason("cancel")
            dialog.dismiss()
        }

        btnPositive.setOnClickListener {
            finalPermissionList.add(permission)
            finalResultList.add(PackageManager.PERMISSION_GRANTED)
            permissionStore.updatePermission(gamePkg, permission, true)
            finishWithReason("submit")
            dialog.dismiss()
        }
        dialog.show()
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.run {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 设置RecyclerView的内容间距
     * @param recyclerView RecyclerView
     */
    private fun addSpacingDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Only items after the first get a 16dp top offset, so the gap falls between items
                // and not above the list.
                if(position != 0) outRect.top = dpToPx(16.0F)
            }
        })
    }

    /**
     * 弹窗的结束点，所有权限都有结果后回调给游戏
     *
     * @param reason 区分确认、取消
     */
    private fun finishWithReason(reason: String){
        // This runs on every call, before the size check, so skipped permissions count toward the
        // total.
        restoreSkippedPermissions()
        // The result goes back once every requested permission has an entry, or when the system
        // returned no data; otherwise this returns and the activity stays open.
        if (finalPermissionList.size == rawPermissionArray.size || resultIntent == null) {
            reportDecision(reason)
            // 回调给游戏之前，替换结果Intent中的权限名和结果
            val permissionNameArray = finalPermissionList.toTypedArray()
            val permissionResultArray = finalResultList.toIntArray()
            // The arrays are removed and then put back, so the game sees the merged lists in place
            // of the system's own arrays.
            resultIntent?.removeExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
            resultIntent?.removeExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS")
            resultIntent?.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissionNameArray)
            resultIntent?.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", permissionResultArray)
            setResult(resultCode, resultIntent)
            finish()
            // Names and results are joined without separators for the debug log only.
            var namesText = StringBuilder()
            var resultsText = StringBuilder()
            for (permission in permissionNameArray) {
                namesText.append(permission)
            }
            for (grantResult in permissionResultArray) {
                resultsText.append(grantResult)
            }
            VLog.d("PermissionProxyActivity", "权限检查结束权限:$namesText")
            VLog.d("PermissionProxyActivity", "权限检查结束结果:$resultsText")
        }
    }

    private fun reportDecision(reason: String){
        // Both sublists start at preExistingCount. With preExistingCount 2 and 5 entries,
        // positions 2 to 4 are reported: the dialog answers and any restored skipped permissions.
        val permissionList = finalPermissionList.subList(preExistingCount, finalPermissionList.size)
        val grantList = finalResultList.subList(preExistingCount, finalPermissionList.size)
        permissionReporter.reportDialogResult(this, gamePkg, reason, permissionList, grantList)
    }

    /**
     * 检查是否之前有存在未申请的权限待恢复到最终结果，有的话恢复
     */
    private fun restoreSkippedPermissions() {
        skippedPermissions?.run {
            // Snapshots are iterated because entries are appended to the live lists inside the
            // loop. A skipped permission takes the result of the first same-group entry, or denied
            // when there is none.
            val tempPermissionList = ArrayList(finalPermissionList)
            val tempResultList = ArrayList(finalResultList)
            forEach { permission ->
                val index = PermissionInfo.run { tempPermissionList.indexOfFirst { isSameGroup(permission, it) } }
                finalPermissionList.add(permission)
                // For example, if the snapshot holds a granted entry in the same group, the
                // skipped permission also gets granted.
                finalResultList.add(if (index >= 0) tempResultList[index] else PackageManager.PERMISSION_DENIED)
            }
        }
    }

    companion object

    private fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 16dp at density
        // 3.0 gives 48.5, which becomes 48.
        return (resources.displayMetrics.density * dp + 0.5f).toInt()
    }
}
