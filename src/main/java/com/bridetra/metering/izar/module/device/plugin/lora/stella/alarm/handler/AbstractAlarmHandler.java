/*
 * Base for alarm handlers that turn a four-byte manufacturer-specific value into a typed
 * measurement. apply walks each measurement of the given source and takes the hex string stored
 * under the manufacturer-specific semantic uid. It converts that string to bytes and, only when
 * exactly four bytes result, asks the subclass's createMeasurement for a replacement. Subclasses
 * supply just that decoding step; apply is final, so the lookup, length check and swap stay the
 * same for all of them.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

public abstract class AbstractAlarmHandler implements AlarmHandler {
   private static String manufacturerUid;

   /**
    * Called by apply with exactly four bytes; returning null leaves the original manufacturer
    * value in place.
    */
   public abstract AbstractMeasurementData<ISemanticValue> createMeasurement(MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource, byte[] value);

   // replaces a 4-byte manufacturer specific value by the decoded measurement
   @Override
   public final void apply(AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> reading, MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource) {

      for (Measurement<ISemanticValue> measurement : reading.getMeasurements(measurementSource)) {
         AbstractMeasurementData<ISemanticValue> manufacturerMeasurement = measurement.getMeasurement(manufacturerUid);
         if (manufacturerMeasurement != null) {
            byte[] valueBytes = new byte[0];
            byte[] hexValueBytes;
            // A manufacturer value that is not a string, or a null or empty string, ends up as an
            // empty array and is skipped.
            if (manufacturerMeasurement instanceof MeasurementString) {
               String hexString = ((MeasurementString<?>) manufacturerMeasurement).getValue();
               hexValueBytes = hexString != null && !hexString.isEmpty() ? (new HexString(hexString)).getByteArray() : new byte[0];
            } else {
               hexValueBytes = valueBytes;
            }

            valueBytes = hexValueBytes;
            // Any length other than four, such as a three- or five-byte hex string, is discarded
            // here.
            if (hexValueBytes.length != 4) {
               valueBytes = new byte[0];
            }

            hexValueBytes = valueBytes;
            if (valueBytes.length > 0) {
               AbstractMeasurementData<ISemanticValue> newMeasurement = this.createMeasurement(metaDataProvider, measurementSource, hexValueBytes);
               if (newMeasurement != null) {
                  // Removal happens only after a successful decode, so a failed decode never loses
                  // the raw value.
                  measurement.removeMeasurement(manufacturerMeasurement);
                  measurement.addMeasurement(newMeasurement);
               }
            }
         }
      }

   }

   /**
    * Reads four bytes low byte first: {0x10, 0x27, 0x00, 0x00} gives 0x2710 = 10000 and {0xFE,
    * 0xFF, 0xFF, 0xFF} gives -2. A null or non-four-byte array returns -1, which is also what four
    * 0xFF bytes decode to, so callers that test for -1 skip both cases.
    */
   public static int decodeLittleEndianInt(byte[] data) {
      if (data != null && data.length == 4) {
         int result = data[0] & 255;
         int nextByte = data[1];
         result |= (nextByte & 255) << 8;
         result |= (data[2] & 255) << 16;
         nextByte = data[3];
         return result | (nextByte & 255) << 24;
      } else {
         return -1;
      }
   }

   static {
      manufacturerUid = (new SemanticValueMBus(SemanticValueMBus.EnumDescription.MANUFACTURER_SPECIFIC)).getUid();
   }
}
