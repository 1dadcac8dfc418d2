/*
 * Supplies an AdapterView with one square thumbnail per Photo: each cell is an ImageView into
 * which Glide loads the photo's file, center-cropped, with a loading placeholder and a failure
 * image.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.norvezo.common.model.Photo;
import com.norvezo.reader.R;

import java.io.File;
import java.util.List;

public class FilePhotoAdapter extends BaseAdapter {

    private final List<Photo> photos;
    private Context context = null;

    public FilePhotoAdapter(Context c, List<Photo> photos) {
        this.photos = photos;
        context = c;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // Sizes and padding are raw pixels, so a 300 by 300 cell looks smaller on denser
            // screens.
            imageView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(5, 5, 5, 5);
        } else {
            // Recycled views are assumed to be the ImageViews created above.
            imageView = (ImageView) convertView;
        }

        File file = photos.get(position).getFile();
        // Glide ties the request to the view, so loading into a recycled cell replaces the request
        // it was showing before.
        Glide.with(imageView)
                .load(file)
                .error(ResourcesCompat.getDrawable(context.getResources(), R.drawable.photo_failed, null))
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.photo_loading, null))
                .centerCrop()
                .into(imageView);

        return imageView;
    }


}
