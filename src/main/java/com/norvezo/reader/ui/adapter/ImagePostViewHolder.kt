/*
 * Holds a photo row's image view, found once when the holder is created so binding can reuse it.
 */
package com.norvezo.reader.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.reader.R

class ImagePostViewHolder  internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)  {
    var image : ImageView = itemView.findViewById(R.id.photo)

}
