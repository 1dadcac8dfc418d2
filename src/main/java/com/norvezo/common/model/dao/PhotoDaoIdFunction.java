package com.norvezo.common.model.dao;

import callbacks.SemanticsBlock;

public final class PhotoDaoIdFunction implements SemanticsBlock {
    public final int selector;
    public final PhotoDao dao;

    public PhotoDaoIdFunction(PhotoDao photoDao, int selector) {
        this.selector = selector;
        this.dao = photoDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // The input must be a Long; null throws NullPointerException when unboxed. Selector 0
        // deletes a lingering photo, any other an unuploaded one.
        Long l = (Long) obj;
        switch (i) {
            case 0:
                return PhotoDao.deleteLingeringPhotoById(this.dao, l.longValue());
            default:
                return PhotoDao.deleteUnuploadedPhotoById(this.dao, l.longValue());
        }
    }
}
