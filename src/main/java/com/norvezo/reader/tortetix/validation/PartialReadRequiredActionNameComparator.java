/*
 * Orders PartialReadRequiredActionName constants by ordinal, so sorting follows enum declaration
 * order; both arguments are cast, so other types throw ClassCastException.
 */
package com.norvezo.reader.tortetix.validation;

import com.norvezo.syvivik.domain.formdata.PartialReadRequiredActionName;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PartialReadRequiredActionNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((PartialReadRequiredActionName) left).ordinal(),
                ((PartialReadRequiredActionName) right).ordinal());
    }
}
