/*
 * Decodes a max flow rate alarm value from the low three bytes of the four-byte input, ignoring
 * the fourth. The unit, index and semantic of the resulting quantity all come from the metadata
 * provider's max flow rate entry.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ILoraMetaDataProvider;

public final class MaxFlowRateHandler extends AbstractAlarmHandler {
   @Override
   public final AbstractMeasurementData<ISemanticValue> createMeasurement(MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource, byte[] value) {
      // Checks the length itself instead of calling decodeLittleEndianInt, so four 0xFF bytes
      // still produce a measurement here.
      if(value != null && value.length == 4) {
         // only the lower three bytes hold the flow rate
         int raw = value[0] & 255;
         byte nextByte = value[1];
         // Example: {0x01, 0x02, 0x03, 0xAA} gives raw 0x030201 = 197121; the 0xAA byte never
         // enters the value.
         raw |= (nextByte & 255) << 8;
         raw |= (value[2] & 255) << 16;
         int unscaled = TelegramDecoder.signExtend(raw, 3);
         ILoraMetaDataProvider.UnitInfo unit = metaDataProvider.getUnit(measurementSource.getUid(), ILoraMetaDataProvider.Dimension.MAX_FLOW_RATE);
         if(unit != null) {
            AbstractMeasurementData measurement = new MeasurementQuantity<>(Integer.valueOf(unscaled), unit.getIndex(), unit.getUnit());
            ISemanticValue semantic = unit.getSemanticValue();
            // Unlike the other handlers, the semantic is whatever the unit info carries, not a
            // fixed one.
            measurement.setSemantic(semantic);
            measurement.setValidValue(TelegramDecoder.isValidLongValue(value.length, (long)unscaled));
            return measurement;
         }
      }

      return null;
   }
}
