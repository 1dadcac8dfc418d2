/*
 * Lists map styles as legend rows, each a label showing the style's name string with its icon
 * drawn to its left at a fixed small size. Rows come from the style list handed to ArrayAdapter,
 * and a given convertView is reused instead of inflating a new one.
 */
package com.norvezo.reader.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatDrawableManager
import com.norvezo.common.map.MeterMapStyle
import com.norvezo.reader.R

class DriveByLegendAdapter(context: Context, styles:List<MeterMapStyle>) : ArrayAdapter<MeterMapStyle>(context, 0, styles) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var returnedView = convertView

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (returnedView == null) {
            returnedView = inflater.inflate(R.layout.driveby_legend_description, parent, false)
        }

        // The cast requires the legend layout's root to be a FrameLayout; any other root throws
        // here.
        val holder = returnedView as FrameLayout
        // A null item leaves the row unbound, so a reused view keeps its previous label and icon.
        if (item != null) {
            val label: TextView = holder.findViewById(R.id.legend_label)

            val resources = context.resources
            label.text = resources.getString(item.name)

            val iconSize  = resources.getDimension(R.dimen.legendview_small_icon_size).toInt()
            val drawable = AppCompatDrawableManager.get().getDrawable(context, item.icon)
            // setCompoundDrawables draws with the bounds as set, so they are fixed first to scale
            // the icon to an iconSize square.
            drawable.setBounds(0, 0, iconSize, iconSize)
            label.setCompoundDrawables(drawable, null, null, null)
        }

        return holder
    }

}
