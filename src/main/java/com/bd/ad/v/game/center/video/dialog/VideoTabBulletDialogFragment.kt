package com.bd.ad.v.game.center.video.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.common.danmu.DanmuLayout
import com.bd.ad.v.game.center.video.danmu.BulletScreenAdapter
import com.bd.ad.v.game.center.video.model.VideoInfoBean
import com.bd.ad.v.game.center.video.viewmodel.VideoDetailViewModel

/**
 * Bullet screens over the full-screen player: a window that lets touches through to the player,
 * loads the video's bullets and runs them while the video plays.
 */
class VideoTabBulletDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_VIDEO_INFO = "video_info"

        @JvmStatic
        fun newInstance(activity: FragmentActivity, videoInfo: VideoInfoBean?): VideoTabBulletDialogFragment {
            return VideoTabBulletDialogFragment().apply {
                hostActivity = activity
                arguments = Bundle().apply { putParcelable(ARG_VIDEO_INFO, videoInfo) }
            }
        }
    }

    private var hostActivity: FragmentActivity? = null
    private var danmuLayout: DanmuLayout? = null
    private val adapter = BulletScreenAdapter()
    private var paused = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = DanmuLayout(inflater.context)
        layout.setAdapter(adapter)
        danmuLayout = layout
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = hostActivity ?: requireActivity()
        val viewModel = ViewModelProvider(owner, APIViewModelFactory.getInstance()).get(VideoDetailViewModel::class.java)
        viewModel.getBulletScreenList().observe(viewLifecycleOwner) { list ->
            adapter.setData(list)
            if (!paused) danmuLayout?.start()
        }
        val videoInfo = arguments?.getParcelable<VideoInfoBean>(ARG_VIDEO_INFO) ?: return
        viewModel.loadDanmu(videoInfo.id)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /** Holds the bullets where they are while the video is paused. */
    fun pauseBullets() {
        paused = true
        danmuLayout?.pause()
    }

    fun resumeBullets() {
        paused = false
        danmuLayout?.start()
    }

    /** The video ended: the bullets start again from the first one. */
    fun finishBullets() {
        danmuLayout?.reset()
        if (!paused) danmuLayout?.start()
    }

    override fun onDestroyView() {
        danmuLayout?.clear()
        danmuLayout = null
        super.onDestroyView()
    }
}
