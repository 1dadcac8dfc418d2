package com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.List;

/**
 * Callable that formats a FrameDesc and provides its DIB/VIB information.
 */
public interface IFormatFrameCallable extends IInterpretCallable {

    /**
     * maps the FrameDesc to a RawMessage
     */
    <T extends AbstractFrameDescMBus> RawMessage getFormatFrame(T frameDesc);

    /**
     * Provides the DIB/VIB information of the records of the given FrameDesc
     * 
     * @param frameDesc the FrameDesc
     * @return DIB VIB list of the given FrameDesc
     */
    <T extends AbstractFrameDescMBus> List<IDibVib> getDibVib(T frameDesc);

}
