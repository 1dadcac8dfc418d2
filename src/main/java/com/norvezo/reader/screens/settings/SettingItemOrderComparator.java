/*
 * Orders setting items by their order value, read from either a setting or a section. Any other
 * kind of item makes compare throw NoWhenBranchMatchedException.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.domain.settings.ISetting;
import com.norvezo.domain.settings.ISettingItem;
import com.norvezo.domain.settings.ISettingSection;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

public final class SettingItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object objA, Object objB) {
        ISettingItem itemA = (ISettingItem) objA;
        Integer orderA;
        // Both operands go through the same type check, so a bad item on either side throws before
        // any comparison is made.
        if (itemA instanceof ISetting) {
            orderA = ((ISetting) itemA).getOrder();
        } else {
            if (!(itemA instanceof ISettingSection)) {
                throw new NoWhenBranchMatchedException();
            }
            orderA = ((ISettingSection) itemA).getOrder();
        }

        ISettingItem itemB = (ISettingItem) objB;
        Integer orderB;
        if (itemB instanceof ISetting) {
            orderB = ((ISetting) itemB).getOrder();
        } else {
            if (!(itemB instanceof ISettingSection)) {
                throw new NoWhenBranchMatchedException();
            }
            orderB = ((ISettingSection) itemB).getOrder();
        }

        // Kotlin's compareValues sorts a null order before any number, so null against 3 gives a
        // negative result, 2 against 5 is negative, and equal orders give 0.
        return ComparisonsKt.compareValues(orderA, orderB);
    }
}
