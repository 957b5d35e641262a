/*
 * Collects static helpers for the cut-same feature: scaling a width and height to a maximum side
 * length, putting a fixed 18 dp icon on a TextView's left side, and writing segment lists to the
 * debug log. logSegments relies on the private extension functions at the end to format each
 * VideoSegment and SegmentInfo.
 */
package com.bd.ad.v.game.center.cutsame.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.cutsame.model.SegmentInfo
import com.bd.ad.v.game.center.community.detail.util.JsonUtils
import com.bd.ad.v.game.center.utils.DensityUtils
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment

class CutSameUtils {
    companion object {
        // Shrinks the size so that its longer side fits maxLength, keeping the aspect ratio.
        fun scaleToFit(
            srcWidth: Long,
            srcHeight: Long,
            maxLength: Long = 1280L,
        ): Pair<Long, Long> {
            // Returns the input unchanged when the longer side is already within maxLength, so
            // sizes are only ever reduced.
            if (srcWidth.coerceAtLeast(srcHeight) <= maxLength) {
                return Pair(srcWidth, srcHeight)
            }
            // Squares fall into the else branch, which gives the same result; e.g. 2000x2000
            // becomes 1280x1280.
            return if (srcWidth > srcHeight) {
                var targetWidth = maxLength
                // The short side is the long-side target divided by the aspect ratio, then
                // truncated. For 1920x1080 the ratio is 1.777…, so 1280 / 1.777… = 720, giving
                // 1280x720.
                val targetHeight = (targetWidth / (1.0f * srcWidth / srcHeight)).toLong()
                Pair(targetWidth, targetHeight)
            } else {
                val targetHeight = maxLength
                // Mirror case for portrait input: 1080x1920 becomes 720x1280.
                val targetWidth = (maxLength / (1.0f * srcHeight / srcWidth)).toLong()
                Pair(targetWidth, targetHeight)
            }
        }


        fun setDouyinIcon(context: Context, tv: TextView) {
            val dyDrawable = ContextCompat.getDrawable(context, R.drawable.v_ic_dy_18)
            if (dyDrawable != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they must be
                // set to 18 dp here first.
                dyDrawable.setBounds(
                    0,
                    0,
                    DensityUtils.dp2px(18F),
                    DensityUtils.dp2px(18F)
                )
            }
            // Passes null for the other three positions, which clears any top, right or bottom
            // drawable. If the resource failed to load, the left drawable is cleared too.
            tv.setCompoundDrawables(dyDrawable, null, null, null)
        }

        @JvmStatic
        fun logSegments(videoSegments: List<VideoSegment>, cloudVideoSegments: List<SegmentInfo>) {
            VLog.d("CutSameUtils",
                "logVideoSegmentDetail: videoSegments[size]=" + videoSegments.size + ",cloudVideoSegments[size]=" + cloudVideoSegments.size)
            VLog.d("CutSameUtils",
                "logVideoSegmentDetail: mutableSegmentSize(即卡槽数量)=" + videoSegments.countMutableSegments() + ",cloudVideoSegments[size]=" + cloudVideoSegments.size)
            videoSegments.forEachIndexed { index, videoSegment ->
                VLog.d("CutSameUtils",
                    "logVideoSegmentDetail: videoSegment[$index]" + videoSegment.segmentToJson())
            }
            cloudVideoSegments.forEachIndexed { index, videoSegment ->
                VLog.d("CutSameUtils",
                    "logVideoSegmentDetail: cloudVideoSegments[$index]" + videoSegment.segmentInfoToJson())
            }
            videoSegments.forEachIndexed { index, videoSegment ->
                VLog.d("CutSameUtils",
                    "logVideoSegmentImportantSummary:videoSegment[$index]" + videoSegment.describeVideoSegment())
            }
            cloudVideoSegments.forEachIndexed { index, videoSegment ->
                VLog.d("CutSameUtils",
                    "logVideoSegmentImportantSummary:cloudVideoSegments[$index]" + videoSegment.describeSegmentInfo())
            }
        }

        private fun VideoSegment.describeVideoSegment(): String {
            return "duration = $duration" + ",materialId=$materialId" + ",type=$type"
        }

        private fun SegmentInfo.describeSegmentInfo(): String {
            return "startTime = $startTime" + ",endTime=$endTime" + ",segment_id=$segmentId"
        }

        /**
         * Uses the model's own toJson, while SegmentInfo goes through JsonUtils instead.
         */
        private fun VideoSegment.segmentToJson(): String {
            return this.toJson()
        }

        private fun SegmentInfo.segmentInfoToJson(): String {
            return JsonUtils.toString(this)
        }

        /**
         * Counts the segments whose isMutable is true; an empty list gives 0.
         */
        private fun List<VideoSegment>.countMutableSegments(): Int {
            return filter { it.isMutable }.size
        }

    }
}
