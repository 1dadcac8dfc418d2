/*
 * This FailableBiPredicate holds no state apart from its variant. It forwards both arguments to
 * static d when the variant is 0 and to static a for any other value.
 */
package app.functional;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicateSwitchAdapter implements FailableBiPredicate {
    // Selects which predicate this instance runs.
    public final int variant;

    @Override
    public final boolean test(Object obj1, Object obj2) {
        switch (this.variant) {
            case 0:
                return FailableBiPredicate.d(obj1, obj2);
            default:
                return FailableBiPredicate.a(obj1, obj2);
        }
    }

    public BiPredicateSwitchAdapter(int i) {
        this.variant = i;
    }
}
