/*
 * Decodes the first three bytes of a PRIOS status frame into flags and small numeric fields, all
 * fixed in the constructor. It then turns the set flags into status definitions taken from a
 * status source. The constructor first indexes the source's parallel status definitions by name,
 * then checks the length and reads the bits. getSensorSpecificStates later looks each set flag up
 * in that index. All decoded fields are final, so the getters only return values read once.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.prios;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriosFrameStatus extends SensorStatus {

   /**
    * Each key is looked up in the name index; a key with no matching parallel definition makes
    * HashMap.get return null, and that null is what gets added to the list.
    */
   private static final String PRIOS_LEAKAGE_CURRENTLY = "izar_is_leak";
   private static final String PRIOS_LEAKAGE_PREVIOUSLY = "izar_was_leak";
   private static final String PRIOS_METER_BLOCKED = "izar_blocked";
   private static final String PRIOS_BACKFLOW = "izar_backflow";
   private static final String PRIOS_UNDERFLOW = "izar_underflow";
   private static final String PRIOS_OVERFLOW = "izar_overflow";
   private static final String PRIOS_SENSOR_FRAUD_CURRENTLY = "izar_is_manip_ele";
   private static final String PRIOS_SENSOR_FRAUD_PREVIOUSLY = "izar_was_manip_ele";
   private static final String PRIOS_MECHANICAL_FRAUD_CURRENTLY = "izar_is_manip_mec";
   private static final String PRIOS_MECHANICAL_FRAUD_PREVIOUSLY = "izar_was_manip_mec";
   /**
    * Base unit of the radio interval: the interval is 2 raised to the low nibble of byte 0, times
    * this value.
    */
   private static final int SENDING_INTERVAL = 4;
   private static final Logger LOG = LoggerFactory.getLogger(PriosFrameStatus.class);

   /**
    * Message: To determine the status of the PRIOS Frame at least byte 1, 2 and 3 of the Data Field must be passed.
    */
   private static final String TOO_FEW_BYTES_MESSAGE
      = "To determine the status of the PRIOS Frame at least byte 1, 2 and 3 of the Data Field must be passed.";

   /**
    * Key passed to SensorType.getStatusSource(String), which looks it up in the map keyed by
    * StatusSource.getName().
    */
   public static final String PRIOS_FRAME = "prios_frame";

   private final boolean generalAlarm;
   /**
    * Bits 6 to 4 of byte 0 kept in place, not shifted down, so the value is a multiple of 0x10
    * from 0x00 to 0x70.
    */
   private final byte randomGenerator;
   private final int radioInterval;
   private final boolean leakageCurrently;
   private final boolean leakagePreviously;
   private final boolean meterBlocked;
   /**
    * Low five bits of byte 1, so 0 to 31 half-years.
    */
   private final int residualLifetimeInHalfYears;
   private final boolean backflow;
   private final boolean underflow;
   private final boolean overflow;
   private final boolean submarine;
   private final boolean sensorFraudCurrently;
   private final boolean sensorFraudPreviously;
   private final boolean mechanicalFraudCurrently;
   private final boolean mechanicalFraudPreviously;

   /**
    * Definition name to definition, filled from the parallel list in the constructor; a duplicate
    * name keeps the last one put.
    */
   private final Map<String, StatusDefinition> map = new HashMap<>();

   public PriosFrameStatus(final SensorType sensorType, byte[] status) {
      this(sensorType.getStatusSource(PRIOS_FRAME), status);
   }

   public PriosFrameStatus(final StatusSource statusSource, byte[] status) {
      super(status);
      this.statusSource = statusSource;

      for (StatusDefinition statusDefinition : statusSource.getParallelStatusDefs()) {
         map.put(statusDefinition.getName(), statusDefinition);
      }

      // Three bytes are needed because bytes 0 to 2 are indexed below; a longer array is accepted
      // and its extra bytes are ignored. The message is logged before the exception is thrown.
      if (this.status.length < 3) {
         LOG.error(TOO_FEW_BYTES_MESSAGE);
         throw new IllegalArgumentException(TOO_FEW_BYTES_MESSAGE);
      }

      // Each mask is a byte cast, so (byte) 0x80 is -128; the status byte is sign-extended to int
      // as well, and the AND is non-zero exactly when that bit is set.
      this.generalAlarm = ((this.status[0] & (byte) 0x80) != 0);
      this.randomGenerator = (byte) (this.status[0] & (byte) 0x70);
      // Example: byte 0 = 0x35 gives generalAlarm false, randomGenerator 0x30 and exponent 5, so
      // radioInterval = 32 * 4 = 128.
      this.radioInterval = determineRadioSendingInterval(this.status[0] & 0x0F);

      this.leakageCurrently = ((this.status[1] & (byte) 0x80) != 0);
      this.leakagePreviously = ((this.status[1] & (byte) 0x40) != 0);
      this.meterBlocked = ((this.status[1] & (byte) 0x20) != 0);
      // Example: byte 1 = 0xA7 sets leakageCurrently and meterBlocked and leaves 0x07, which is 7
      // half-years.
      this.residualLifetimeInHalfYears = (this.status[1] & (byte) 0x1F);

      this.backflow = ((this.status[2] & (byte) 0x80) != 0);
      this.underflow = ((this.status[2] & (byte) 0x40) != 0);
      this.overflow = ((this.status[2] & (byte) 0x20) != 0);
      // submarine and generalAlarm are decoded but have no definition lookup in
      // getSensorSpecificStates; they are only exposed through their getters.
      this.submarine = ((this.status[2] & (byte) 0x10) != 0);
      this.sensorFraudCurrently = ((this.status[2] & (byte) 0x08) != 0);
      this.sensorFraudPreviously = ((this.status[2] & (byte) 0x04) != 0);
      this.mechanicalFraudCurrently = ((this.status[2] & (byte) 0x02) != 0);
      this.mechanicalFraudPreviously = ((this.status[2] & (byte) 0x01) != 0);
   }

   /**
    * Each call appends at the end, so the order of calls in getSensorSpecificStates is the order
    * of the returned list.
    */
   private void addStatusDefIf(boolean condition, String statusDefName, List<StatusDefinition> list) {
      if (condition) {
         StatusDefinition statusDefinition = map.get(statusDefName);
         list.add(statusDefinition);
      }
   }

   private static int determineRadioSendingInterval(final int exponent) {
      // The exponent is 0 to 15 here, so results run from 4 to 131072, and the double from
      // Math.pow is exact before the int cast.
      return (int) Math.pow(2, exponent) * SENDING_INTERVAL;
   }

   public int getRadioInterval() {
      return this.radioInterval;
   }

   public byte getRandomGenerator() {
      return this.randomGenerator;
   }

   public int getResidualLifetimeInHalfYears() {
      return this.residualLifetimeInHalfYears;
   }

   @Override
   public List<StatusDefinition> getSensorSpecificStates() {
      // A fresh list on each call; it is empty when none of the ten flags are set.
      final List<StatusDefinition> statusDefs = new ArrayList<>();

      addStatusDefIf(this.leakageCurrently, PRIOS_LEAKAGE_CURRENTLY, statusDefs);
      addStatusDefIf(this.leakagePreviously, PRIOS_LEAKAGE_PREVIOUSLY, statusDefs);
      addStatusDefIf(this.meterBlocked, PRIOS_METER_BLOCKED, statusDefs);
      addStatusDefIf(this.backflow, PRIOS_BACKFLOW, statusDefs);
      addStatusDefIf(this.underflow, PRIOS_UNDERFLOW, statusDefs);
      addStatusDefIf(this.overflow, PRIOS_OVERFLOW, statusDefs);
      addStatusDefIf(this.sensorFraudCurrently, PRIOS_SENSOR_FRAUD_CURRENTLY, statusDefs);
      addStatusDefIf(this.sensorFraudPreviously, PRIOS_SENSOR_FRAUD_PREVIOUSLY, statusDefs);
      addStatusDefIf(this.mechanicalFraudCurrently, PRIOS_MECHANICAL_FRAUD_CURRENTLY, statusDefs);
      addStatusDefIf(this.mechanicalFraudPreviously, PRIOS_MECHANICAL_FRAUD_PREVIOUSLY, statusDefs);

      return statusDefs;
   }

   public boolean isBackflow() {
      return this.backflow;
   }

   public boolean isGeneralAlarm() {
      return this.generalAlarm;
   }

   public boolean isLeakageCurrently() {
      return this.leakageCurrently;
   }

   public boolean isLeakagePreviously() {
      return this.leakagePreviously;
   }

   public boolean isMechanicalFraudCurrently() {
      return this.mechanicalFraudCurrently;
   }

   public boolean isMechanicalFraudPreviously() {
      return this.mechanicalFraudPreviously;
   }

   public boolean isMeterBlocked() {
      return this.meterBlocked;
   }

   public boolean isOverflow() {
      return this.overflow;
   }

   public boolean isSensorFraudCurrently() {
      return this.sensorFraudCurrently;
   }

   public boolean isSensorFraudPreviously() {
      return this.sensorFraudPreviously;
   }

   public boolean isSubmarine() {
      return this.submarine;
   }

   public boolean isUnderflow() {
      return this.underflow;
   }
}
