/*
 * Shows one state's video list inside TalentStarVideoActivity, with the state picked by the tab
 * index that newInstance stores. onCreateView sets up the list and requests the signed-in user's
 * first 20 videos of that state once per view creation, and the result fills the adapter. The
 * binding is held only between onCreateView and onDestroyView.
 */
package com.bd.ad.v.game.center.talentarea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.api.VideoAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.FragmentTalentStarVideoTabBinding
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.video.fragment.TalentVideoAdapter
import com.bd.ad.v.game.center.video.model.TalentVideoBean

/**
 * One tab of TalentStarVideoActivity: the video list of one state (all, processing or ended).
 */
class TalentStarVideoTabFragment : Fragment() {

    /**
     * This is null outside the view's lifetime and is cleared in onDestroyView, so the fragment
     * does not keep the old view.
     */
    private var binding: FragmentTalentStarVideoTabBinding? = null

    /**
     * Missing arguments read as tab 0, all videos.
     */
    val tabIndex: Int
        get() = arguments?.getInt(KEY_TAB_INDEX) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTalentStarVideoTabBinding.inflate(inflater, container, false)
        binding = b
        b.rvStarTab.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = TalentVideoAdapter()
        b.rvStarTab.adapter = adapter
        // The signed-in talent's videos of this tab's state (0 all, 1 processing, 2 ended).
        VHttpUtils.create(VideoAPI::class.java)
            .getTalentVideo(UserInfoUtil.getCurUser()?.openId, tabIndex, 0, 0, 20)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<TalentVideoBean>>() {
                // A response without data passes null threads on to setList; a view created again
                // after being destroyed sends the request again.
                override fun onSuccess(model: WrapperResponseModel<TalentVideoBean>) {
                    adapter.setList(model.data?.threads)
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failure without a message shows no toast and leaves the new adapter empty.
                    if (!msg.isNullOrEmpty()) ToastUtils2.show(msg)
                }
            })
        // The list has no paging request, so pull-to-refresh and load-more stay off.
        b.refreshLayout.setEnableRefresh(false)
        b.refreshLayout.setEnableLoadMore(false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_TAB_INDEX = "tab_index"

        @JvmStatic
        fun newInstance(tabIndex: Int) = TalentStarVideoTabFragment().apply {
            // The index travels in the arguments, so a recreated fragment keeps its tab.
            arguments = Bundle().apply { putInt(KEY_TAB_INDEX, tabIndex) }
        }
    }
}
