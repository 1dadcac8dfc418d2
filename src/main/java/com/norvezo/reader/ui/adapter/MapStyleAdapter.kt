/*
 * Builds the rows of a map style list, each showing a style's name with its icon drawn to the left
 * of the text.
 */
package com.norvezo.reader.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.norvezo.common.map.MeterMapStyle
import com.norvezo.reader.R

/**
 * An adapter that is used when choosing the map style.
 */
class MapStyleAdapter(context: Context, styles: List<MeterMapStyle>) :
    ArrayAdapter<MeterMapStyle>(context, 0, styles) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled row passed in by the list is reused, so inflation only happens for rows that
        // are new.
        val view = convertView ?: inflater.inflate(R.layout.view_map_style, parent, false)
        val layout = view as FrameLayout
        // A null item returns the row without setting text or icon, so a recycled row keeps what
        // it showed before.
        item?.let {
            val textView = layout.findViewById<TextView>(R.id.style_text)
            textView.text = context.getString(it.name)

            val resources = context.resources
            val size = resources.getDimension(R.dimen.btn_image_size).toInt()
            val icon: Drawable =
                AppCompatResources.getDrawable(context, it.icon)!!
            // Compound drawables need explicit bounds, so the icon is sized to a square of the
            // btn_image_size dimension, truncated to whole pixels by toInt.
            icon.setBounds(0, 0, size, size)
            textView.setCompoundDrawables(icon, null, null, null)
        }
        return layout
    }
}
