/*
 * Orders setting items by their numeric order value, read from either a single setting or a
 * section, so both kinds can be sorted together in one list.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.domain.settings.ISetting;
import com.norvezo.domain.settings.ISettingItem;
import com.norvezo.domain.settings.ISettingSection;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

public final class SettingOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // An item of neither kind throws NoWhenBranchMatchedException; an argument that is not an
        // ISettingItem fails earlier with ClassCastException.
        Integer firstOrder;
        ISettingItem firstItem = (ISettingItem) first;
        if (firstItem instanceof ISetting) {
            firstOrder = ((ISetting) firstItem).getOrder();
        } else {
            if (!(firstItem instanceof ISettingSection)) {
                throw new NoWhenBranchMatchedException();
            }
            firstOrder = ((ISettingSection) firstItem).getOrder();
        }
        Integer secondOrder;
        ISettingItem secondItem = (ISettingItem) second;
        if (secondItem instanceof ISetting) {
            secondOrder = ((ISetting) secondItem).getOrder();
        } else {
            if (!(secondItem instanceof ISettingSection)) {
                throw new NoWhenBranchMatchedException();
            }
            secondOrder = ((ISettingSection) secondItem).getOrder();
        }
        // compareValues treats a null order as smaller than any number, so orders 2 and 5 give a
        // negative result, and null against 3 is negative too.
        return ComparisonsKt.compareValues(firstOrder, secondOrder);
    }
}
