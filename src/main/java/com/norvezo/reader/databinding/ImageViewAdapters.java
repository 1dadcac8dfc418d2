/*
 * Adapts ImageViews to binding values: it greys an image out when disabled, sets a drawable
 * resource and loads a Photo's thumbnail with Glide. The photo path builds a 300 by 300 request
 * URI with credentials via PhotoDao, converts it to a Glide URL and loads it centre-cropped, with
 * loading and failure drawables. A null photo shows a not-found image instead.
 */
package com.norvezo.reader.databinding;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.remote.UriAndCredentials;
import com.norvezo.common.utils.GlidePhotoUtils;
import com.norvezo.reader.R;

public class ImageViewAdapters {
    @BindingAdapter(value = {"enableImageView"})
    public static void bindIsImageViewEnabled(ImageView requestingImageView, boolean pEnabled) {
        if (pEnabled){
            requestingImageView.setColorFilter(null);
        } else {
            // ARGB(150, 200, 200, 200) is a light grey at about 59% opacity laid over the image;
            // enabling passes null, which removes the filter.
            requestingImageView.setColorFilter(Color.argb(150, 200, 200, 200));
        }
    }

    @BindingAdapter(value = {"imageViewResource"})
    public static void setImageViewResource(ImageView view, int resourceId){
        view.setImageResource(resourceId);
    }

    @BindingAdapter("bind:bindPhoto")
    public static void bindPhoto(@NonNull ImageView imageView, @Nullable Photo photo) {
        Context context = imageView.getContext();

        // Glide.with ties the request to the lifecycle of the view's context.
        final RequestManager requestManager = Glide.with(context);

        if (photo != null) {
            // Create a photo URI with a low resolution request
            UriAndCredentials uri = PhotoDao.Companion.getPhotoUri(context, photo, 300, 300);

            requestManager
                    .load(GlidePhotoUtils.convertPhotoUrlToGlideUrl(uri))
                    .error(ResourcesCompat.getDrawable(context.getResources(), R.drawable.photo_failed, null))
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.photo_loading, null))
                    .centerCrop()
                    .into(imageView);
        } else {
            // A null photo shows the not-found drawable without starting any Glide request.
            imageView.setImageResource(R.drawable.image_not_found);
        }
    }
}
