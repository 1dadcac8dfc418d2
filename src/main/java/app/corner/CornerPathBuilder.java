package app.corner;

import android.graphics.Path;

import com.patrykandpatrick.vico.core.component.shape.cornered.CornerLocation;

/**
 * Builds the outline of a corner at the given location into a path.
 */
public interface CornerPathBuilder {

    /**
     * Draws into the path the caller supplies instead of returning a new one.
     */
    void createCorner(float startX, float startY, float curveHeight, float endX, CornerLocation start, Path path);


}
