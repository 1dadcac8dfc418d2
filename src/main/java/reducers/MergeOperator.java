/*
 * Combines two values into one with a strategy picked by a kind fixed at construction. The
 * strategies are a list merge through an ArrayCollector helper, integer addition, StringBuilder
 * append, StringJoiner merge, or appending one list onto another.
 */
package reducers;

import app.stream.EmptySets;

import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

public final class MergeOperator implements BinaryOperator {
    // Selects the merge strategy used by apply
    public final int kind;
    public MergeOperator(int kind) {
        this.kind = kind;
    }
    @Override
    public Object apply(Object a, Object b) {
        switch(this.kind) {
            case 0:
                return Streams.ArrayCollector.a(
                        (List<?>) a,
                        (List<?>) b
                );
            case 1:
                // Both operands are unboxed, so a null throws NullPointerException, and overflow
                // wraps: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                return Integer.sum(
                        (Integer) a,
                        (Integer) b
                );
            case 2:
                // Mutates and returns a, with b's text after a's, so "ab" and "cd" give "abcd".
                return ((StringBuilder) a).
                        append((StringBuilder) b);
            case 3:
                return ((StringJoiner) a).merge((StringJoiner) b);
            case 4:
                List l = (List) a;
                List other = (List) b;
                final Set<?> s = EmptySets.Holder.set;
                // Modifies the first list in place, so it must be mutable; b is left as it was.
                l.addAll(other);
                return l;
            default:
                return org.apache.commons.lang3.Streams.ArrayCollector.a(
                        (List<?>) a,
                        (List<?>) b
                );
        }
    }
}
