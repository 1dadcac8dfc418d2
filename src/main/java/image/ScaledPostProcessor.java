/*
 * Post-processes a decoded image by handing its canvas and the stored scale to
 * ImageUtils.rotateCanvas, whose result becomes the reported pixel opacity.
 */
package image;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import com.norvezo.domain.utils.ImageUtils;

public final class ScaledPostProcessor implements PostProcessor {
    public final float scale;

    public ScaledPostProcessor(float scale) {
        this.scale = scale;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        return ImageUtils.rotateCanvas(this.scale, canvas);
    }
}
