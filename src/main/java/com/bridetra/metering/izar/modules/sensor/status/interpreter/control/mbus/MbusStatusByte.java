/*
 * Splits one M-Bus status byte into its parts. The two low bits select a status field, and bits 2,
 * 3 and 4 give the power-low, permanent-error and temporary-error flags. The byte is also stored
 * as a one-element array in the parent. That lets the inherited interpretation use the M-Bus
 * status byte source of the given sensor type, or of the "undef" sensor type when none is given.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusMappingsReader;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

/**
 * Fixed structure M-Bus status byte. It represents the global status of the device.
 * 
 * <pre>
 * [----4----|----3----|----2----|---1..0---]
 * Temporary | Permanent | Power Low | Application
 *   Error   |   Error   |           | status bits
 * </pre>
 */
public class MbusStatusByte extends SensorStatus {

  /**
   * Looked up once when the class is initialised and used as the fallback sensor type when a
   * caller passes null.
   */
  public static final SensorType STANDARD_CONFORM_SENSOR = StatusMappingsReader
      .getSensorTypesAsMapV2R0().get("undef");
  private final StatusField statusField;
  private final boolean powerLow;
  private final boolean permanentError;
  private final boolean temporaryError;

  /**
   * Default constructor.
   *
   * @param statusByte The M-Bus status byte
   */
  public MbusStatusByte(byte statusByte) {
    super(new byte[] { statusByte });
    // Masking to two bits leaves only values 0 to 3, and each matches one constant, so this lookup
    // cannot yield null. For example, 0x16 & 0x03 = 2 gives ANY_APPLICATION_ERROR, and 0x16 also
    // sets the power-low and temporary-error flags below. Bits 5 to 7 are ignored.
    statusField = StatusField.getStatusField((byte) (statusByte & (byte) 0b00000011));
    powerLow = (statusByte & (byte) 0b00000100) != 0;
    permanentError = (statusByte & (byte) 0b00001000) != 0;
    temporaryError = (statusByte & (byte) 0b00010000) != 0;
  }

  public MbusStatusByte(byte statusByte, SensorType sensorType) {
    this(statusByte);
    if (sensorType != null) {
      // Replaces the null source left by the chained constructor.
      statusSource = sensorType.getStatusSource(StatusSource.Name.MBUS_STATUS_BYTE);
    } else {
      statusSource = STANDARD_CONFORM_SENSOR.getStatusSource(StatusSource.Name.MBUS_STATUS_BYTE);
    }
  }

  public StatusField getStatusField() {
    return statusField;
  }

  public boolean isPermanentError() {
    return permanentError;
  }

  public boolean isPowerLow() {
    return powerLow;
  }

  public boolean isTemporaryError() {
    return temporaryError;
  }

  /**
   * Represents the status bits in the M-Bus status byte.
   */
  public enum StatusField {
    NO_ERROR((byte) 0b00000000), APPLICATION_BUSY((byte) 0b00000001), ANY_APPLICATION_ERROR(
        (byte) 0b00000010), ALARM((byte) 0b00000011);

    private final byte statusFieldValue;

    private StatusField(byte statusFieldValue) {
      this.statusFieldValue = statusFieldValue;
    }

    private static StatusField getStatusField(byte statusBitsValue) {
      for (StatusField statusBits : StatusField.values()) {
        if (statusBits.statusFieldValue == statusBitsValue) {
          return statusBits;
        }
      }
      return null;
    }
  }

}
