/*
 * Pairs a transform Matrix with the Size it applies to; both references are public and final.
 */
package app.camera.transform;

import android.graphics.Matrix;
import android.util.Size;

public final class OutputTransform {
    public final Matrix matrix;
    public final Size size;

    public OutputTransform(Matrix matrix, Size size) {
        this.matrix = matrix;
        this.size = size;
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }
}
