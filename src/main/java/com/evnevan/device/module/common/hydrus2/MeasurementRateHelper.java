package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;

/**
 * A simple utility class to determine the measurement rate 
 *
 */
public final class MeasurementRateHelper {

  /**
   * Signleton
   */
  public static final MeasurementRateHelper INSTANCE = new MeasurementRateHelper();
  
  /**
   * Hide the constructor
   */
  private MeasurementRateHelper() {
  }
  
  /**
   * Get the measurement rate out of an hex string
   * @param hexString The measurement rate as received from the device
   * @return The selected meassurement rate
   */
  public final double getMeasurementRate( final HexString hexString ) {
    // Every branch that does not throw overwrites this initial value.
    double measurementRate = 1.0;
    int rateCode = hexString.getTypeC( ).intValue( );
    // Only codes 0 to 7 are valid. Any other code throws ParameterUnknownValueException instead of
    // falling back to a default rate.
    switch ( rateCode ) {
    case 0:  measurementRate = 0.0166;break;
    case 1:  measurementRate = 0.25;break;
    case 2:  measurementRate = 0.5;break;
    case 3:  measurementRate = 1;break;
    case 4:  measurementRate = 2;break;
    case 5:  measurementRate = 4;break;
    case 6:  measurementRate = 8;break;
    case 7:  measurementRate = 64;break;
    default: throw new ParameterUnknownValueException(rateCode);
    }
    return measurementRate;
  }
  
}
