/*
 * Holds a photo row's view and the image view its thumbnail is loaded into.
 */
package com.norvezo.reader.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.reader.R

class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var image : ImageView = itemView.findViewById(R.id.image)
}
