package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTour;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourPoint;

/**
 * Only tour begin returns a CallbackResult; point and end callbacks have no return value to report
 * failure.
 */
public interface TourParser<T extends IzarDataContext> extends Parser<T> {

    /**
     * invoke here any action that should occur once a tour has been started
     */
    CallbackResult onHyTertiaryTourBegin(T dataContext, IzarDataPackageInfo sender, IzarTour tour);

    /**
     * will be called for every metering point of the tour
     */
    void onHytertiaryTourMeteringPoint(T dataContext, IzarDataPackageInfo sender, IzarTourPoint point);

    /**
     * will be called at the end of a tour
     * @param iReceivedMeteringPoints number of received metering points
     */
    void onHyTertiaryTourEnd(T dataContext, IzarDataPackageInfo sender ,IzarTour tour, int iReceivedMeteringPoints);

    /**
     * Raw legacy tour bytes, not decoded into IzarTour or IzarTourPoint.
     */
    void onHytertiaryLegacyTourBytes(T dataContext, IzarDataPackageInfo sender, byte[] legacyTourBytes);
}
