/*
 * One type for both java.io filter callbacks, so one object serves both listing styles.
 */
package file.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public interface CombinedFileFilter extends FileFilter, FilenameFilter {
    @Override
    boolean accept(File file);

    @Override
    boolean accept(File file, String name);
}
