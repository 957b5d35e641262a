package com.ss.ugc.android.editor.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.v.game.center.base.utils.UriPathUtils
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nlemediajava.utils.MediaUtil
import com.dmcbig.mediapicker.PickerActivity
import com.ss.ugc.android.editor.base.viewmodel.PreviewStickerViewModel
import com.ss.ugc.android.editor.bottom.FunctionBar
import com.ss.ugc.android.editor.bottom.FunctionManager
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.getTrackLayer
import com.ss.ugc.android.editor.core.setType
import com.ss.ugc.android.editor.core.utils.AppContext2
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory
import com.ss.ugc.android.editor.main.R
import com.ss.ugc.android.editor.preview.infosticker.InfoStickerGestureView
import com.ss.ugc.android.editor.preview.infosticker.InfoStickerPresenter

/**
 * The video editor screen: the preview of the edited video with its sticker layer, the panel of
 * the function picked and the bottom bar of functions. With "import_video" set, the video at
 * "video_path" is put on the main track as the clip being edited.
 */
class EditorActivity : AppCompatActivity() {

    private val editorContext by lazy {
        EditViewModelFactory.getInstance(this).get(NLEEditorContext::class.java)
    }

    private lateinit var functionManager: FunctionManager

    private lateinit var functionBar: FunctionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The editor's toasts show with the app's context.
        AppContext2.init(this)
        setContentView(R.layout.activity_editor)
        val videoPath = intent.getStringExtra("video_path")
        // The editor context outlives a recreated screen, so the video is imported once.
        if (savedInstanceState == null && intent.getBooleanExtra("import_video", false) && !videoPath.isNullOrEmpty()) {
            importVideo(videoPath)
        }
        editorContext.videoPlayer.initPlayer(findViewById<SurfaceView>(R.id.editor_surface), videoPath)
        editorContext.videoPlayer.prepare()

        functionManager = FunctionManager(this, R.id.editor_panel_container)
        functionBar = findViewById(R.id.editor_func_bar)
        functionBar.setFunctions(functionManager.functions) { openFunction(it.type) }

        val stickerPresenter = InfoStickerPresenter(
            EditViewModelFactory.getInstance(this).get(PreviewStickerViewModel::class.java)
        )
        val stickerLayer = findViewById<InfoStickerGestureView>(R.id.editor_sticker_layer)
        stickerLayer.stickerAdapters = stickerPresenter
        stickerPresenter.bindView(stickerLayer)
        stickerPresenter.stickerUIViewModel.showTextPanelEvent.observe(this) { openFunction("text_sticker_editor") }
    }

    /** Opens the function's panel in place of the one open. */
    private fun openFunction(type: String) {
        supportFragmentManager.findFragmentById(R.id.editor_panel_container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        functionManager.selectFunction(type)
    }

    /** Puts the video at the end of the main track and selects it. */
    private fun importVideo(path: String) {
        val track = editorContext.nleMainTrack
        val slot = videoSlot(path, track.slots.maxOfOrNull { it.endTime } ?: 0L)
        track.addSlot(slot)
        editorContext.selectedNleTrack = track
        editorContext.selectedNleTrackSlot = slot
        editorContext.nleEditor.commitDone()
    }

    /** Puts a picture-in-picture video on a track of its own at the play position and selects it. */
    private fun addPip(path: String) {
        val model = editorContext.nleModel
        // The main track is made first, so the new track lies above it.
        editorContext.nleMainTrack
        val track = NLETrack().apply {
            layer = model.getTrackLayer("video")
            trackType = NLETrackType.VIDEO
            extraTrackType = NLETrackType.VIDEO
            setType("video")
        }
        model.addTrack(track)
        val slot = videoSlot(path, editorContext.videoPlayer.getCurrentPosition() * 1000L)
        track.addSlot(slot)
        editorContext.selectedNleTrack = track
        editorContext.selectedNleTrackSlot = slot
        editorContext.nleEditor.commitDone()
    }

    /** A clip of the whole video file starting at start (µs). */
    private fun videoSlot(path: String, start: Long) = NLETrackSlot().apply {
        mainSegment = NLESegmentVideo().apply {
            avFile = NLEResourceAV().apply {
                resourceFile = path
                resourceType = NLEResType.VIDEO
                duration = (MediaUtil.getVideoFileInfo(path)?.duration ?: 0) * 1000L
            }
        }
        startTime = start
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picture-in-picture function's album answers under 2.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableArrayListExtra<Uri>(PickerActivity.SELECT_RESULT)
                ?.mapNotNull { UriPathUtils.getPathFromUri(this, it) }
                ?.forEach { addPip(it) }
        }
    }

    /** Back closes the open panel, then leaves a function's children, then the editor. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val panel = supportFragmentManager.findFragmentById(R.id.editor_panel_container)
        when {
            panel is BaseUndoRedoFragment<*> -> panel.onBackPressed()
            panel != null -> supportFragmentManager.beginTransaction().remove(panel).commitNowAllowingStateLoss()
            !functionBar.back() -> super.onBackPressed()
        }
    }

    /**
     * Goes on with publishing after the publish-limit warning: the editor closes and hands its
     * start intent back with an OK result.
     */
    fun continuePublish() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
