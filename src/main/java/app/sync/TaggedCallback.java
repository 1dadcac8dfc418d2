/*
 * Lets one object act as many different callbacks, with the int tag set at construction as its
 * only state. Methods that switch give listed tags their own result and send every other tag to
 * the default branch; the remaining methods ignore the tag. A caller must therefore pick the tag
 * that matches the role it will use the object in.
 */
package app.sync;

import S.q_2;
import S.r_2;

import app.db.dao.Identifiable;
import app.db.dao.SyncRecord;

import T9.E_2;
import T9.Q_2;
import T9.x_2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.b0_2;
import androidx.camera.camera2.internal.f_2;
import androidx.camera.camera2.internal.g0_2;
import androidx.camera.camera2.internal.i0_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.s0_2;
import androidx.camera.core.y0_2;
import androidx.camera.extensions.i_2;
import androidx.compose.foundation.layout.A2_2;
import androidx.compose.foundation.layout.B2_2;
import androidx.compose.foundation.layout.D_2;
import androidx.compose.foundation.layout.M2_2;
import androidx.compose.runtime.a2_2;
import androidx.compose.runtime.g_2;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.m_2;
import androidx.compose.ui.h_2;
import androidx.compose.ui.unit.LayoutDirection;

import com.norvezo.reader.db.sync.TableDependencyConfig;

import java.util.List;

// used in mulitple lambdas.
public final class TaggedCallback implements Extractor, Q_2, x_2, E_2, t.a_2, b0_2, M.b_2, i_2, D_2, M2_2, B2_2, g_2, m_2, a2_2 {

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    /**
     * Casts to SyncRecord before taking the key, so any other Identifiable throws
     * ClassCastException.
     */
    public int extract(Identifiable x) {
        return TableDependencyConfig.extractKey((SyncRecord)x);
    }

    public void cancel() {
    }

    public Object apply(int i) {
        return null;
    }

    /**
     * Tag 5 gives true, tags 10 and 11 give false, and tag 8 gives whether the argument, which
     * must be a List, holds a true element; tag 6 and every unlisted tag give null.
     */
    public Object apply(Object x) {
        switch (tag) {
            case 5: return Boolean.TRUE;
            case 11: int captureValue = i0_2.h;
            return Boolean.FALSE;
            case 10: int pipelineValue = g0_2.g;
            return Boolean.FALSE;
            case 8: return ((List <Boolean>) x).contains(true);
            case 6: return null;
            default : androidx.camera.core.i0_2 defaultConfig = s0_2.DEFAULT_CONFIG;
            return null;
        }
    }

    /**
     * A null result counts as not converged. Tags 7 and 9 pass false as the second argument of
     * is3AConverged, and every other tag passes true.
     */
    public boolean check(TotalCaptureResult x) {
        switch (tag) {
            case 9: return (x == null) ? false : l0_2.is3AConverged(new f_2(x), false);
            case 7: return (x == null) ? false : l0_2.is3AConverged(new f_2(x), false);
            default: return (x == null) ? false : l0_2.is3AConverged(new f_2(x), true);
        }
    }

    public boolean shouldPause() {
        return false;
    }

    /**
     * Ignores the tag and always uses the start alignment from h_2.Companion, with 0 as the first
     * argument and x as the second.
     */
    public int align(int x, LayoutDirection type) {
        return h_2.Companion.getStart().align(0, x, type);
    }

    /**
     * Tag 17 takes the left value in Ltr and the right one otherwise; other tags take left only in
     * Rtl, so in Rtl tag 17 calls getRight while tag 18 calls getLeft.
     */
    public int calculate(A2_2 x, LayoutDirection pos, l1.e scale) {
        switch (tag) {
            case 17: return (pos == LayoutDirection.Ltr) ? x.getLeft(scale, pos) : x.getRight(scale, pos);
            default: return (pos == LayoutDirection.Rtl) ? x.getLeft(scale, pos) : x.getRight(scale, pos);
        }
    }

    /**
     * Tag 19 gives the top value, and every other tag gives the bottom.
     */
    public int calculate(A2_2 x, l1.e scale) {
        switch (tag) {
            case 19: return x.getTop(scale);
            default: return x.getBottom(scale);
        }
    }

    /**
     * The removed item must be a y0_2, which is closed here; any other type throws
     * ClassCastException.
     */
    public void onRemove(Object x) {
        ((y0_2)x).close();
    }

    public q_2 createVendorExtender(int captureType) {
        // Builds S.c_2 when either check reports maximum compatibility with VERSION_1_1 or
        // advanced extenders are unsupported, otherwise S.a_2; the tag plays no part.
        if ((S.e.isMaximumCompatibleVersion(r_2.VERSION_1_1) || S.h_2.isMaximumCompatibleVersion(r_2.VERSION_1_1)) || !S.h_2.isAdvancedExtenderSupported()) {
            return (q_2) new S.c_2(captureType);
        }
        return (q_2) new S.a_2(captureType);
    }

    public double invoke(double x) {
        switch (tag) {
            // sRGB transfer curves
            case 22: return androidx.compose.ui.graphics.colorspace.h_2.absRcpResponse(x, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4);
            case 23: return androidx.compose.ui.graphics.colorspace.h_2.absResponse(x, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4);
            // ITU HLG OETF
            case 24: return androidx.compose.ui.graphics.colorspace.i_2.INSTANCE.transferHlgOetf$ui_graphics(androidx.compose.ui.graphics.colorspace.i_2.e, x);
            // ITU HLG EOTF
            case 25: return androidx.compose.ui.graphics.colorspace.i_2.INSTANCE.transferHlgEotf$ui_graphics(androidx.compose.ui.graphics.colorspace.i_2.e, x);
            // SMPTE ST 2048 OETF
            case 26: return androidx.compose.ui.graphics.colorspace.i_2.INSTANCE.transferSt2048Oetf$ui_graphics(androidx.compose.ui.graphics.colorspace.i_2.f, x);
            // SMPTE ST 2048 EOTF
            case 27: return androidx.compose.ui.graphics.colorspace.i_2.INSTANCE.transferSt2048Eotf$ui_graphics(androidx.compose.ui.graphics.colorspace.i_2.f, x);
            default: Rgb.a_2 companion = Rgb.Companion;
            // Any tag outside 22 to 27 returns x unchanged, e.g. 0.5 gives 0.5.
            return x;
        }
    }

    public double getAsDouble() {
        // throw null raises NullPointerException on every call, whatever the tag.
        throw null;
    }

    public Object get() {
        switch (tag) {
            case 1: throw null;
            default: return null;
        }
    }

    /**
     * Set once in the constructor; read by apply(Object), check, both calculate overloads and
     * invoke.
     */
    public final int tag;
}
