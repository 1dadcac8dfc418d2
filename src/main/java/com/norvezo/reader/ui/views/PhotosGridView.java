/*
 * Grid of photos whose items come from a PhotoDisplayAdapter built from a list. With wrap-content
 * height, its measure step lets it grow to show all rows rather than scroll. It also holds a
 * selected photo that callers read and write.
 */
package com.norvezo.reader.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

import com.norvezo.common.model.Photo;
import com.norvezo.reader.ui.adapter.PhotoDisplayAdapter;

import java.util.List;

public class PhotosGridView extends GridView {

    /**
     * Stored only through the setter and the direct field; nothing in this class reads it to
     * change the grid.
     */
    public Photo selectedPhoto;

    public PhotosGridView(Context context) {
        super(context);
    }

    public PhotosGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotosGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotosGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Photo getSelectedPhoto() {
        return selectedPhoto;
    }

    /**
     * AT_MOST with Integer.MAX_VALUE >> 2 (536870911) lets the grid measure every row while
     * staying inside the 30 size bits a MeasureSpec leaves after its two mode bits. Any other
     * height keeps the parent's spec, and getLayoutParams() must be non-null here.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap-content height expands to show every row instead of scrolling.
        heightMeasureSpec = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each call builds a new adapter and replaces the old one, so the grid shows exactly the list
     * given.
     */
    public void setPhotos(final List<Photo> photoList) {
        PhotoDisplayAdapter photosAdapter = new PhotoDisplayAdapter(getContext(), photoList);
        this.setAdapter(photosAdapter);
    }

    public void setSelectedPhoto(Photo selectedPhoto) {
        this.selectedPhoto = selectedPhoto;
    }
}
