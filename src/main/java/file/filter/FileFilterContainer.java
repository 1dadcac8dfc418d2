/*
 * Contract for holding combined filters: add or remove one, read the list, or replace it whole.
 */
package file.filter;

import java.util.List;

public interface FileFilterContainer {
    void addFileFilter(CombinedFileFilter combinedFileFilter);

    List<CombinedFileFilter> getFileFilters();

    boolean removeFileFilter(CombinedFileFilter combinedFileFilter);

    void setFileFilters(List<CombinedFileFilter> list);
}
