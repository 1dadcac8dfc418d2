/*
 * Removes one trailing file-system separator from a path's last name element and returns the path
 * unchanged when there is none.
 */
package app.fileops.visit;

import java.nio.file.Path;
import java.util.function.UnaryOperator;

public final class TrailingSeparatorStripper implements UnaryOperator<Path>
{
    @Override public Path apply(final Path path)
    {
        final String sep = path.getFileSystem().getSeparator()
            , name = FileAttributes.getFileNameString(path);

        // Exactly one character is dropped, so a last name "logs/" becomes "logs", resolved as a
        // sibling so the parent part is kept; a null name returns the input path.
        return name != null && name.endsWith(sep)
            ? path.resolveSibling(name.substring(0, name.length() - 1))
            : path;
    }
}
