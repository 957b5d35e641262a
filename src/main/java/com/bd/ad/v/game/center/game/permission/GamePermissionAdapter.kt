/*
 * Adapts a permission list, which may be null, to a RecyclerView. Each row is built in code as a
 * vertical LinearLayout padded 16 dp that holds a 15 sp name and a 12 sp description. The holder
 * keeps both text views, so binding needs no lookup.
 */
package com.bd.ad.v.game.center.game.permission

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.utils.DensityUtils

/**
 * Lists the permissions a game asks for: each row shows the permission's name and its purpose.
 */
class GamePermissionAdapter(private val permissions: List<GamePermissionBean>?) :
    RecyclerView.Adapter<GamePermissionAdapter.PermissionHolder>() {

    class PermissionHolder(view: LinearLayout, val nameView: TextView, val descView: TextView) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionHolder {
        val context = parent.context
        val padding = DensityUtils.dp2px(16f)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // Uses RecyclerView.LayoutParams because the row is a direct child of the list: it
            // takes the full width, and its height comes from its text.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val name = TextView(context).apply { textSize = 15f }
        val desc = TextView(context).apply { textSize = 12f }
        row.addView(name)
        row.addView(desc)
        return PermissionHolder(row, name, desc)
    }

    override fun onBindViewHolder(holder: PermissionHolder, position: Int) {
        // With getOrNull, a position past the end leaves both texts empty instead of throwing.
        val item = permissions?.getOrNull(position)
        holder.nameView.text = item?.name
        holder.descView.text = item?.desc
    }

    override fun getItemCount(): Int = permissions?.size ?: 0
}
