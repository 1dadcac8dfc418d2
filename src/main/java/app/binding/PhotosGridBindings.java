/*
 * Hands a list of photos to the photos grid view.
 */
package app.binding;

import com.norvezo.common.model.Photo;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.List;

public class PhotosGridBindings {

    public static void bindPhotos(PhotosGridView view, List<Photo> photos) {
        // A null list leaves the grid showing its current photos instead of clearing them.
        if (photos == null) {
            return;
        }

        view.setPhotos(photos);
    }
}
