/*
 * Reorients a configured target resolution into sensor orientation. The constructor caches the
 * camera's sensor rotation and lens facing, and records whether the aspect ratio is wide.
 * resolveTargetSize then combines those cached values with the config's rotation and swaps the
 * resolution's sides on a quarter turn.
 */
package app.camera.sizing;

import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.utils.CameraOrientationUtil;

public final class TargetSizeResolver {

  public final int sensorRotation;
  public final int lensFacing;
  public final Rational aspectRatio;
  public final boolean wideAspect;

  public TargetSizeResolver(CameraInfoInternal cameraInfo, Rational aspectRatio) {
    sensorRotation = cameraInfo.getSensorRotationDegrees();
    lensFacing = cameraInfo.getLensFacing();
    this.aspectRatio = aspectRatio;
    // A null ratio counts as wide; 4/3 and 1/1 are wide, 3/4 is not.
    wideAspect = aspectRatio == null || aspectRatio.getNumerator() >= aspectRatio.getDenominator();
  }

  public final Size resolveTargetSize(ImageOutputConfig cfg) {
    // With no target rotation set, ROTATION_0 is used, so only the sensor rotation and lens facing
    // shape the result.
    int targetRotation = cfg.getTargetRotation(Surface.ROTATION_0);
    // Without a target resolution the method returns null untouched and skips the rotation work.
    Size targetResolution = cfg.getTargetResolution(null);
    if (targetResolution != null) {
      int rotationDegrees = CameraOrientationUtil.surfaceRotationToDegrees(targetRotation);
      boolean mirrored = lensFacing == 1;
      int relativeRotation = CameraOrientationUtil.getRelativeImageRotation(rotationDegrees, sensorRotation, mirrored);
      // a quarter turn swaps width and height
      if (relativeRotation == 90 || relativeRotation == 270)
        targetResolution = new Size(targetResolution.getHeight(), targetResolution.getWidth());
    }
    return targetResolution;
  }
}
