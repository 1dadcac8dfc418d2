package com.norvezo.reader.ui.views

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.Adapter
import android.widget.LinearLayout

/**
 * A LinearLayout whose children are the views of an adapter, one per item, rebuilt whenever the
 * adapter's data changes. For short lists inside a scrolling screen, where a ListView would
 * scroll on its own. A null adapter removes the rows and releases the previous adapter.
 */
class AdapterLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var adapter: Adapter? = null
        set(value) {
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            populate()
        }

    private val observer = object : DataSetObserver() {
        override fun onChanged() = populate()
        override fun onInvalidated() = populate()
    }

    init {
        orientation = VERTICAL
    }

    private fun populate() {
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.count) {
            addView(adapter.getView(position, null, this))
        }
    }
}
