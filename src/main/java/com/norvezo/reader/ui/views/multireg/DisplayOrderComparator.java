package com.norvezo.reader.ui.views.multireg;

import app.db.FenroFenEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders FenroFen objects by display order, where null sorts before any value. Any other
 * element type fails with ClassCastException.
 */
public final class DisplayOrderComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object t1) {
        return ComparisonsKt.compareValues(((FenroFenEntity) obj).getDisplayOrder(), ((FenroFenEntity) t1).getDisplayOrder());
    }
}
