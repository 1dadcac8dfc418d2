/*
 * Supplies the rows of a spinner filled with MeterSpinnerOption items. The collapsed spinner and
 * its open drop-down list use separate layouts. Options marked as unclickable headers get their
 * own drop-down layout, so the list can group items under titles that the user cannot pick.
 */
package com.norvezo.reader.screens.replacements.meter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.reader.R

class MeterOptionAdapter(
    context: Context,
    private val options: List<MeterSpinnerOption>
) : ArrayAdapter<MeterSpinnerOption>(context, R.layout.spinner_item, options) {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val option = options[position]
        // The option name is written only when a new view is inflated here.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.spinner_item_depressed, parent, false)

            val text = view.findViewById<TextView>(R.id.text_dropdown_item)
            text.text = option.name
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val option = options[position]

        // The drop-down ignores convertView and inflates a new view for every row, because header
        // rows and normal rows use different layouts.
        if (option.viewType == MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION) {
            view = layoutInflater.inflate(R.layout.spinner_item_unclickable_header, parent, false)

            val text = view.findViewById<TextView>(R.id.text_spinner_item)
            text.text = option.name

            // Consume clicks so the header cannot be selected
            view.setOnClickListener { }

        } else {
            // Normal options use a wrapping layout, so long names can span more than one line in
            // the open list.
            view = layoutInflater.inflate(R.layout.spinner_item_dropdown_wrapping, parent, false)
            val text = view.findViewById<TextView>(R.id.text_dropdown_item)
            text.text = option.name
        }

        return view
    }

    companion object {
        const val UNSET_VIEW_TYPE = 0
    }
}
