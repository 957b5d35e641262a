package com.ss.ugc.android.editor.bottom.panel.music

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ss.ugc.android.editor.base.music.MusicCollection

/** One song list page per music collection, titled with the collection's name. */
class MusicCollectionsPagerAdapter(
    fm: FragmentManager,
    private val callback: MusicPanelCallback,
    private val collections: List<MusicCollection>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = collections.size

    override fun getItem(position: Int): Fragment =
        MusicListFragment.newInstance(collections[position].id).also { it.panelCallback = callback }

    override fun getPageTitle(position: Int): CharSequence = collections[position].name.orEmpty()
}
