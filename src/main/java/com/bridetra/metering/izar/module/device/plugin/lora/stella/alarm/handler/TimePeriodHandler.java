/*
 * Decodes a four-byte alarm value as a time period in seconds, with a fixed index of 0 and the
 * generic time period semantic.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValue;

import tec.uom.se.unit.Units;

public final class TimePeriodHandler extends AbstractAlarmHandler {
   @Override
   public final AbstractMeasurementData<ISemanticValue> createMeasurement(MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource, byte[] value) {
      int unscaled = decodeLittleEndianInt(value);
      if(unscaled != -1) {
         // Widening to long keeps the sign, so {0xFE, 0xFF, 0xFF, 0xFF} becomes -2 seconds rather
         // than a large positive count.
         AbstractMeasurementData measurement = new MeasurementQuantity<>((long)unscaled, 0, Units.SECOND);
         measurement.setSemantic(new SemanticValue(SemanticValue.EnumDescription.TIME_PERIOD));
         // The validity check receives the array length (4 here) along with the value; a failed
         // check flags the measurement but still returns it.
         measurement.setValidValue(TelegramDecoder.isValidLongValue(value.length, (long)unscaled));
         return measurement;
      } else {
         return null;
      }
   }
}
