/*
 * Supplies views for a spinner of meter options: the closed spinner shows an option's name, while
 * the drop-down renders header options with their own layout and every other option as a simple
 * item.
 */
package com.norvezo.reader.screens.replacements.meter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption

class MeterSpinnerAdapter(
	context: Context,
	private val options: List<MeterSpinnerOption>
) : ArrayAdapter<MeterSpinnerOption>(context, 2131492997, options) {

	/**
	 * Built once from the adapter's context and shared by every view factory below.
	 */
	val layoutInflater: LayoutInflater = LayoutInflater.from(context)

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// The closed spinner view reuses convertView with the current option name and only inflates a new view when none
		// is given.
		return convertView?.apply { findViewById<TextView>(2131296773).text = options[position].name }
			?: createView(position, 2131492996, parent)
	}

	/**
	 * Ignores convertView and inflates a new view on every call, so a recycled header view is
	 * never shown as a selectable item or the reverse.
	 */
	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		val option = options[position]
		return if (option.viewType == MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION) {
			createHeaderView(parent, option)
		} else {
			createSimpleItemView(position, parent)
		}
	}

	/**
	 * Both the closed view and simple drop-down items are built here, so both layouts must contain
	 * the same name TextView id.
	 */
	private fun createView(position: Int, @LayoutRes layoutRes: Int, parent: ViewGroup): View {
		val option = options[position]
		return layoutInflater.inflate(layoutRes, parent, false).apply {
			findViewById<TextView>(2131296773).text = option.name
		}
	}

	private fun createHeaderView(parent: ViewGroup, option: MeterSpinnerOption): View {
		return layoutInflater.inflate(2131492955, parent, false).apply {
			findViewById<TextView>(2131296711).text = option.name
			// Consume clicks so the header can't be picked
			setOnClickListener { }
		}
	}

	private fun createSimpleItemView(position: Int, parent: ViewGroup): View {
		return createView(position, 2131492953, parent)
	}

	companion object {
		const val DEFAULT_POSITION = 0
	}
}
