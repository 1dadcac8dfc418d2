package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.IzarActionAcknowledge;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;

import java.io.IOException;

/**
 * Root callback of one stream. T flows unchanged into every parser it hands out.
 */
public interface IDataStreamCallback<T extends IzarDataContext> {




    /**
     * the returned IDataStreamCallback will be responsible for handling the data stream
     */
    IDataStreamCallback<T>              onHytertiaryData(T dataContext, IzarDataPackageInfo sender, EnumDataSecurityLevel securityLevel);

    /**
     * called for a payload of unknown type
     */
    void onHytertiaryUnknownPayload(T dataContext, IzarDataPackageInfo sender);





    /**
     * technical acknowledge
     */
    void onHytertiaryAcknowledge(T dataContext, IzarDataPackageInfo sender, IzarActionAcknowledge ack);


    /**
     * called ONCE in the hytertiary byte streams life
     */
    void onHytertiaryStart(T dataContext);


    /**
     * get notified if the top level call ends
     */
    void onHytertiaryStop(T dataContext, IzarDataPackageInfo sender);
    
    /**
     * Stream-level failure; no package header is passed, unlike the other callbacks.
     */
    void onHytertiaryFatalError(T dataContext, IOException e);



    T getContext();


    /**
     * One factory per parser kind, each given the current package header so the choice can depend
     * on sender or content type.
     */
    TourParser<T> getTourParser(T dataContext, IzarDataPackageInfo packageInfo);
    DeviceDataParser<T> getDeviceDataParser(T dataContext, IzarDataPackageInfo packageInfo);
    ExtraDataParser<T> getExtraDataParser(T dataContext, IzarDataPackageInfo packageInfo);
    TwoWayDataParser<T> getTwoWayParser(T dataContext, IzarDataPackageInfo packageInfo);
    MeterDataParser<T> getMeterDataParser(T dataContext, IzarDataPackageInfo packageInfo);
    FullPackageParser<T> getFullPackageParser(T dataContext, IzarDataPackageInfo packageInfo);
}
