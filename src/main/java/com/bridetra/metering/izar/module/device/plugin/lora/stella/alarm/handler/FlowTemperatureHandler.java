/*
 * Decodes a four-byte flow temperature alarm value, passed through TelegramDecoder.signExtend with
 * width 2, into a quantity whose unit and index come from the metadata provider's minimum medium
 * temperature entry for the measurement source.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ILoraMetaDataProvider;

public final class FlowTemperatureHandler extends AbstractAlarmHandler {
   @Override
   public final AbstractMeasurementData<ISemanticValue> createMeasurement(MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource, byte[] value) {
      int temperature = decodeLittleEndianInt(value);
      if(temperature != -1) {
         int signedTemperature = TelegramDecoder.signExtend(temperature, 2);
         ILoraMetaDataProvider.UnitInfo unit = metaDataProvider.getUnit(measurementSource.getUid(), ILoraMetaDataProvider.Dimension.MIN_MEDIUM_TEMPERATURE);
         // Without unit information no measurement can be built, so null is returned and the
         // manufacturer value stays in the reading.
         if(unit == null) {
            return null;
         }

         AbstractMeasurementData measurement = new MeasurementQuantity<>(signedTemperature, unit.getIndex(), unit.getUnit());
         measurement.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE));
         // The measurement is returned even when this check fails; a failed check only flags the
         // value as invalid, it does not drop it.
         measurement.setValidValue(TelegramDecoder.isNotInvalidValue(signedTemperature, 2, true));
         return measurement;
      } else {
         return null;
      }
   }
}
