/*
 * Shows each GamePermissionBean as a row with title, description and a switch, and writes every
 * switch change straight back into the bean in the list. The caller reads the edited state
 * afterwards through getPermissions, which returns the same list instance given to the
 * constructor, so no separate save step exists here.
 */
package com.bd.ad.mira.permission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.mira.R

class PermissionAdapter(private val permissions: ArrayList<GamePermissionBean>) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {
    fun getPermissions(): ArrayList<GamePermissionBean> {
        return permissions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multiple_permission, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = permissions[position].title
        holder.descView.text = permissions[position].desc
        // Clears the listener before setting isChecked, so the listener left on a recycled holder
        // does not fire and overwrite the bean of the row it showed before.
        holder.grantedSwitch.setOnCheckedChangeListener(null)
        // The switch is on only when granted is exactly 0; any other value, such as -1, shows it
        // off.
        holder.grantedSwitch.isChecked = permissions[position].granted == 0
        // Toggling maps on to 0 and off to -1, the same encoding the check above reads.
        holder.grantedSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                permissions[position].granted = 0
            } else {
                permissions[position].granted = -1
            }
        }
    }

    override fun getItemCount(): Int {
        return permissions.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tvTitle)!!
        val descView: TextView = view.findViewById(R.id.tvDesc)!!
        val grantedSwitch: SwitchCompat = view.findViewById(R.id.scGranted)!!
    }
}
