/*
 * Passes a bound list of photos to a PhotosGridView; a null list is ignored, so the grid keeps
 * what it already shows.
 */
package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.Photo;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.List;

public class PhotosGridViewAdapters {
    @BindingAdapter("bindPhotos")
    public static void bindPhotos(@NonNull PhotosGridView view, List<Photo> photos) {
        if (photos == null) {
            return;
        }

        view.setPhotos(photos);
    }
}
