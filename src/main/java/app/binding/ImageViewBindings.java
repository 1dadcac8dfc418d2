/*
 * Binding helpers for image views: they set an image resource, grey out a disabled image, and load
 * a photo through Glide. The helpers are independent of each other.
 */
package app.binding;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.utils.GlidePhotoUtils;
import com.norvezo.reader.R;

public class ImageViewBindings {

    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Enabled clears any tint. Disabled overlays a light grey at alpha 150 out of 255, so the
     * image stays visible but looks muted.
     */
    public static void bindIsImageViewEnabled(ImageView imageView, boolean enabled) {
        if (enabled) {
            imageView.setColorFilter(null);
        } else {
            imageView.setColorFilter(Color.argb(150, 200, 200, 200));
        }
    }

    public static void bindPhoto(ImageView view, Photo photo) {
        Context context = view.getContext();

        RequestManager requestManager = Glide.with(context);
        // Glide.with(context) is obtained before this check, but it is used only when there is a
        // photo to load.
        if (photo != null) {
            // Requests the photo's URI sized 300 by 300 and converts it for Glide. The placeholder
            // shows while the photo loads, the error drawable shows on failure, and the result is
            // center-cropped to fill the view.
            requestManager.load(GlidePhotoUtils.convertPhotoUrlToGlideUrl(PhotoDao.Companion.getPhotoUri(context, photo, 300, 300)))
                    .error(ResourcesCompat.getDrawable(context.getResources(), R.drawable.error, null))
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder, null))
                    .centerCrop()
                    .into(view);
        } else {
            // Without a photo a generic image is set directly, bypassing Glide.
            view.setImageResource(R.drawable.generic_600x400);
        }
    }

}
