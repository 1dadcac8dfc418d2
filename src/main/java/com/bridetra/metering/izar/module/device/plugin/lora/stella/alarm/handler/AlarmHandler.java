/*
 * Contract for turning alarm data inside a LoRa reading into measurements: apply changes the given
 * reading in place for one measurement source and returns nothing, so its results are visible only
 * through the reading.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

public interface AlarmHandler {
   void apply(AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> reading, MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource);
}
