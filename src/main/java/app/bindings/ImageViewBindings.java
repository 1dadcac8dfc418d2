/*
 * Binding adapters for ImageView. bindPhoto loads a photo through Glide, with loading and error
 * placeholders, or shows a fixed no-photo drawable when the photo is null. setImageViewResource
 * applies a drawable resource id directly. bindIsImageViewEnabled greys the image with a colour
 * filter when the flag is false.
 */
package app.bindings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.utils.GlidePhotoUtils;
import com.norvezo.reader.R;

public class ImageViewBindings {
    @BindingAdapter({"bindablePhoto"})
    public static void bindPhoto(ImageView imageView, Photo photo) {
        Context context = imageView.getContext();
        RequestManager with = Glide.with(context);
        if (photo != null) {
            // The photo URI is requested at 300 by 300 and converted into a Glide URL. The
            // placeholder drawable shows while the load runs and the error drawable shows if it
            // fails. centerCrop fills the view and crops any overflow.
            with
                    .load(GlidePhotoUtils.convertPhotoUrlToGlideUrl(PhotoDao.Companion.getPhotoUri(context, photo, 300, 300)))
                    .error(Y0.t_2.getDrawable(context.getResources(), R.drawable.ic_no_internet_placeholder, null))
                    .placeholder(Y0.t_2.getDrawable(context.getResources(), R.drawable.ic_loading_placeholder, null))
                    .centerCrop()
                    .into(imageView);
        } else {
            // When there is no photo, Glide is not involved and the view shows a fixed drawable
            // resource.
            imageView.setImageResource(R.drawable.ic_no_photo_available);
        }
    }

    @BindingAdapter({"bindImageViewResource"})
    public static void setImageViewResource(ImageView imageView, int i) {
        imageView.setImageResource(i);
    }

    @BindingAdapter({"mcImageViewStateEnabled"})
    public static void bindIsImageViewEnabled(ImageView imageView, boolean z) {
        if (z) {
            imageView.setColorFilter((ColorFilter) null);
        } else {
            // Color.argb with alpha 150 out of 255 over a light grey gives a translucent wash that
            // marks the image as disabled. Passing a null filter in the enabled branch restores
            // the original colours.
            imageView.setColorFilter(Color.argb(150, 200, 200, 200));
        }
    }
}
