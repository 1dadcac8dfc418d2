/*
 * Shows a flat list of PhotosAndHeaders entries as title rows and photo tiles. getItemViewType
 * sorts each entry into type 1 or 2, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder casts the holder back and fills it, so all three must agree on the type
 * numbers. Photo tiles are loaded through Glide and pass taps on to the view model.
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

/**
 * Adapter which contains a list of invalid photos with header labels
 */
internal class InvalidPhotosAdapter (val postDataList: List<PhotosAndHeaders>, val viewModel: InvalidPhotosViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = postDataList.size

    /**
     * Any non-null headerText, even alongside a photo, makes the entry a header of type 1; only a
     * null headerText gives a photo of type 2.
     */
    override fun getItemViewType(position: Int) : Int {
        val item = postDataList[position]
        return when (item.headerText) {
            null -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val o = postDataList[position]
        holder.itemView.context.let { context ->
            if (holder.itemViewType == 1) { // Header
                val th = holder as TitleViewHolder
                th.text.text = o.headerText
            }
            else { // Photo
                val ih = holder as ImageViewHolder
                val d = Glide.with(context).load(PhotoDao.getPhotoUri(context,
                    o.photo!!, 300, 300).uri)
                val err = ResourcesCompat.getDrawable(context.resources , R.drawable.ic_baseline_broken_image_24, null)
                val ph = ResourcesCompat.getDrawable(context.resources , R.drawable.ic_action_add_image, null)
                // A broken-image icon shows if loading fails and an add-image icon while loading
                // runs, with centerCrop filling the image view.
                d.error(err).placeholder(ph).centerCrop().into(ih.image)

                ih.itemView.setOnClickListener {
                    viewModel.navigate(o.photo!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.title_view, parent, false))
            else -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_view, parent, false))
        }
    }

    companion object
}
