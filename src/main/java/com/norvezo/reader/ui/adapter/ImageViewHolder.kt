/*
 * Holds a photo row's view and looks up its image view once, when the holder is created.
 */
package com.norvezo.reader.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.reader.R

internal class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image = itemView.findViewById<ImageView>(R.id.imageView)
}
