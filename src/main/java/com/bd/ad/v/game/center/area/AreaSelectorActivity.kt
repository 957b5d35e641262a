/*
 * A two-level area picker: one RecyclerView shows the provinces first, then the cities of the
 * tapped province, and the activity finishes with an AreaInfo under "areaInfo". The province field
 * holds the screen state: it is null while the province list shows and holds the chosen province
 * while its cities show, and back-press uses it to step up a level. The incoming AreaInfo only
 * decides which rows are marked as selected.
 */
package com.bd.ad.v.game.center.area

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.area.model.AreaInfo
import com.bd.ad.v.game.center.area.model.AreaItem
import com.bd.ad.v.game.center.area.model.Province
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ActivityAreaSelectorBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Picks a province, then one of its cities, and returns the choice as "areaInfo".
 */
class AreaSelectorActivity : BaseActivity() {

    companion object {
        private const val TAG = "AreaSelectorActivity"
        private const val EXTRA_AREA_INFO = "areaInfo"
        private const val AREA_ASSET = "area_province.json"

        /**
         * areaInfo may be null; selected then stays a blank AreaInfo.
         */
        fun startForResult(activity: Activity, areaInfo: AreaInfo?, requestCode: Int) {
            val intent = Intent(activity, AreaSelectorActivity::class.java)
            intent.putExtra(EXTRA_AREA_INFO, areaInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var adapter: AreaAdapter
    private var provinces: List<Province> = emptyList()
    private var selected = AreaInfo()
    private var province: Province? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<AreaInfo>(EXTRA_AREA_INFO)?.let { selected = it }
        val binding = ActivityAreaSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rv = RecyclerView(this)
        rv.layoutManager = LinearLayoutManager(this)
        (binding.root as ViewGroup).addView(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adapter = AreaAdapter(rv)
        rv.adapter = adapter
        adapter.setItemClickListener { onAreaClick(it) }
        provinces = loadProvinces()
        showProvinces()
    }

    /** Reads the province list with its cities from the app's assets; empty when it is absent. */
    private fun loadProvinces(): List<Province> = try {
        // Gson returns null for an empty file, hence the fallback. Any read or parse error also
        // gives an empty list, so the screen shows no rows.
        assets.open(AREA_ASSET).bufferedReader().use {
            Gson().fromJson<List<Province>>(it, object : TypeToken<List<Province>>() {}.type)
        } ?: emptyList()
    } catch (e: Exception) {
        VLog.e(TAG, "loadProvinces: $e")
        emptyList()
    }

    private fun showProvinces() {
        // Resetting province here makes the next click count as a province pick.
        province = null
        adapter.replaceItems(withGroups(provinces.map { it.convertAreaItem(selected.province ?: "") },
            provinces.map { it.firstLetter }))
    }

    private fun onAreaClick(item: AreaItem) {
        val current = province
        if (current == null) {
            // Rows are matched back to provinces by name, taking the first match; a text with no
            // match is ignored.
            val chosen = provinces.firstOrNull { it.province == item.text } ?: return
            // A province without cities is a final choice, so the result carries only the
            // province.
            if (chosen.cities.isEmpty()) {
                finishWith(AreaInfo(chosen.province))
                return
            }
            province = chosen
            adapter.replaceItems(withGroups(chosen.cities.map { it.convertAreaItem(selected.city ?: "") },
                chosen.cities.map { it.firstLetter }))
        } else {
            // The result carries province and city, while district and township stay null.
            finishWith(AreaInfo(current.province, item.text))
        }
    }

    /** Marks the first item of each initial letter with that letter. */
    private fun withGroups(items: List<AreaItem>, letters: List<Char>): List<AreaItem> {
        // letters must line up with items index by index and be grouped in order, because only
        // neighbours are compared. For example, letters A, A, B give groups A, null, B. The items
        // are changed in place and returned.
        items.forEachIndexed { i, item ->
            item.group = if (i == 0 || letters[i] != letters[i - 1]) letters[i] else null
        }
        return items
    }

    private fun finishWith(info: AreaInfo) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_AREA_INFO, info))
        finish()
    }

    override fun onBackPressed() {
        // From the city list, back returns to the provinces.
        if (province != null) {
            showProvinces()
            return
        }
        super.onBackPressed()
    }
}
