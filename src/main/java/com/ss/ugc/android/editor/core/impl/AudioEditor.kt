/*
 * Edits audio in the model: applyAudio builds a non-main audio track with one slot whose segment
 * spans the whole file, adds it, commits and seeks to its start. isReady deletes the selected slot
 * from the selected track, but only when that track is audio. Both read the model, editor and
 * selection through BaseEditor and end with commitDone.
 */
package com.ss.ugc.android.editor.core.impl

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nlemediajava.utils.MediaUtil
import com.ss.ugc.android.editor.core.EditorContext
import com.ss.ugc.android.editor.core.api.c.AudioHandler
import com.ss.ugc.android.editor.core.api.c.AudioParam
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.getTrackLayer
import com.ss.ugc.android.editor.core.setType
import com.ss.ugc.android.editor.core.setVolume
import com.ss.ugc.android.editor.core.utils.EditorLog
import java.util.concurrent.TimeUnit

class AudioEditor(editorContext: EditorContext) : BaseEditor(editorContext), AudioHandler {
    override fun isReady(): Boolean {
        // A null selection also fails here, because the safe call yields null, which is not AUDIO.
        if (selectedNleTrack?.extraTrackType != NLETrackType.AUDIO) {
            EditorLog.error("selectedNleTrack is not audio track")
            return false
        }
        selectedNleTrack?.apply {
            // Removes whatever slot is selected, then commits the change with commitDone before
            // reporting true.
            this.removeSlot(selectedNleTrackSlot)
            nleEditor.commitDone()
            return true
        }
        return false
    }

    override fun applyAudio(audioParam: AudioParam): Boolean {
        // Returns false before touching the model when no file info can be read for the path.
        val audioInfo = MediaUtil.getAudioFileInfo(audioParam.audioPath) ?: run {
            EditorLog.error("Invalid audio file path")
            return false
        }
        val audioDuration = audioInfo.duration
        val nleTrk = NLETrack().apply {
            setMainTrack(false)
            layer = nleModel.getTrackLayer("audio")
            setVolume(100)
            setType("audio")
            extraTrackType = NLETrackType.AUDIO
            setExtra("music_name", audioParam.audioName)
        }
        val audioSlot = NLETrackSlot()
        val audioSegment = NLESegmentAudio()
        val fileResource = NLEResourceAV()
        fileResource.resourceName = audioParam.audioName
        fileResource.resourceType = NLEResType.AUDIO
        // The file info duration is taken as milliseconds and stored as microseconds, so 3000
        // becomes 3,000,000. The same value is the clip end, which makes the segment cover the
        // whole file.
        fileResource.duration = TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong())
        fileResource.resourceFile = audioParam.audioPath
        audioSegment.setAVFile(fileResource)
        audioSegment.timeClipStart = 0
        audioSegment.timeClipEnd = TimeUnit.MILLISECONDS.toMicros(audioDuration.toLong())
        audioSegment.keepTone = true
        audioSlot.setMainSegment(audioSegment)
        audioSlot.startTime = audioParam.playTime
        // The new slot is recorded as the context's current audio slot before it joins the track.
        editorContext.currentAudioSlot = audioSlot
        nleTrk.addSlot(audioSlot)
        nleModel.addTrack(nleTrk)
        mainTrack.timeSort()
        this.nleEditor.commitDone()
        // playTime is in microseconds, so 2,500,000 seeks to 2500 ms. The seek runs after the
        // commit, with syncSeek false.
        this.seekTo(TimeUnit.MICROSECONDS.toMillis(audioParam.playTime).toInt(), false)
        return true
    }


}
