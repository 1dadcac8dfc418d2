/*
 * Compares two Option values by integer id, mapping a null id to -1 before both values are handed
 * to q8.e.compareValues. Each id must be an Integer or null, or the cast throws
 * ClassCastException.
 */
package composable.primitives;

import com.norvezo.fieldwork.v2.Option;

import java.util.Comparator;

public final class OptionIdComparator implements Comparator {
    public OptionIdComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Option option = (Option) obj;
        Integer num = (Integer) option.id;
        Integer valueOf = Integer.valueOf(num != null ? num.intValue() : -1);
        Integer num2 = (Integer) ((Option)obj2).id;
        return q8.e.compareValues(valueOf, Integer.valueOf(num2 != null ? num2.intValue() : -1));
    }
}
