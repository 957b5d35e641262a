/*
 * Shows related-game search results in a list and passes the tapped game to selectListener.
 * newInstance stores the keywords in the arguments, onViewCreated runs the first search from them,
 * and search can be called again later with new keywords. Only one request is kept: each new
 * search and the view's destruction dispose the previous one, so a late answer does not overwrite
 * newer results.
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
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.FragmentRelatedGameSearchBinding
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.search.model.SearchResultModel
import io.reactivex.disposables.Disposable

/**
 * Search page of the related-game screen: the games that match the keywords; a tap picks one.
 */
class RelatedGameSearchFragment : Fragment() {

    /**
     * While null, taps on a row do nothing.
     */
    var selectListener: ((GameSummaryBean) -> Unit)? = null

    /**
     * The lambda reads selectListener at tap time, so a listener set after the fragment is created
     * still takes effect.
     */
    private val adapter = RelatedGameListAdapter<GameSummaryBean>({ it.name }) { selectListener?.invoke(it) }
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRelatedGameSearchBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a keywords argument, as when the fragment is built without newInstance, nothing
        // is searched until search is called.
        arguments?.getString(KEY_KEYWORDS)?.let { search(it) }
    }

    /** Replaces the shown games with the first page of results for the keywords. */
    fun search(keywords: String) {
        // Cancels the previous request before starting a new one.
        request?.dispose()
        VHttpUtils.create(API::class.java)
            .getSearchRelatedResult(keywords, 1, PAGE_SIZE, SCENE)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<SearchResultModel>() {
                override fun onSubscribe(d: Disposable) {
                    request = d
                }

                override fun onSuccess(model: SearchResultModel) {
                    // A response missing data or its game list empties the list instead of leaving
                    // the old results.
                    adapter.setItems(model.data?.gameList.orEmpty())
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failure leaves the current results shown and only shows the message.
                    ToastUtils2.show(msg)
                }
            })
    }

    override fun onDestroyView() {
        // The pending request is cancelled so its answer does not reach the adapter after the view
        // is gone.
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_KEYWORDS = "keywords"
        private const val PAGE_SIZE = 20
        private const val SCENE = "related_game"

        @JvmStatic
        fun newInstance(keywords: String): RelatedGameSearchFragment {
            return RelatedGameSearchFragment().apply {
                arguments = Bundle().apply { putString(KEY_KEYWORDS, keywords) }
            }
        }
    }
}
