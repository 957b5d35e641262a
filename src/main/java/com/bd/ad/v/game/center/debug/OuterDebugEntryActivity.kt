/*
 * Handles an external launch whose debug_setting_data extra holds a JSON string. Depending on its
 * event_name, it stores or clears that data through OuterDebugHelper and reports the event to a
 * service named inside the JSON. It then plays a scaled-image countdown and opens MainActivity.
 * Control runs from onCreate (parse, act, report) to the first window focus, which starts
 * showCountdown. showCountdown calls itself again through countdownFrom each time an animation
 * ends, until the count drops below zero. animatorSet holds the running animation so onDestroy can
 * stop it.
 */
package com.bd.ad.v.game.center.debug

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.game.center.common.debug.OuterDebugHelper
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.R
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONException
import org.json.JSONObject

/**
 * 外部调试入口Activity
 * 1. 这个Activity启动传递的extra参数是json字符串 ：debug_setting_data
 *    必须包含一个事件Key ：event_name，其中事件包括两个：
 *    - event_set_launch，写入配置数据
 *    - event_clear_launch，清除配置数据
 * 2. 这个Activity执行操作完毕后会尝试回传执行操作的结果：
 *    - 如果带了参数 result_receive_package + result_receive_entry，两个配合起来就是一个可以接受数据的
 *      Service，结果通过startService发送给它，Intent中带有 event_name
 * 3. 倒计时动画结束后会跳转到主页并结束它自己
 */
class OuterDebugEntryActivity : AppCompatActivity() {
    /**
     * Holds the most recent countdown step only; each showCountdown call replaces it, and earlier
     * steps have already ended by then.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Set on the first focus gain so the countdown chain is started once, even if focus is later
     * lost and regained.
     */
    private var focusHandled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onCreate", true)
        // When PatchProxy reports the call as supported, the whole body is skipped; the end trace
        // is still emitted so the begin/end trace calls stay paired.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this,
                changeQuickRedirect,
                false, 7742).isSupported
        ) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outer_debug_entry)

        //获取参数
        val tvTips = findViewById<TextView>(R.id.tvTips)
        val data = intent.getStringExtra("debug_setting_data")
        // A missing or empty extra only shows the error tip: nothing is saved and no result is
        // sent, but the countdown still runs once focus arrives.
        if (data != null && data.isNotEmpty()) {
            // Malformed JSON falls back to an empty object, whose optString yields an empty event
            // name, so it lands in the unknown-event branch.
            val dataJson = try { JSONObject(data) } catch (e: JSONException) { JSONObject() }
            when (dataJson.optString("event_name")) {
                "event_set_launch" -> {
                    // The raw string is stored rather than the parsed object, so every key in it
                    // is kept, including the receiver fields.
                    OuterDebugHelper.saveSettingData(data)
                    sendResult(dataJson)
                }
                "event_clear_launch" -> {
                    tvTips.text = "正在清除配置..."
                    OuterDebugHelper.clearSettingData()
                    sendResult(dataJson)
                }
                else -> {
                    tvTips.text = "错误，未知事件"
                    Log.e("OuterDebugEntryActivity", "错误，未知事件")
                }
            }
        } else {
            tvTips.text = "错误！！缺少配置数据"
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onCreate", false)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                changeQuickRedirect,
                false, 7744).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise continue the chain and start MainActivity from a destroyed activity.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onWindowFocusChanged", true)
        if (PatchProxy.proxy(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this,
                changeQuickRedirect,
                false, 7747).isSupported
        ) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !focusHandled) {
            focusHandled = true
            // Starting at 2 gives three one-second steps (2, 1, 0); the call with -1 then
            // navigates, about three seconds after focus.
            showCountdown(2)
        }
    }

    private fun sendResult(dataJson: JSONObject) {
        if (PatchProxy.proxy(arrayOf(dataJson), this,
                changeQuickRedirect,
                false, 7745).isSupported
        ) {
            return
        }
        // Both receiver fields default to empty, so a service is addressed only when the JSON
        // names both a package and a class.
        val pkg = dataJson.optString("result_receive_package", "")
        val entry = dataJson.optString("result_receive_entry", "")
        if (pkg.isNotEmpty() && entry.isNotEmpty()) {
            val intent = Intent()
            intent.component = ComponentName(pkg, entry)
            intent.putExtra("event_name", dataJson.optString("event_name"))
            // startService returns null when no matching service exists; that case is only logged
            // and the flow continues.
            val serviceName = startService(intent)
            if (serviceName == null) {
                Log.e("OuterDebugEntryActivity", "结果发送失败，找不到接收者")
            }
        } else {
            Log.e("OuterDebugEntryActivity", "结果发送失败，没有指定接收者")
        }
    }


    private fun showCountdown(count: Int) {
        if (PatchProxy.proxy(arrayOf(count), this,
                changeQuickRedirect,
                false, 7748).isSupported
        ) {
            return
        }

        // This is the end of the chain, reached once the step for 0 has finished animating.
        if (count < 0) {
            navigateToMain()
            return
        }
        val ivNumber = findViewById<ImageView>(R.id.ivNumber)
        // Each step shrinks the number image from 1.8x down to normal size, over the 1000 ms set
        // on the AnimatorSet.
        val scaleX =
            ObjectAnimator.ofFloat(ivNumber, "scaleX", *floatArrayOf(1.8f, 1.0f))
        val scaleY =
            ObjectAnimator.ofFloat(ivNumber, "scaleY", *floatArrayOf(1.8f, 1.0f))
        animatorSet = AnimatorSet().also {
            it.duration = 1000L
            it.playTogether(scaleX, scaleY)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf(animation),
                            this,
                            changeQuickRedirect,
                            false, 7741).isSupported
                    ) {
                        return
                    }
                    // The image is swapped when a step ends, so the image set here is shown during
                    // the next step. At the end of step 2 it becomes num_2, at the end of step 1
                    // it becomes num_1, and step 0 changes nothing.
                    if (count == 1) {
                        ivNumber.setImageResource(R.drawable.v_ranking_num_1)
                    } else if (count == 2) {
                        ivNumber.setImageResource(R.drawable.v_ranking_num_2)
                    }
                    // Continues through the companion helper with one less; this listener captures
                    // count and ivNumber for this step only.
                    countdownFrom(this@OuterDebugEntryActivity, count - 1)
                }
            })
            it.start()
        }
    }

    private fun navigateToMain() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                7743).isSupported
        ) {
            return
        }
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP reuses a MainActivity already in the task by dropping the activities above it;
        // finish then closes this screen in every case.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.debug.OuterDebugEntryActivity", "onStart", false)
    }

    companion object {
        /**
         * A single redirect slot shared by every PatchProxy.proxy call in this class, including
         * the one inside the animation listener.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * A static hop used by the animation listener to reach showCountdown for the next count.
         */
        private fun countdownFrom(activity: OuterDebugEntryActivity, count: Int) {
            if (PatchProxy.proxy(
                    arrayOf(activity, count),
                    null, changeQuickRedirect, true, 7746
                ).isSupported
            ) {
                return
            }
            activity.showCountdown(count)
        }
    }
}
