/*
 * Keeps a dash's on length, off length and matching DashPathEffect together.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.DashPathEffect;

public final class DashStyle {
    public float dashOn;
    public float dashOff;
    public DashPathEffect dashEffect;
}
