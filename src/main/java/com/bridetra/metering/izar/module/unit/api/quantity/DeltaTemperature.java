package com.bridetra.metering.izar.module.unit.api.quantity;

import javax.measure.Quantity;

/**
 * This interface represents a delta temperature.
 *
 */
public interface DeltaTemperature extends Quantity<DeltaTemperature> {

}
