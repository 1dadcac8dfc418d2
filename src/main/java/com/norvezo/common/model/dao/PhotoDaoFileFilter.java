/*
 * A FilenameFilter that sends each directory entry to one of two PhotoDao JPEG checks, chosen by
 * the selector.
 */
package com.norvezo.common.model.dao;

import java.io.File;
import java.io.FilenameFilter;

public final class PhotoDaoFileFilter implements FilenameFilter {
    public final int selector;
    /**
     * Must be a String for selector 0 and a PhotoDao otherwise, or accept throws
     * ClassCastException.
     */
    public final Object target;

    public PhotoDaoFileFilter(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final boolean accept(File file, String str) {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return PhotoDao.isPrefixedJpegFile((String) obj, file, str);
            default:
                return PhotoDao.isExternalJpegFile((PhotoDao) obj, file, str);
        }
    }
}
