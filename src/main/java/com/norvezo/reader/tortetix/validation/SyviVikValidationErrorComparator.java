package com.norvezo.reader.tortetix.validation;

import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts SyviVikValidationError values by their declaration order in the enum, so reordering
 * the constants changes the sort.
 */
public final class SyviVikValidationErrorComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // A null or non-enum argument throws here.
        return ComparisonsKt.compareValues(((SyviVikValidationError) left).ordinal(),
                ((SyviVikValidationError) right).ordinal());
    }
}
