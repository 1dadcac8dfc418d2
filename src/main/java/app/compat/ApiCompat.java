/*
 * Wraps Android framework calls that take an explicit class argument, builds text-layout and
 * editor builders, and casts plain objects to callback interfaces, so callers reach these members
 * only through this one class. Bundle, Intent and Parcel readers each pass a fixed key and class
 * to the typed overload and hand back the result, mostly widened to Object or Serializable for the
 * caller to cast. The class holds no fields, and no method depends on another, so calls may come
 * in any order.
 */
package app.compat;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.domain.activity.BarcodeResult;

import java.io.Serializable;

import org.maplibre.android.geometry.LatLng;

import se.warting.signaturecore.Event;

/** Static helpers that wrap typed framework calls and casts. */
public abstract class ApiCompat {

    // ── Bundle ────────────────────────────────────────────────────────────────

    /** Reads the "events" array using the typed getParcelableArray overload. */
    public static Object[] getEvents(Bundle bundle) {
        // The typed overload returns null when the key is absent. The widened Object[] return
        // means callers cast each element themselves.
        return bundle.getParcelableArray("events", Event.class);
    }

    // ── Intent ────────────────────────────────────────────────────────────────

    /** Reads the Bluetooth device extra using the typed getParcelableExtra overload. */
    public static Object getBluetoothDevice(Intent intent) {
        // Null comes back when the intent carries no device extra or the extra is not a
        // BluetoothDevice.
        return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
    }

    // ── LineBreakConfig ───────────────────────────────────────────────────────

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    // ── BoringLayout ──────────────────────────────────────────────────────────

    /** Returns the boring metrics for the text, or null if it cannot be laid out as boring. */
    public static BoringLayout.Metrics measureBoring(CharSequence text,
                                                     TextPaint paint,
                                                     TextDirectionHeuristic textDir) {
        // The true argument turns on fallback line spacing for the measurement. Passing null for
        // the metrics lets the framework allocate a fresh Metrics object rather than filling one
        // supplied by the caller.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    /**
     * Builds a BoringLayout; the constructor takes the ellipsize arguments before
     * useFallbackLineSpacing.
     */
    public static BoringLayout createBoringLayout(CharSequence text,
                                                    TextPaint paint,
                                                    int outerWidth,
                                                    Layout.Alignment align,
                                                    float spacingMult, float spacingAdd,
                                                    BoringLayout.Metrics metrics,
                                                    boolean includePad,
                                                    boolean useFallbackLineSpacing,
                                                    TextUtils.TruncateAt ellipsize,
                                                    int ellipsizedWidth) {
        // Every argument is forwarded unchanged; the two flags and the ellipsize pair keep their
        // meaning and only swap places between wrapper and constructor.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd,
                metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    // ── AccessibilityManager ──────────────────────────────────────────────────

    public static AccessibilityManager.AccessibilityServicesStateChangeListener
    asAccessibilityServicesStateChangeListener(Object o) {
        // An unchecked cast: a non-null object that does not implement the listener throws
        // ClassCastException here, while null passes through as null.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) o;
    }

    // ── EditorBoundsInfo ──────────────────────────────────────────────────────

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    // ── OnBackInvokedCallback ─────────────────────────────────────────────────

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object o) {
        // As with the listener cast, a wrong type fails immediately with ClassCastException and
        // null is returned unchanged.
        return (OnBackInvokedCallback) o;
    }

    // ── Bundle ────────────────────────────────────────────────────────────────

    /** getSerializable(key, Class) for the "updateDetails" entry. */
    public static Serializable getUpdateDetails(Bundle bundle) {
        // A missing entry, or one that is not an AppCheckXmlResponse, yields null.
        return bundle.getSerializable("updateDetails", AppCheckXmlResponse.class);
    }

    // ── Intent ────────────────────────────────────────────────────────────────

    /** getParcelableExtra(name, Class) for the "barcodeResult" extra. */
    public static Object getBarcodeResult(Intent intent) {
        // Null results when the extra is absent or holds some other type than BarcodeResult.
        return intent.getParcelableExtra("barcodeResult", BarcodeResult.class);
    }

    // ── Bundle ────────────────────────────────────────────────────────────────

    /** getParcelable(key, Class) for the "events" entry. */
    public static Object getParcelableEvents(Bundle bundle) {
        // Bounding by Parcelable.class accepts any Parcelable stored under "events", so the caller
        // must narrow the result.
        return bundle.getParcelable("events", Parcelable.class);
    }

    // ── Parcel ────────────────────────────────────────────────────────────────

    /** readParcelable with an explicit LatLng class. */
    public static Object readLatLng(Parcel in, ClassLoader cl) {
        // The supplied class loader is used to load the stored class, and the value must be a
        // LatLng.
        return in.readParcelable(cl, LatLng.class);
    }

    // ── StaticLayout.Builder ──────────────────────────────────────────────────

    public static void setLineBreakConfig(StaticLayout.Builder builder,
                                           LineBreakConfig config) {
        // The builder is changed in place and nothing is returned, so the caller keeps using its
        // own builder reference.
        builder.setLineBreakConfig(config);
    }
}
