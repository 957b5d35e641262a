/*
 * Throttles silent downloads while a cloud game runs, based on the videoRtt reported in cloud game
 * events. onCloudGamePlay starts a session and resumeLimitSpeed ends it. In between,
 * onCloudGamePlayEvent turns each RTT into a target limit, records it in a four-sample queue and
 * pushes any change to SilentDownloadManager, multiplied by 1024. All state lives in this object
 * and is seeded once from the silent download config.
 */
package com.bd.ad.v.game.center.download.silent

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.queue.DownloadQueueManager
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadConfig
import com.bd.ad.v.game.center.download.silent.model.SpeedSample
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import org.json.JSONObject
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

/**
 * 根据云游戏视频延时（videoRtt）调整静默下载限速：
 * RTT范围：<20，连续4次处于最低档时，距上次调速满1分钟则提速32；
 * RTT范围：20 到 40，连续处于最低档且有上次样本时恢复样本速度，否则降速32；
 * RTT范围：40 到 80，降速64；
 * RTT范围：80 到 120，降速128；
 * RTT范围：>120，降速256。
 */
object CloudGameSpeedLimiter {

    /**
     * Holds at most four samples, oldest first; isStableLowRtt is true only when exactly four are
     * held and every one of them is level 0.
     */
    private val sampleQueue by lazy { LinkedList<SpeedSample>() }
    // 上次调速时间
    private var lastAdjustTime = 0.toLong()
    private var lastSpeedSample: SpeedSample? = null
    // 配置云游戏时是否允许原生下载器继续下载
    private var pauseOnCloudPlay: Boolean
    // 配置是否根据延时开启调速
    private var adaptiveLimitEnabled: Boolean
    // 是否正在一起云游戏
    @Volatile
    private var isCloudGamePlaying: Boolean = false
    // 基准下载速度
    private val baseSpeedLimit: Int
    // 当前生效的速度
    private var appliedLimit: Int = 0
    // 下次调速的目标速度
    private var targetLimit: Int = 0
    private val silentDownloadConfig: SilentDownloadConfig?

    init {
        silentDownloadConfig =
            com.bytedance.news.common.settings.f.a(SilentDownloadSettings::class.java).silentDownloadConfig
        if (silentDownloadConfig != null) {
            VLog.d("【静默下载】", "silentDownloadConfig:$silentDownloadConfig ")
        }
        pauseOnCloudPlay = silentDownloadConfig?.isEnableSdkDownloadWhenCloudGamePlay() ?: false
        adaptiveLimitEnabled =
            silentDownloadConfig?.isEnableSilentDownloadWhenCloudGamePlay() ?: false
        // Without a config, adaptive limiting and pauseOnCloudPlay are both false and the base
        // limit is 512; the target and applied limits start at the base.
        baseSpeedLimit = silentDownloadConfig?.getMaxLimitSpeed() ?: 512
        targetLimit = baseSpeedLimit
        appliedLimit = baseSpeedLimit
    }


    /**
     * 延迟事件入口
     */
    fun onCloudGamePlayEvent(what: Int?, data: JSONObject?) {
        // Events are used only while adaptive limiting is enabled and a cloud game is playing, and
        // only for event code 13 with a positive videoRtt; a missing videoRtt reads as 0 and is
        // dropped.
        if (!adaptiveLimitEnabled || !isCloudGamePlaying) {
            return
        }
        if (what == null) {
            return
        }

        if (13 != what) {
            return
        }

        if (data == null) {
            return
        }

        val rtt = data.optInt("videoRtt")
        if (rtt <= 0) {
            return
        }

        when {
            rtt < 20 -> {
                // Stability is checked before this event is recorded, so four earlier level-0
                // samples are needed. Example: applied 448, base 512, more than 60 s since the
                // last adjustment gives a target of min(512, 480) = 480. Otherwise targetLimit
                // keeps its old value.
                if (isStableLowRtt()) {
                    lastSpeedSample = getLastSample()
                    if (System.currentTimeMillis() - lastAdjustTime >= 60000) {
                        lastAdjustTime = System.currentTimeMillis()
                        targetLimit = min(baseSpeedLimit, appliedLimit + 32)
                    }
                }
                recordSample(0)
            }

            rtt < 40 -> {
                val lastSample = lastSpeedSample
                // After four level-0 samples, the limit saved at the low point is restored;
                // otherwise the limit drops by 32, floored at 1 (40 gives 8).
                if (isStableLowRtt() && lastSample != null) {
                    lastAdjustTime = System.currentTimeMillis()
                    targetLimit = lastSample.limitSpeed
                } else {
                    targetLimit = max(1, appliedLimit - 32)
                }
                recordSample(1)
            }

            rtt < 80 -> {
                // Each higher band cuts harder and is floored at 1: from 512, RTT 50 gives 448,
                // RTT 100 gives 384 and RTT 200 gives 256.
                targetLimit = max(1, appliedLimit - 64)
                recordSample(2)
            }

            rtt < 120 -> {
                targetLimit = max(1, appliedLimit - 128)
                recordSample(3)
            }

            else -> {
                targetLimit = max(1, appliedLimit - 256)
                recordSample(4)
            }
        }

        // The manager is called only when the target differs from the applied limit.
        if (appliedLimit != targetLimit) {
            VLog.d("【静默下载】", "onCloudGamePlayEvent: videoRtt:$rtt,limitSpeed:$targetLimit ")
            appliedLimit = targetLimit
            SilentDownloadManager.setSpeedLimit(targetLimit * 1024)
        }

    }


    fun onCloudGamePlay(appId: Long) {
        VLog.d("【静默下载】", "onCloudGamePlay: ")
        // When pauseOnCloudPlay is false, GameTaskManager tasks are paused as well; the app id is
        // passed on to the registered SilentDownloadHandler, if there is one.
        isCloudGamePlaying = true
        if (!pauseOnCloudPlay) {
            GameTaskManager.getInstance().pauseAll()
        }


        VApplication.getLogic<SilentDownloadHandler>(SilentDownloadHandler::class.java)
            ?.onCloudPlayEvent(appId)
    }


    /**
     * 恢复limit 限速
     */
    fun resumeLimitSpeed() {
        VLog.d("【静默下载】", "resumeLimitSpeed: ")

        isCloudGamePlaying = false
        // Resumes the task managers in the same case in which onCloudGamePlay paused them. With
        // adaptive limiting the base limit is restored at once; without it, silent downloads are
        // cancelled through the handler.
        if (!pauseOnCloudPlay) {
            GameTaskManager.getInstance().resumeAll()
            DownloadQueueManager.getInstance().resumeAll()
        }

        if (adaptiveLimitEnabled) {
            appliedLimit = baseSpeedLimit
            SilentDownloadManager.setSpeedLimit(appliedLimit * 1024)
        } else {
            VApplication.getLogic<SilentDownloadHandler>(SilentDownloadHandler::class.java)?.cancelAll()
        }
    }


    /**
     * 查询是否能下载
     */
    fun canDownload(): Boolean {
        // False only while a cloud game runs without adaptive limiting.
        return !isCloudGamePlaying || adaptiveLimitEnabled
    }


    /**
     * 记录采样数据
     *
     * @param level 对应 onCloudGamePlayEvent 调用时的分组
     */
    private fun recordSample(level: Int) {
        if (sampleQueue.size >= 4) {
            sampleQueue.poll()
        }
        // Stores the target as it stands after this event's adjustment, and lastSpeedSample may
        // later restore it.
        sampleQueue.offer(SpeedSample(level, this.targetLimit))
    }

    private fun getLastSample(): SpeedSample? {
        return sampleQueue.peekLast()
    }

    /**
     * 是否稳定处在其处在最低延时区间
     */
    private fun isStableLowRtt(): Boolean {
        if (sampleQueue.size == 4) {
            // 必须4条样本都为最低档
            return sampleQueue.all({ it.level == 0 })
        }
        return false
    }

}
