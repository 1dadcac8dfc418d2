/*
 * Holds a header row's view and looks up its title text view once, at creation.
 */
package com.norvezo.reader.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.reader.R

internal class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var text = itemView.findViewById<TextView>(R.id.titleTextView)
}
