/*
 * Groups measurement data under one date, pairing a measurement date with its list of data values,
 * both typed on semantic values.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

public interface IMeasurementEntry {
   MeasurementDate<ISemanticValue> getDate();

   /**
    * Each value shares the date returned by getDate.
    */
   List<AbstractMeasurementData<ISemanticValue>> getValues();
}
