/*
 * Decodes a four-byte ambient temperature alarm value into a Fahrenheit quantity tagged with the
 * ambient temperature semantic.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

public final class AmbientTemperatureHandler extends AbstractAlarmHandler {
   @Override
   public final AbstractMeasurementData<ISemanticValue> createMeasurement(MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource, byte[] value) {
      int temperature = decodeLittleEndianInt(value);
      // -1 from decodeLittleEndianInt covers both a wrong-length array and four 0xFF bytes; either
      // way null is returned and the caller keeps the raw value.
      if(temperature != -1) {
         int signedTemperature = TelegramDecoder.signExtend(temperature, 2);
         // The unit and the second argument (0) are fixed here instead of coming from the metadata
         // provider, and no validity flag is set, unlike the flow temperature handler.
         AbstractMeasurementData measurement = new MeasurementQuantity<>(signedTemperature, 0, AdvUnits.FAHRENHEIT);
         measurement.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.TEMPERATURE_AMBIENT));
         return measurement;
      } else {
         return null;
      }
   }
}
