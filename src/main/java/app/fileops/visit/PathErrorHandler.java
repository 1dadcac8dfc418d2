/*
 * Routes a failed file visit to one of two static handlers in PathErrorHandlers, chosen by kind.
 * The owning PathErrorHandlers instance is passed along with the path and the IOException.
 */
package app.fileops.visit;

import function.ThrowingBiFunction;

import java.io.IOException;
import java.nio.file.Path;

public final class PathErrorHandler implements ThrowingBiFunction
{
    public final int kind;
    public final PathErrorHandlers owner;

    public PathErrorHandler(final PathErrorHandlers owner, final int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Object apply(
            final Object file, final Object exc)
    { switch(kind) {
        case 0: return PathErrorHandlers.onVisitFileFailed(
            owner, (Path)file, (IOException)exc);
        // Any kind other than 0 takes the fallback handler. Both branches throw ClassCastException
        // when given non-null arguments that are not a Path and an IOException.
        default: return PathErrorHandlers.onVisitFileFailedFallback(
            owner, (Path)file, (IOException)exc);
    }
    }
}
