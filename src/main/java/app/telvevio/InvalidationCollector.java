/*
 * Acts as the owner of recompose scopes that moved out with released movable content. Each
 * invalidation goes first to the original composition. If that ignores it, the scope and value are
 * appended to the movable content state and SCHEDULED is returned. The release and read callbacks
 * do nothing.
 */
package app.telvevio;

import androidx.compose.runtime.D1_2;
import androidx.compose.runtime.F1_2;
import androidx.compose.runtime.InvalidationResult;
import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.Y1_2;

import java.util.Collection;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class InvalidationCollector implements F1_2 {
    public final androidx.compose.runtime.M_2 parent;
    public final V0_2 state;

    public InvalidationCollector(androidx.compose.runtime.M_2 composition, V0_2 movableState) {
        this.parent = composition;
        this.state = movableState;
    }

    @Override
    public void recomposeScopeReleased(D1_2 scope) {
    }

    // Invalidations the parent ignores are recorded on the released movable content state
    @Override // androidx.compose.runtime.F1_2
    public InvalidationResult invalidate(D1_2 scope, Object obj) {
        androidx.compose.runtime.M_2 composition = this.parent;
        // A composition that is not an F1_2, or that returns null, counts as having ignored the
        // invalidation.
        InvalidationResult invalidationResult = composition instanceof F1_2 ? ((F1_2) composition).invalidate(scope, obj) : null;
        if (invalidationResult == null) {
            invalidationResult = InvalidationResult.IGNORED;
        }
        if (invalidationResult == InvalidationResult.IGNORED) {
            V0_2 movableState = this.state;
            List invalidations$runtime = movableState.getInvalidations$runtime();
            Object value = obj;
            if (obj == null) {
                // Null values are stored as Y1_2.INSTANCE, so no recorded pair holds null.
                value = Y1_2.INSTANCE;
            }
            // plus returns a new list that replaces the old one. Repeated invalidations of one
            // scope add repeated pairs rather than being merged.
            movableState.setInvalidations$runtime(CollectionsKt.plus((Collection) invalidations$runtime, TuplesKt.to(scope, value)));
            return InvalidationResult.SCHEDULED;
        }
        return invalidationResult;
    }

    @Override
    public void recordReadOf(Object obj) {
    }
}
