/*
 * Loads the related hot games each time the view is created and hands them to a list built with
 * the fragment. The host learns of a pick or a back tap through selectListener and
 * backClickListener. The fetch's Disposable is kept in request so onDestroyView can cancel it, and
 * a failed fetch shows the server message as a toast and leaves the list untouched.
 */
package com.bd.ad.v.game.center.ugc.related

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.FragmentRelatedGameBinding
import com.bd.ad.v.game.center.model.GameSummaryBean
import io.reactivex.disposables.Disposable

/**
 * Main page of the related-game screen: the hot games to relate; a tap picks one, back leaves the page.
 */
class RelatedUploadGameFragment : Fragment() {

    /**
     * Read at tap time rather than when the adapter is built, so a listener set after construction
     * still gets picks; while null, a tap does nothing.
     */
    var selectListener: ((GameSummaryBean) -> Unit)? = null
    var backClickListener: ((View) -> Unit)? = null

    /**
     * The adapter is created with the fragment, so it outlives each view; the first lambda
     * supplies each game's name to it.
     */
    private val adapter = RelatedGameListAdapter<GameSummaryBean>({ it.name }) { selectListener?.invoke(it) }
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRelatedGameBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener { backClickListener?.invoke(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts on every view creation, so returning from the back stack fetches the
        // list again.
        VHttpUtils.create(API::class.java)
            .getRelatedHotGames()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<List<GameSummaryBean>>>() {
                override fun onSubscribe(d: Disposable) {
                    // Stored as soon as the subscription starts, so onDestroyView can cancel a
                    // fetch that is still running.
                    request = d
                }

                override fun onSuccess(model: WrapperResponseModel<List<GameSummaryBean>>) {
                    // A null data list is passed on as an empty list instead of failing.
                    adapter.setItems(model.data.orEmpty())
                }

                override fun onFail(code: Int, msg: String?) {
                    ToastUtils2.show(msg)
                }
            })
    }

    override fun onDestroyView() {
        // Disposing here stops a late response from reaching the adapter after the view is gone.
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): RelatedUploadGameFragment = RelatedUploadGameFragment()
    }
}
