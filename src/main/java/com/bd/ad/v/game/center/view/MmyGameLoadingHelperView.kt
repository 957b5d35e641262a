/*
 * Renders one status row for the game helper: an icon, an explanatory text and an action button,
 * all set together by updateStatus from an integer code. Each constructor inflates the layout into
 * this LinearLayout and binds the three views, so updateStatus may only run after construction. A
 * button click is forwarded to the single registered OnGameHelperClickListener only while the
 * button is enabled and the last code was 1, 3 or 4.
 */
package com.bd.ad.v.game.center.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.addon.AddonHelper
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager

//游戏助手状态view
class MmyGameLoadingHelperView : LinearLayout {
    /**
     * Only one listener is held, and it stays null until setOnGameHelperClickCallback is called,
     * so earlier clicks reach no one.
     */
    private var gameHelperClickListener: OnGameHelperClickListener? = null

    /**
     * Holds the last code given to updateStatus. It starts at 0 without applying state 0's views,
     * and the click handler reads it to decide whether to forward a click.
     */
    private var currentStatus = 0
    private lateinit var statusIcon: ImageView
    private lateinit var checkInfoText: TextView
    private lateinit var statusText: TextView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout's children here and returns this, so
        // the lookups below search this view.
        var view: View = LayoutInflater.from(context).inflate(R.layout.mmy_gameloading_helper_view, this)
        statusIcon = view.findViewById(R.id.iv_status)
        checkInfoText = view.findViewById(R.id.tv_game_helper_check_info)
        statusText = view.findViewById(R.id.tv_game_helper_status)
        statusText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A disabled button drops the click; in state 4 the button is enabled only if the
                // addon was paused at the last update.
                if (!v!!.isEnabled) {
                    return
                }
                VLog.d("MmyGameLoadingHelperView", "mCurrentStatus = $currentStatus")

                if (currentStatus == 1 || currentStatus == 4|| currentStatus == 3) {
                    gameHelperClickListener?.onHelperClick()
                }
            }
        })
    }

    fun updateStatus(status: Int) {
        currentStatus = status
        // Codes other than 0, 1, 3, 4 and 5 match no branch, so every view stays unchanged while
        // the code is still stored.
        when (currentStatus) {
            0 -> {
                statusIcon.setBackgroundResource(R.drawable.game_helper_in_loading_icon)
                checkInfoText.text = "游戏需要安装摸摸鱼游戏助手才能正常运行"
                statusText.setText("加载中")
                statusText.setTextColor(Color.parseColor("#2B2318"))
                statusText.isEnabled = false
                statusText.visibility = VISIBLE
            }
            1 -> {
                statusIcon.setBackgroundResource(R.drawable.game_helper_to_be_installed_icon)
                checkInfoText.text = "未检测到游戏助手，游戏无法运行"
                statusText.text = "安装"
                statusText.setTextColor(Color.parseColor("#FFFFFF"))
                statusText.isEnabled = true
                statusText.visibility = VISIBLE
            }

            3 -> {
                statusIcon.setBackgroundResource(R.drawable.game_helper_to_be_installed_icon)
                checkInfoText.text = "需要允许启动游戏助手才能继续游戏"
                statusText.text = "启动"
                statusText.setTextColor(Color.parseColor("#FFFFFF"))
                statusText.isEnabled = true
                statusText.visibility = VISIBLE
            }
            // State 4 starts from the disabled loading look, and only the paused-addon branch
            // below turns the button into an enabled, white-text upgrade action.
            4 -> {
                statusIcon.setBackgroundResource(R.drawable.game_helper_in_loading_icon)
                statusText.text = "加载中"
                statusText.setTextColor(Color.parseColor("#2B2318"))
                statusText.isEnabled = false
                statusText.visibility = VISIBLE
                if (Bit64ApkManager.getInstance().isAddonPaused) {
                    //插件已就绪，显示升级按钮
                    if (AddonHelper.getVersionCode() >= (AddonHelper.getApkInfo()?.shellVersionCode ?: 0)) {
                        checkInfoText.text = "游戏助手未升级，游戏无法运行"
                    } else {
                        checkInfoText.text = "游戏助手（原64位插件）未升级，游戏无法运行"
                    }

                    statusText.setText("升级")
                    statusText.setTextColor(Color.parseColor("#FFFFFF"))
                    statusText.isEnabled = true
                    statusText.visibility = VISIBLE
                } else {
                    // Missing apk info counts as shell version 0; for example, version 2 with no
                    // info gives 2 >= 0 and selects the first message. The paused branch above
                    // chooses its message with the same comparison.
                    if (AddonHelper.getVersionCode() >= (AddonHelper.getApkInfo()?.shellVersionCode ?: 0)) {
                        checkInfoText.text = "游戏需要升级摸摸鱼游戏助手才能正常运行"
                    } else {
                        checkInfoText.text = "游戏需要64位插件升级至游戏助手才能正常运行"
                    }

                }
            }
            5 -> {
                statusIcon.setBackgroundResource(R.drawable.game_helper_normal_icon)
                checkInfoText.text = "摸摸鱼游戏助手已安装最新版本，游戏可正常运行"
                // State 5 hides the button entirely, so no click can reach the listener.
                statusText.visibility = GONE
            }
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setOnGameHelperClickCallback(onGameHelperClickListener: OnGameHelperClickListener) {
        this.gameHelperClickListener = onGameHelperClickListener
    }

    interface OnGameHelperClickListener {
        fun onHelperClick()
    }

    companion object

}
