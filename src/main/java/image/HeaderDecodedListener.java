/*
 * ImageDecoder calls this after reading the image header and before decoding pixels; it passes the
 * stored scale, decoder, header info and source to ImageUtils.configureRotationDecoder.
 */
package image;

import android.graphics.ImageDecoder;

import com.norvezo.domain.utils.ImageUtils;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final float scale;

    public HeaderDecodedListener(float scale) {
        this.scale = scale;
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        ImageUtils.configureRotationDecoder(this.scale, imageDecoder, imageInfo, source);
    }
}
