/*
 * Runs screen recording as a foreground service that is driven by an integer "cmd" extra on start
 * intents and by a binder that clients call. Command 1 enters the foreground, stores the
 * projection result once and starts ProjectionManager, then reports success to the client binder
 * carried in the intent. The binder's startRecording hands the bitrate and path to ReplayEngine
 * and sends command 2. stopRecording, and any start failure, sends command 3, which leaves the
 * foreground and stops the service.
 */
package com.bytedance.ttgame.replay

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bytedance.ttgame.replay.api.ReplayError
import java.util.Objects

class SRService : Service() {

    private val binder = ServiceBinder()

    companion object {
        // Kept in the companion so it outlives one service instance; once set it is never
        // overwritten, so a later command 1 with null data reuses the first result.
        var projectionData: Intent? = null
            private set
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The -100 default only feeds this log; the dispatch below uses -1, so an intent without
        // cmd falls into the else branch.
        TraceLog.log("${Objects.hashCode(this)}  收到命令: $intent, cmd: ${intent?.getIntExtra("cmd", -100)}")

        intent ?: run {
            TraceLog.log("收到的intent is null.")
            return START_NOT_STICKY
        }
        when (intent.getIntExtra("cmd", -1)) {
            1 -> {
                val app = application

                startForeground(211, NotificationHelper.createNotification(app, "Recording screen."))

                // Only the first command 1 stores data and starts ProjectionManager; a repeat,
                // such as the null-data intent ScreenRecordHandlerActivity sends when
                // projectionData is set, goes straight to the client reply.
                if (projectionData == null) {
                    projectionData = intent.getParcelableExtra("data")
                    ProjectionManager.start(app, ScreenRecordHandlerActivity.debugEnabled)
                }

                //获取主进程的client
                val bundle = intent.getBundleExtra("client")
                // The client binder arrives wrapped in a Bundle under the key client; a missing
                // bundle throws here through !! before the client is told anything.
                val client = ScreenRecorderClient.ClientStub.asInterface(bundle!!.getBinder("client"))

                try {
                    client.onPrepareResult(true, ReplayError.NO_ERROR.toCode())
                } catch (e: Exception) {
                    TraceLog.error("onStartCommand client.onPrepareResult出错，主进程可能被kill", e, "SRService")
                }
            }
            2 -> {
                // 录制开始后发出的命令，这里无需处理
            }
            3 -> {
                stopForeground(true)
                stopSelf()
            }
            else -> {
                TraceLog.log("SRService 收到不应该的cmd")
            }
        }

        return START_NOT_STICKY
    }

    inner class ServiceBinder : ScreenRecorder.ScreenRecorderStub() {

        /**
         * Replaced on each startRecording; stopRecording and the error paths report through it.
         */
        var client: ScreenRecorderClient? = null
            private set

        override fun getRecordTime(): Long {
            return ReplayEngine.getRecordTime()
        }

        override fun startRecording(
            bitrate: Int,
            path: String?,
            client: IBinder
        ) {
            try {
                this.client = ScreenRecorderClient.ClientStub.asInterface(client)

                ReplayEngine.start(
                    application,
                    bitrate,
                    path!!,
                    RecordCallback(this)
                )

                TraceLog.log("start:${application.packageName}")

                val intent = Intent("com.bytedance.ttgame.replay.SRService")
                intent.setPackage(ScreenRecordHandlerActivity.targetPackage)
                intent.putExtra("cmd", 2)
                // Command 2 only produces the log line at the top of onStartCommand, because its
                // branch is empty.
                this@SRService.startService(intent)
            } catch (e: Exception) {
                TraceLog.log("SR start fail.", e)
                // runCatching keeps a failing client call from skipping the stop command that
                // follows.
                runCatching { this.client?.onError(ReplayError.OTHER_ERROR.toCode()) }
                sendStopCommand()
            }
        }

        override fun stopRecording() {
            try {
                val map = ReplayEngine.getStatistics()
                val destMap = HashMap<String, Long>()
                destMap.putAll(map)
                // When client is null the elvis branch logs instead, and the service is still told
                // to stop.
                client?.onStopResult(destMap)
                    ?: TraceLog.log("stop 未能获取有效的客户端 proxy")
                sendStopCommand()
            } catch (e: Exception) {
                TraceLog.log("SR stop fail.", e)
                client?.onError(ReplayError.OTHER_ERROR.toCode())
                sendStopCommand()
            }
        }

        /**
         * 作用：发送 cmd 3，让 Service 停止自身
         */
        private fun sendStopCommand() {
            TraceLog.log("doStopService:${application.packageName}")
            val intent = Intent("com.bytedance.ttgame.replay.SRService")
            intent.setPackage(ScreenRecordHandlerActivity.targetPackage)
            intent.putExtra("cmd", 3)
            this@SRService.startService(intent)
        }
    }
}
