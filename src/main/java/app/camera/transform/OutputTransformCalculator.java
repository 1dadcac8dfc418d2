/*
 * Builds a Matrix that carries normalized crop-rect coordinates of a camera image into an output
 * frame. The crop rect and the rotation are used only when the matching flag is set. Both flags
 * start false, so by default the whole buffer is used without rotation.
 */
package app.camera.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.y0_2;

public final class OutputTransformCalculator {
    public boolean usingCropRect;
    public boolean usingRotationDegrees;

    public final OutputTransform getOutputTransform(y0_2 imageProxy) {
        int rotationDegrees = this.usingRotationDegrees ? imageProxy.getImageInfo().getRotationDegrees() : 0;
        RectF rectF = this.usingCropRect ? new RectF(imageProxy.getCropRect()) : new RectF(0.0f, 0.0f, imageProxy.getWidth(), imageProxy.getHeight());
        // Width and height swap when the rotation is a quarter turn
        RectF rectF2 = new RectF(0.0f, 0.0f, TransformUtils.is90or270(rotationDegrees) ? rectF.height() : rectF.width(), TransformUtils.is90or270(rotationDegrees) ? rectF.width() : rectF.height());
        // For example, a 640x480 source with rotation 90 gets a 480x640 destination, and the
        // matrix rotates and scales the source into it.
        Matrix matrix = TransformUtils.getRectToRect(rectF, rectF2, rotationDegrees);
        // Because of preConcat, the normalized-to-buffer step runs first, so the finished matrix
        // takes normalized crop-rect coordinates rather than pixels.
        matrix.preConcat(TransformUtils.getNormalizedToBuffer(imageProxy.getCropRect()));
        return new OutputTransform(matrix, TransformUtils.rectToSize(imageProxy.getCropRect()));
    }

    public final boolean isUsingCropRect() {
        return this.usingCropRect;
    }

    public final boolean isUsingRotationDegrees() {
        return this.usingRotationDegrees;
    }

    public final void setUsingCropRect(boolean z) {
        this.usingCropRect = z;
    }

    public final void setUsingRotationDegrees(boolean z) {
        this.usingRotationDegrees = z;
    }
}
