/*
 * Binds a PhotoDao and a selector into a one-argument Kotlin function that deletes a photo by id,
 * either as a lingering photo or as an unuploaded one.
 */
package com.norvezo.common.model.dao;

import kotlin.jvm.functions.Function1;

public final class PhotoDaoIdFunction implements Function1 {
    public final int selector;
    public final PhotoDao dao;

    public PhotoDaoIdFunction(PhotoDao photoDao, int selector) {
        this.selector = selector;
        this.dao = photoDao;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // The argument must be a non-null Long; anything else fails on the cast or on unboxing.
        Long l = (Long) obj;
        switch (i) {
            case 0:
                return PhotoDao.deleteLingeringPhotoById(this.dao, l.longValue());
            default:
                return PhotoDao.deleteUnuploadedPhotoById(this.dao, l.longValue());
        }
    }
}
