/*
 * Adapts either a path visitor or a commons-io path filter into a Predicate on paths, chosen by
 * kind. A flag decides whether basic file attributes are read before the check.
 */
package app.fileops.visit;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.file.PathUtils;

public final class VisitPredicate implements Predicate<Path>
{
    /**
     * When false, no attributes are read from disk and the delegate receives the flag instead of
     * attribute data.
     */
    public final boolean readAttributes;
    public final int kind;
    public final Object delegate;

    public VisitPredicate(final Object delegate
        , final boolean readAttributes, final int kind)
    {
        this.kind = kind;
        this.delegate = delegate;
        this.readAttributes = readAttributes;
    }

    @Override public boolean test(final Path path) { switch(kind) {
        // Kind 0 accepts the path only when the visitor returns CONTINUE; with readAttributes
        // false the visitor receives null attributes, so it must not depend on them.
        case 0: { return ((PathVisitor)delegate).accept(path
            , readAttributes ? FileAttributes.readBasicFileAttributes(
                    path, FileAttributes.EMPTY_LINK_OPTION_ARRAY) : null)
                == FileVisitResult.CONTINUE;
        }
        default:
        // Kind 1 and any unlisted kind pass the filter, the flag and the path on together.
        case 1: { return PathUtils.c(
            ((org.apache.commons.io.file.PathFilter)delegate)
                , readAttributes, path);
        }
    }}
}
