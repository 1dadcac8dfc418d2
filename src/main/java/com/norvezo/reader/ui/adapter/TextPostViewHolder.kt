/*
 * Holds a header row's text view, found once at creation so binding only sets its text.
 */
package com.norvezo.reader.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.reader.R

class TextPostViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
     var text : TextView = itemView.findViewById(R.id.photo_header)
}
