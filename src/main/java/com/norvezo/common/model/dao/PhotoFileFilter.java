/*
 * Adapts two PhotoDao checks to java.io.FilenameFilter: caseId 0 casts source to a String prefix
 * for isPhotoFileWithPrefix, and any other caseId casts source to a PhotoDao for
 * isUnlinkedPhotoFile.
 */
package com.norvezo.common.model.dao;

import java.io.File;
import java.io.FilenameFilter;

public final class PhotoFileFilter implements FilenameFilter {
    public final int caseId;
    public final Object source;

    public PhotoFileFilter(Object obj, int caseId) {
        this.caseId = caseId;
        this.source = obj;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.caseId) {
            case 0:
                return PhotoDao.isPhotoFileWithPrefix((String) this.source, file, str);
            default:
                return PhotoDao.isUnlinkedPhotoFile((PhotoDao) this.source, file, str);
        }
    }
}
