/*
 * Binding adapter that passes a list of photos to a PhotosGridView.
 */
package app.bindings;

import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.Photo;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.List;

public class PhotosGridBindings
{
	@BindingAdapter({"bindPhotos"})
	public static void bindPhotos(PhotosGridView photosGridView, List<Photo> value)
	{
		// A null list is ignored, so the grid keeps the photos it already had.
		if (value == null) return;
		photosGridView.setPhotos(value);
	}
}
