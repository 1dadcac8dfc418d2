/*
 * Comparator over TorteTixTerminalFailure objects, keyed on occurrence time in milliseconds.
 */
package com.norvezo.reader.tortetix.state;

import com.norvezo.domain.system.TorteTixTerminalFailure;

import java.util.Comparator;

/* Orders terminal failures newest first. */
public final class TerminalFailureComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The arguments are swapped to reverse the order, so a failure at 2000 ms sorts before one
        // at 1000 ms. An argument of any other type throws ClassCastException.
        return comparisons.ComparisonUtils.compareValues(Long.valueOf(((TorteTixTerminalFailure) second).getOccurredAtMillis()), Long.valueOf(((TorteTixTerminalFailure) first).getOccurredAtMillis()));
    }
}
