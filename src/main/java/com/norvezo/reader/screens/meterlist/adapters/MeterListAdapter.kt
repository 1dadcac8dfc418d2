package com.norvezo.reader.screens.meterlist.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.RouteItem
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.OnItemClickListener
import com.norvezo.reader.R

/**
 * Rows of the meter list: the route's filtered items in their current sort order, one
 * meter_item row each. The item at a position is read from the route on every access, so a
 * refilter or resort shows after notifyDataSetChanged.
 */
class MeterListAdapter(private val context: Context) : RecyclerView.Adapter<MeterListMeterViewHolder>() {
    var itemClickListener: OnItemClickListener? = null
    var moreDetailClickListener: OnItemClickListener? = null

    /**
     * Mid of the highlighted row, 0 for none. Every row is redrawn, so the old highlight clears.
     */
    var selectedMid: Int = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val routeItems: Array<RouteItem>
        get() = if (Route.isLoaded()) Route.getFilteredRouteItems().sortedRouteItems else emptyArray()

    fun getRouteItemByPosition(position: Int): RouteItem = routeItems[position]

    /**
     * Returns -1 when the mid is not in the filtered list.
     */
    fun getPositionByMid(mid: Int): Int = routeItems.indexOfFirst { it.mid == mid }

    override fun getItemCount(): Int = routeItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterListMeterViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.meter_item, parent, false)
        return MeterListMeterViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: MeterListMeterViewHolder, position: Int) {
        val routeItem = getRouteItemByPosition(position)
        // routeItem is set before displayMeter, which reads its read flags.
        holder.routeItem = routeItem
        holder.routeItemPosition = position
        holder.selected = routeItem.mid == selectedMid
        holder.displayMeter(context, Meter.getMeterFromDb(routeItem))
        holder.visible = true
    }
}
