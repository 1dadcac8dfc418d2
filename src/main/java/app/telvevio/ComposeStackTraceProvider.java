/*
 * Wraps another stack trace source so a trace also includes the slot reader's current position,
 * built from its parent group. Source-information support is taken from the delegate.
 */
package app.telvevio;

import androidx.compose.runtime.composer.linkbuffer.v_2;
import androidx.compose.runtime.composer.linkbuffer.x_2;
import androidx.compose.runtime.tooling.d_2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import w0.S_2;

public final class ComposeStackTraceProvider implements S_2 {
    public final S_2 delegate;
    public final v_2 slots;

    public ComposeStackTraceProvider(S_2 delegate, v_2 slots) {
        this.delegate = delegate;
        this.slots = slots;
    }

    // Prepends the trace of the reader's current group to the delegate's trace
    @Override // w0.S_2
    public List<d_2> buildStackTrace(Integer num) {
        // The delegate is always called with null. The num argument is used only for the reader's
        // own frames.
        List<d_2> listBuildStackTrace = this.delegate.buildStackTrace(null);
        v_2 reader = this.slots;
        int parentGroup = reader.getParentGroup();
        // A negative parent group adds nothing, and the delegate's list is returned as it is.
        return parentGroup < 0 ? listBuildStackTrace : CollectionsKt.plus((Collection) x_2.buildTrace(reader, num, parentGroup), (Iterable) listBuildStackTrace);
    }

    @Override // w0.S_2
    public boolean getSourceInformationEnabled() {
        return this.delegate.getSourceInformationEnabled();
    }
}
