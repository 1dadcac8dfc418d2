/*
 * Runs one of five two-argument bodies picked by kind, each built around the wrapped content
 * function. Kind 0 asks content for a list, checks every non-null element with a
 * SaveabilityChecker, and returns a copy. Kind 4 compares two lists through listEqualsWith. Kinds
 * 1, 2, 3 and the default are composable bodies: each takes a Composer and a changed-flags int,
 * skips its group when shouldExecute declines, and otherwise wraps its work in optional trace
 * events. Kind 1 builds a kind-2 instance around the same content and hands it to the app theme.
 */
package app.ui.lambdas2;

import app.ui.theme.ThemeKt;

import com.norvezo.common.utils.ContentEqualsUtils;
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import functions.SuspendFunction2;

/**
 * Two-argument lambdas merged into one class; {@code kind} selects which body runs.
 */
public final class DispatchingLambda2 implements SuspendFunction2 {

    public final int kind;
    /**
     * Shared by every kind; it acts as a list producer, a composable body or an argument to
     * listEqualsWith depending on kind.
     */
    public final SuspendFunction2 content;

    public DispatchingLambda2(int kind, SuspendFunction2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                SaveabilityChecker checker = (SaveabilityChecker) first;
                // The result must be a List; any other type throws ClassCastException.
                List items = (List) this.content.invoke(checker, second);
                Collection collection = (Collection) items;
                int size = collection.size();
                for (int i = 0; i < size; i++) {
                    Object item = items.get(i);
                    // Null elements are never checked, and the first unsaveable element stops the
                    // loop; a bad element at position 2 gives "item at index 2 can't be saved:
                    // ...".
                    if (item != null && !checker.canBeSaved(item)) {
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
                    }
                }
                // An empty list yields null instead of an empty copy; a non-empty one is copied
                // into a new ArrayList.
                return !collection.isEmpty() ? new ArrayList<>(collection) : null;
            }
            case 1:
                androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer) first;
                int intValue = (Integer) second;
                // The first argument is false only when the low two bits equal 2, so changed
                // values 2 or 6 allow skipping, while 0, 1 or 3 force execution.
                if (compose.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1933660146, intValue, -1, "com.example.ui.theme.CoreUiTheme.<anonymous> (Theme.kt:29)");
                    }
                    // The key 1640817383 is the same one kind 2 traces, and the new kind-2
                    // instance shares this content.
                    ThemeKt.ReaderAppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1640817383, true, new DispatchingLambda2(2, this.content), compose, 54), compose, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the group's previously composed output in place.
                    compose.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer compose2 = (androidx.compose.runtime.Composer) first;
                int intValue2 = (Integer) second;
                if (compose2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1640817383, intValue2, -1, "com.example.ui.theme.CoreUiTheme.<anonymous>.<anonymous> (Theme.kt:30)");
                    }
                    // Content is invoked with changed flags of 0 regardless of the incoming value.
                    this.content.invoke(compose2, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    compose2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer compose3 = (androidx.compose.runtime.Composer) first;
                int intValue3 = (Integer) second;
                if (compose3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(891995749, intValue3, -1, "com.example.ui.theme.CoreUiSurface.<anonymous>.<anonymous> (Theme.kt:42)");
                    }
                    this.content.invoke(compose3, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    compose3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // Both arguments are cast to List, so passing anything else throws
                // ClassCastException.
                return ContentEqualsUtils.listEqualsWith(this.content, (List) first, (List) second);
            default:
                androidx.compose.runtime.Composer compose4 = (androidx.compose.runtime.Composer) first;
                int intValue4 = (Integer) second;
                if (compose4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(72479951, intValue4, -1, "com.example.reader.ui.compose.filters.FilteredMetersScaffoldScope.AppBar.<anonymous>.<anonymous> (FilteredMeterScaffoldScope.kt:97)");
                    }
                    // The content function is forwarded to filteredMetersTitle, with 48 as its
                    // changed flags.
                    FilteredMetersScaffoldScope.INSTANCE.filteredMetersTitle(compose4, 48, this.content);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    compose4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
