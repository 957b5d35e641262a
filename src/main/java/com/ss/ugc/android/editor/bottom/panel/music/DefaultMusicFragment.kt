/*
 * Shows the music panel: once the view exists it asks the editor's music provider for collections,
 * shows a loading dialog, and on success builds one pager page per collection linked to a tab
 * strip, or on empty or failed results shows an error view that retries on click. Work runs on the
 * main dispatcher under a fragment-owned Job. The dialog stays open on success until
 * onLoadingFinished or onFetchFailed arrive through MusicPanelCallback. onDestroyView cancels
 * pending work and drops the dialog.
 */
package com.ss.ugc.android.editor.bottom.panel.music

import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.base.EditorHolder
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.fragment.FragmentSwitcher
import com.ss.ugc.android.editor.base.music.MusicCollection
import com.ss.ugc.android.editor.base.music.MusicCollectionsResponse
import com.ss.ugc.android.editor.base.music.MusicProvider
import com.ss.ugc.android.editor.base.network.NetCallback
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.view.CustomViewPager
import com.ss.ugc.android.editor.base.view.LoadingDialog
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.core.utils.EditorLog
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DefaultMusicFragment : BaseFragment(), MusicPanelCallback, CoroutineScope {

    /**
     * Read once at construction; if the provider or its fetcher is null, requestData does nothing,
     * so neither the dialog nor the error view appears.
     */
    private val musicRepository: MusicProvider? = EditorHolder.Companion.getInstance().getMusicProvider()
    private var loadingDialog: LoadingDialog? = null
    /**
     * These getters look the view up on each access through requireView, so they throw if used
     * before onViewCreated or after the view is destroyed.
     */
    private val iv_close: ImageView get() = requireView().findViewById(R.id.iv_close)
    private val musicCollectionsTab: View get() = requireView().findViewById(R.id.musicCollectionsTab)
    private val viewpager: CustomViewPager get() = requireView().findViewById(R.id.viewpager)
    private val musicCollectionsError: View get() = requireView().findViewById(R.id.musicCollectionsError)
    private val tab_text: TabLayout get() = requireView().findViewById(R.id.tab_text)

    /**
     * A dedicated Job lets onDestroyView cancel only its children, leaving the scope usable if the
     * view is created again.
     */
    private val mainContext: CoroutineContext = Dispatchers.Main + Job()

    override val coroutineContext: CoroutineContext
        get() = mainContext

    override fun getLayoutId(): Int {
        return R.layout.btm_music_main
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_close.setOnClickListener {
            FragmentSwitcher().hideFragment(this)
        }
        requestData()
    }

    private fun requestData() {
        val musicFetcher = musicRepository?.getMusicFetcher()
        if (musicFetcher != null) {
            // Created lazily and reused across retries; onDestroyView sets it back to null so a
            // later request builds a fresh one.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireContext())
            }
            loadingDialog?.show()
            launch {
                musicFetcher.fetchMusicCollections(object : NetCallback<MusicCollectionsResponse> {
                    override fun onSuccess(response: MusicCollectionsResponse) {
                        // The response can arrive after the view is gone, and the view getters
                        // would then throw, so the result is dropped.
                        if (this@DefaultMusicFragment.view == null) return
                        response.data!!.apply {
                            // On a non-empty list the dialog is left open here and is closed later
                            // by onLoadingFinished or onFetchFailed; a null or empty list closes
                            // it now and shows the error view.
                            if (!collections.isNullOrEmpty()) {
                                setupViewPager(collections)
                                setContentVisible(true)
                            } else {
                                setContentVisible(false)
                                loadingDialog?.dismiss()
                            }
                        }
                    }

                    override fun onFailure(ex: NetException) {
                        if (this@DefaultMusicFragment.view == null) return
                        setContentVisible(false)
                        EditorLog.d(
                            "DavinciEditor",
                            "fetchMusicCollections::onFailure, cause = " + ex.msg
                        )
                        loadingDialog?.dismiss()
                    }

                })
            }
        }
    }

    private fun setContentVisible(visible: Boolean){
        if (visible){
            musicCollectionsTab.visibility = View.VISIBLE
            viewpager.visibility = View.VISIBLE
            musicCollectionsError.visibility = View.GONE
        } else{
            musicCollectionsTab.visibility = View.GONE
            viewpager.visibility = View.GONE
            musicCollectionsError.visibility = View.VISIBLE
            // The retry listener is set each time the error view is shown and simply re-runs the
            // whole request.
            musicCollectionsError.setOnClickListener {
                requestData()
            }
        }
    }

    private fun setupViewPager(collections: List<MusicCollection>) {
        val pager: CustomViewPager = viewpager
        // Swiping is disabled only when the panel config says so; with no provider or no config it
        // stays enabled.
        pager.setDisableSwiping(musicRepository?.getMusicPanelConfig()?.disableSwiping() ?: false)
        // Set Adapter
        pager.adapter = MusicCollectionsPagerAdapter(
            childFragmentManager,
            this,
            collections
        )
        // Adding a page-change listener does not report the page already shown, so page 0 is
        // passed in by hand to get the same handling as later selections.
        MusicCollectionsPageChangeListener(pager).also { listener ->
            pager.addOnPageChangeListener(listener)
            listener.onPageSelected(0)
        }

        // Called after the adapter is set so the tabs are built from that adapter's pages.
        tab_text.setupWithViewPager(pager)
    }


    override fun onLoadingFinished() {
        loadingDialog?.dismiss()
    }

    override fun onFetchFailed(ex: NetException) {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Pending fetch coroutines are cancelled before the dialog is dismissed and released, all
        // before the base class tears the view down.
        coroutineContext.cancelChildren()
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
