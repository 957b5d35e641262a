package com.ss.ugc.android.editor.bottom.panel.music

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.EditorHolder
import com.ss.ugc.android.editor.base.music.MusicItem
import com.ss.ugc.android.editor.base.music.MusicListRequest
import com.ss.ugc.android.editor.base.music.MusicListResponse
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.network.ResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The songs of one music collection. The first page is fetched off the main thread; tapping a
 * song plays its preview, tapping it again pauses it.
 */
class MusicListFragment : Fragment() {

    var panelCallback: MusicPanelCallback? = null

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val songs = ArrayList<MusicItem>()
    private var listView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = SongAdapter()
        }.also { listView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = panelCallback ?: parentFragment as? MusicPanelCallback
        val fetcher = EditorHolder.getInstance().getMusicProvider()?.getMusicFetcher()
        if (fetcher == null) {
            callback?.onLoadingFinished()
            return
        }
        val request = MusicListRequest(requireArguments().getLong(KEY_COLLECTION_ID), 0, PAGE_SIZE)
        scope.launch {
            // The fetcher answers on the thread it is called on, and it blocks on the network.
            val result: Any = withContext(Dispatchers.IO) {
                var answer: Any = NetException(-1, "no answer")
                fetcher.fetchMusicList(request, object : ResponseListener<MusicListResponse> {
                    override fun onResponse(response: MusicListResponse) {
                        answer = response
                    }

                    override fun onFailure(ex: NetException) {
                        answer = ex
                    }
                })
                answer
            }
            if (result is MusicListResponse) {
                songs.clear()
                result.data?.songs?.let { songs.addAll(it) }
                listView?.adapter?.notifyDataSetChanged()
                callback?.onLoadingFinished()
            } else {
                callback?.onFetchFailed(result as NetException)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private inner class SongAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun getItemCount(): Int = songs.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = songs[position]
            val text = holder.itemView as TextView
            text.text = item.title ?: item.id.toString()
            // The song that is playing is drawn in white, the others in gray.
            text.setTextColor(if (MusicPreviewPlayer.isPlaying(item)) Color.WHITE else Color.GRAY)
            holder.itemView.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (MusicPreviewPlayer.isPlaying(item)) {
                    MusicPreviewPlayer.pause()
                    notifyItemChanged(pos)
                } else {
                    MusicPreviewPlayer.play(item, item.uri != null, { notifyDataSetChanged() }, { notifyItemChanged(pos) })
                }
            }
        }
    }

    companion object {
        private const val KEY_COLLECTION_ID = "collection_id"
        private const val PAGE_SIZE = 20

        fun newInstance(collectionId: Long): MusicListFragment = MusicListFragment().apply {
            arguments = Bundle().apply { putLong(KEY_COLLECTION_ID, collectionId) }
        }
    }
}
