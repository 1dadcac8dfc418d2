/*
 * Maps a flow unit code (unitvg) and decimal count (kommaq) to a volume-flow
 * SelectableDimensionUnit and back. Lookups scan constants in declaration order and return null
 * when nothing matches.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import javax.measure.Unit;

import lombok.Getter;

import tec.uom.se.unit.Units;

@SuppressWarnings("PMD.ShortVariable") //  exception from the rule
public enum EnumDisplayUnitKommaFlow {

  GAL_0001(1, 3),

  GAL_001(1, 2),

  GAL_01(1, 1),

  GAL_1(1, 0),

  M3_0001(0, 3),

  M3_001(0, 2),

  M3_01(0, 1),

  M3_1(0, 0);

  @Getter
  private final int unitvg;

  @Getter
  private final int kommaq;

  @Getter
  private final SelectableDimensionUnit dimension;

  // CHECKSTYLE:OFF Cyclomatic Complexity <= 10
  EnumDisplayUnitKommaFlow(int unitvg, int kommaq) {
    this.unitvg = unitvg;
    this.kommaq = kommaq;
    // Code 1 means US gallons per minute; any other code means cubic metres per hour.
    Unit<?> unit = (unitvg == 1) ? AdvUnits.US_GALLON.divide(Units.MINUTE) : Units.CUBIC_METRE.divide(Units.HOUR);
    // The exponent is always 0 and the decimal count is negated; e.g. M3_001 (0, 2) yields cubic
    // metres per hour with 0 and -2.
    this.dimension = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.VOLUME_FLOW, unit, 0, kommaq * -1);
  }
  // CHECKSTYLE:ON

  static public EnumDisplayUnitKommaFlow searchByDimension(SelectableDimensionUnit test) {
    for (EnumDisplayUnitKommaFlow element : values()) {
      if (element.getDimension().equals(test)) {
        return element;
      }
    }
    return null;
  }

  static public EnumDisplayUnitKommaFlow searchByUnitKomma(int unitvg, int kommaq) {
    for (EnumDisplayUnitKommaFlow element : values()) {
      if (element.unitvg == unitvg && element.kommaq == kommaq) {
        return element;
      }
    }
    return null;
  }
}
