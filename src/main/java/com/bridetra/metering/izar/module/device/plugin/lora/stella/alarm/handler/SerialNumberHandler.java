/*
 * Moves a four-byte meter serial number out of the manufacturer-specific value and files it under
 * a time point stamped from the alarm frame. It implements AlarmHandler directly rather than
 * extending AbstractAlarmHandler, because the new measurement goes into a different Measurement
 * (the time point) than the one it is removed from. The hex text becomes an OSNUMBER string
 * measurement, and the time stamp comes from bytes 8 to 10 of an 11-byte alarm frame.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.MiuMetaDataProvider;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.registry.MiuDeviceStateRecorder;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

public final class SerialNumberHandler implements AlarmHandler {

   @Override
   public final void apply(AbstractReadingData<? extends AbstractFrameDescLora, ISemanticValue> reading, MiuMetaDataProvider metaDataProvider, MeasurementSource measurementSource) {
      for (Measurement<ISemanticValue> measurement : reading.getMeasurements(measurementSource)) {
         AbstractMeasurementData<ISemanticValue> manufacturerMeasurement = measurement.getMeasurement(
               new SemanticValueMBus(SemanticValueMBus.EnumDescription.MANUFACTURER_SPECIFIC).getUid());
         if(manufacturerMeasurement instanceof MeasurementString) {
            String hexValue = ((MeasurementString<?>) manufacturerMeasurement).getValue();
            if(hexValue != null && !hexValue.isEmpty()) {
               HexString t1Hex = new HexString(hexValue);
               byte[] t1Bytes = t1Hex.getByteArray();
               // Any other byte count leaves the reading untouched.
               if(t1Bytes.length == 4) {
                  int t1End = 4;
                  byte[] serialBytes = new byte[t1End];

                  for(int index = 0; index < t1End; ++index) {
                     serialBytes[index] = t1Bytes[index];
                  }

                  // The text is compared against "FFFFFFFF" below, so any change to how it is
                  // formatted affects that check.
                  String hex = (new HexString(serialBytes)).getTypeC().toString();
                  SemanticValueMBus serialSemantic = new SemanticValueMBus(SemanticValueMBus.EnumDescription.OSNUMBER);
                  AbstractMeasurementData newMeasurement = new MeasurementString<>(hex, serialSemantic);
                  // An all-0xFF serial is still added, only flagged invalid.
                  if("FFFFFFFF".equals(hex)) {
                     newMeasurement.setValidValue(false);
                  }

                  RawMessage rawMsg = reading.getRawMessage();
                  byte[] rawFrame;
                  // The handler checks the frame type and length itself rather than relying on its
                  // caller; any other frame, or one not exactly 11 bytes long, yields an empty
                  // array and so no time stamp.
                  if(MiuDeviceStateRecorder.isAlarmFrame(rawMsg) && rawMsg.getRawFrame() != null && rawMsg.getRawFrame().length == 11) {
                     rawFrame = rawMsg.getRawFrame();
                  } else {
                     rawFrame = new byte[0];
                  }

                  // the last three bytes of an alarm frame hold its time stamp
                  int[] t2Data;
                  if(rawFrame != null && rawFrame.length == 11) {
                     // The bytes are widened to int with their sign, so 0xF0 becomes -16; the cast
                     // back to byte where the field length is read restores the original bits.
                     t2Data = new int[]{rawFrame[8], rawFrame[9], rawFrame[10]};
                  } else {
                     t2Data = new int[0];
                  }

                  // The serial is moved only when a time stamp exists; without one the new
                  // measurement is discarded and the manufacturer value stays where it was.
                  if(t2Data.length == 3) {
                     // The field length for the time point is derived from the first time-stamp
                     // byte.
                     Measurement<ISemanticValue> timeMeasurement = reading.getOrCreateTimePoint(1,
                           TelegramDecoder.getFieldLength((byte)t2Data[0]), false);
                     timeMeasurement.setTimePoint(TelegramDecoder.decodeDateTime(reading, t2Data, 0, 0));
                     measurement.removeMeasurement(manufacturerMeasurement);
                     timeMeasurement.addMeasurement(newMeasurement);
                  }
               }
            }
         }
      }
   }
}
