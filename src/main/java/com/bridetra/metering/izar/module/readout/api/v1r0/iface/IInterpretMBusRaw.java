package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Interprets only the payload, without a head, and writes the results into the given readingData
 * instead of returning them.
 */
public interface IInterpretMBusRaw {

    /**
     * Interpret raw data without head, just data (Payload/VDB)
     * 
     * @param rawData raw data (without HEAD)
     * @param readingData reading data that receives the interpreted data
     */
    <T extends AbstractFrameDesc> void interpretRawVdbData(byte[] rawData,
            AbstractReadingData<T, ISemanticValue> readingData);

}
