/*
 * BiConsumer that adds its second argument to its first, choosing the container type by kind.
 */
package app.stream;

import java.util.List;
import java.util.function.BiConsumer;

public final class ElementAppender implements BiConsumer {

    public final int kind;

    public ElementAppender(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (kind) {
            case 0 -> ((StringBuilder) first).append(second);
            // Any kind other than 0 lands here, so first must then be a List.
            default -> ((List) first).add(second);
        }
    }
}
