/*
 * Shows a flat list of PhotosAndHeaders in a RecyclerView with two kinds of row: entries with
 * header text become header rows, and the rest become photo thumbnails. getItemViewType picks the
 * kind, onCreateViewHolder inflates the matching holder and onBindViewHolder fills it, so the type
 * numbers 1 and 2 must agree across all three. Tapping a photo hands it to the
 * InvalidPhotosViewModel to navigate.
 */
package com.norvezo.reader.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.reader.R
import com.norvezo.reader.screens.sync.InvalidPhotosViewModel

class PhotoListAdapter(val postDataList: List<PhotosAndHeaders>,
                       val viewModel: InvalidPhotosViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        return postDataList.size
    }

    // Items with a header text are headers (type 1), the rest are photos (type 2)
    override fun getItemViewType(position: Int): Int {
        return if (postDataList[position].headerText == null) { 2 } else { 1 }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //The position can change after creation of the viewholder, so we look it up afresh
        val m = postDataList[position]

        val context = holder.itemView.context
        if (holder.itemViewType == 1) {
            val viewHolder = holder as HeaderViewHolder
            viewHolder.text.text = m.headerText
        } else {
            val viewHolder = holder as PhotoViewHolder
            // Photo rows need photo to be non-null here. The thumbnail is requested at 300 by 300,
            // shows a check icon while loading and an alert icon if loading fails, and is
            // center-cropped into the image view.
            Glide.with(context)
                .load(PhotoDao.getPhotoUri(context, m.photo!!, 300, 300).uri)
                .error(ResourcesCompat.getDrawable(context.resources, R.drawable.alert_circle, null))
                .placeholder(ResourcesCompat.getDrawable(context.resources, R.drawable.check_circle, null))
                .centerCrop()
                .into(viewHolder.image)
            // The listener is replaced on every bind, so a recycled row always navigates to the
            // photo it now shows.
            viewHolder.itemView.setOnClickListener {
                viewModel.navigate(m.photo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.header, parent, false)
            return HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.photo, parent, false)
            return PhotoViewHolder(view)
        }
    }
}
