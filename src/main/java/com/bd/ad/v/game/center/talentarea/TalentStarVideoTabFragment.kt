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
import com.bd.ad.v.game.center.databinding.FragmentTalentStarVideoTabBinding
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.video.fragment.TalentVideoAdapter
import com.bd.ad.v.game.center.video.model.TalentVideoBean

/**
 * One tab of TalentStarVideoActivity: the video list of one state (all, processing or ended), the
 * signed-in talent's videos of that type from the server, page by page.
 */
class TalentStarVideoTabFragment : Fragment() {

    private var binding: FragmentTalentStarVideoTabBinding? = null
    private val adapter = TalentVideoAdapter()
    private var requesting = false

    val tabIndex: Int
        get() = arguments?.getInt(KEY_TAB_INDEX) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTalentStarVideoTabBinding.inflate(inflater, container, false)
        binding = b
        b.rvStarTab.layoutManager = LinearLayoutManager(inflater.context)
        b.rvStarTab.adapter = adapter
        b.refreshLayout.setEnableRefresh(true)
        b.refreshLayout.setEnableLoadMore(true)
        b.refreshLayout.setOnRefreshListener { load(true) }
        b.refreshLayout.setOnLoadMoreListener { load(false) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load(true)
    }

    private fun load(refresh: Boolean) {
        if (requesting) return
        requesting = true
        val offset = if (refresh) 0 else adapter.data.size
        VHttpUtils.create(VideoAPI::class.java)
            .getTalentVideo(UserInfoUtil.getCurUser()?.openId, tabIndex, 0, offset, PAGE_SIZE)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<TalentVideoBean>>() {
                override fun onSuccess(model: WrapperResponseModel<TalentVideoBean>) {
                    requesting = false
                    val videos = model.data?.threads.orEmpty()
                    if (refresh) adapter.setList(videos) else adapter.addData(videos)
                    binding?.refreshLayout?.finishRefresh()
                    if (model.data?.hasMore == true) {
                        binding?.refreshLayout?.finishLoadMore()
                    } else {
                        binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    requesting = false
                    binding?.refreshLayout?.finishRefresh(false)
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_TAB_INDEX = "tab_index"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(tabIndex: Int) = TalentStarVideoTabFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TAB_INDEX, tabIndex) }
        }
    }
}
