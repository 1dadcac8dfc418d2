/*
 * Decodes a four-byte alarm value as a volume whose unit and index come from the metadata
 * provider's INDEX entry for the measurement source. The quantity is tagged as an instantaneous
 * volume with negative accumulation.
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

public final class VolumeHandler extends AbstractAlarmHandler {
   @Override
   public final AbstractMeasurementData<ISemanticValue> createMeasurement(MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource, byte[] value) {
      int unscaled = decodeLittleEndianInt(value);
      if(unscaled != -1) {
         // No unit information for the source means null, so the caller keeps the manufacturer
         // value.
         ILoraMetaDataProvider.UnitInfo unit = metaDataProvider.getUnit(measurementSource.getUid(), ILoraMetaDataProvider.Dimension.INDEX);
         if(unit != null) {
            // Example: {0x10, 0x27, 0x00, 0x00} becomes 10000L, interpreted through whatever index
            // and unit the provider returned.
            AbstractMeasurementData measurement = new MeasurementQuantity<>((long)unscaled, unit.getIndex(), unit.getUnit());
            measurement.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.VOLUME, SemanticValueMBus.EnumFunctionField.INSTANT, 0, 0, SemanticValueMBus.EnumDescriptionExt.ACCUMULATION_NEGATIV));
            // This only flags the value; a failed check still returns the measurement.
            measurement.setValidValue(TelegramDecoder.isValidLongValue(value.length, (long)unscaled));
            return measurement;
         }
      }

      return null;
   }
}
