/*
 * Lets an Enumeration be traversed as an ORDERED Spliterator of unknown size. Both traversal
 * methods pull from the same enumeration, so the elements can be walked only once.
 */
package app.stream;

import java.util.Enumeration;
import java.util.Objects;
import java.util.Spliterators;
import java.util.function.Consumer;

public final class EnumerationSpliterator extends Spliterators.AbstractSpliterator {

    public final Enumeration enumeration;
        public EnumerationSpliterator(Enumeration enumeration) {
            // Long.MAX_VALUE is the estimate a Spliterator uses when the size is unknown.
            super(Long.MAX_VALUE, ORDERED);
            // A null enumeration throws NullPointerException with the message "enumeration".
            Objects.requireNonNull(enumeration, "enumeration");
            this.enumeration = enumeration;
        }


    @Override
    public void forEachRemaining(Consumer action) {
        while (enumeration.hasMoreElements())
            action.accept(enumeration.nextElement());
    }


    @Override
    public boolean tryAdvance(Consumer action) {
        if (enumeration.hasMoreElements()) {
            action.accept(enumeration.nextElement());
            return true;
        }
        else
            return false;
    }
}
