/*
 * Caches a dash-then-gap DashPathEffect and builds a new one only when the requested dash, gap or
 * phase differs from the last call.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.DashPathEffect;

class PaintCodeDashPathEffect {
    private float dash;
    private float gap;
    private float phase;
    private DashPathEffect effect;

    DashPathEffect get(float dash, float gap, float phase) {
        if (this.dash != dash || this.gap != gap || this.phase != phase) {
            this.dash = dash;
            this.gap = gap;
            this.phase = phase;
            // The two-element array gives one dash and one gap, repeated along the path and
            // shifted by the phase.
            effect = new DashPathEffect(new float[]{dash, gap}, phase);
        }
        return effect;
    }
}
