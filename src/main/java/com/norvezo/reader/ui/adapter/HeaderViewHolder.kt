/*
 * Holds a header row's view and the text view that shows its caption.
 */
package com.norvezo.reader.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.reader.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var text = itemView.findViewById<TextView>(R.id.headerText)
}
