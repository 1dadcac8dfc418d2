/*
 * Handles the Uri returned by an image-pick result. For a usable Uri, it builds a temporary image
 * from the Uri, a boolean flag and the Parcelable held in pendingImageState, clears that state,
 * and starts the follow-up launcher with the result. Mode 0 accepts any non-null Uri and passes
 * false. Any other mode also requires a non-blank path and passes true. A null Uri leaves the
 * state untouched and launches nothing.
 */
package app.imagepicker;

import android.net.Uri;
import android.os.Parcelable;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.norvezo.domain.ILocalImage;

import kotlin.Unit;
import kotlin.text.StringsKt;

import functions.ValueCallback;

public final class ImagePickResultHandler implements ValueCallback {

    public final MutableState pendingImageState;
    public final ManagedActivityResultLauncher launcher;
    public final int mode;

    public ImagePickResultHandler(MutableState pendingImageState, ManagedActivityResultLauncher launcher, int mode) {
        this.pendingImageState = pendingImageState;
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1) {
        Uri uri = (Uri)p1;
        switch (mode) {
            case 0:
                if (uri != null) {
                    // The pending value is read before it is cleared below, so the temp image
                    // carries whatever was pending when the result arrived.
                    Parcelable parcelable = (Parcelable)this.pendingImageState.getValue();
                    ILocalImage.TempImage tempResult = ILocalImage.Companion.buildTempImage(uri, false, parcelable);
                    this.pendingImageState.setValue(null);
                    this.launcher.launch(tempResult);
                }
                break;

            default:
                if (uri != null) {
                    String string = uri.getPath();
                    // A null path is mapped to an empty string, so the isBlank check below rejects
                    // it just like a whitespace-only path.
                    if (string == null) {
                        string = "";
                    }
                    if (!StringsKt.isBlank(string)) {
                        Parcelable parcelable = (Parcelable)this.pendingImageState.getValue();
                        ILocalImage.TempImage tempResult = ILocalImage.Companion.buildTempImage(uri, true, parcelable);
                        this.pendingImageState.setValue(null);
                        this.launcher.launch(tempResult);
                    }
                    break;
                }
        }

        // Returns Unit as every Kotlin-style callback must, whether or not anything was launched.
        return Unit.INSTANCE;
    }
}
