/*
 * Shows a mixed list of section headers and photo thumbnails in a RecyclerView. getItemViewType
 * picks each entry's type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder either sets the header text or loads a center-cropped thumbnail with Glide,
 * with loading and failure drawables. Tapping a photo asks the view model to navigate to it.
 */
package com.norvezo.reader.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.reader.R
import com.norvezo.reader.screens.sync.InvalidPhotosViewModel

class InvalidPhotosDisplayAdapter(private val postDataList: List<PhotosAndHeaders>, private val viewModel : InvalidPhotosViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Passed to PhotoDao as the requested thumbnail height and width.
         */
        private const val THUMBNAIL_HEIGHT = 300
        private const val THUMBNAIL_WIDTH = 300
        const val POST_TYPE_IMAGE = 2
        const val POST_TYPE_HEADER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        // Any view type other than header gets the image layout and holder.
        if(viewType == POST_TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_header,
                parent,
            false)
            return TextPostViewHolder(itemView)
        }else{
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_image,
                parent, false)
            return ImagePostViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = postDataList[position]
        val ctx = holder.itemView.context
        if(holder.itemViewType == POST_TYPE_HEADER){
            val textPostViewHolder = holder as TextPostViewHolder
            textPostViewHolder.text.text = data.headerText
        }else{
            val imagePostViewHolder = holder as ImagePostViewHolder

            Glide.with(ctx)
                .load(
                    PhotoDao.getPhotoUri(
                        ctx,
                        data.photo!!,
                        THUMBNAIL_HEIGHT,
                        THUMBNAIL_WIDTH
                    ).uri
                )
                .error(ResourcesCompat.getDrawable(ctx.resources, R.drawable.photo_failed, null))
                .placeholder(ResourcesCompat.getDrawable(ctx.resources, R.drawable.photo_loading, null))
                .centerCrop()
                .into(imagePostViewHolder.image)

            // Each bind replaces the listener, so a recycled row navigates to the photo it
            // currently shows.
            imagePostViewHolder.itemView.setOnClickListener { viewModel.navigate(data.photo) }
        }
    }

    override fun getItemCount(): Int {
        return postDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // An entry with headerText becomes a header even if it also has a photo.
        if(postDataList[position].headerText == null){
            return POST_TYPE_IMAGE
        }else{
            return POST_TYPE_HEADER
        }
    }
}
