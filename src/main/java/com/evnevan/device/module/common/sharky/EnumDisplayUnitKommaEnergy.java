/*
 * Maps an energy unit code (zceinh) and a decimal-place count (kommae) to a
 * SelectableDimensionUnit and back. Each constant builds its dimension once in the constructor.
 * The search methods scan constants in declaration order and return null when nothing matches, and
 * valuesDimension lists every dimension in that same order.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;

import lombok.Getter;

import tec.uom.se.unit.Units;

@SuppressWarnings("PMD.ShortVariable") //  exception from the rule
public enum EnumDisplayUnitKommaEnergy {

  KWH_1(0, 0),

  KWH_01(0, 1),

  GJ_1(1, 0),

  GJ_01(1, 1),

  GJ_001(1, 2),

  GJ_0001(1, 3),

  MBTU_1(2, 0),

  MBTU_01(2, 1),

  MBTU_001(2, 2),

  MBTU_0001(2, 3),

  GCAL_1(3, 0),

  GCAL_01(3, 1),

  GCAL_001(3, 2),

  GCAL_0001(3, 3),

  MWH_1(4, 0),

  MWH_01(4, 1),

  MWH_001(4, 2),

  MWH_0001(4, 3);

  private static final int EXPONENT_GIGA = 9;

  private static final int EXPONENT_KILO = 3;

  private static final int EXPONENT_MEGA = 6;

  /**
   * Built on the first valuesDimension call and reused afterwards as a read-only list.
   */
  private static List<SelectableDimensionUnit> valuesDimensions = null;

  @Getter
  private final int zceinh;

  @Getter
  private final int kommae;

  @Getter
  private final SelectableDimensionUnit dimension;

  // CHECKSTYLE:OFF Cyclomatic Complexity <= 10
  EnumDisplayUnitKommaEnergy(int zceinh, int kommae) {
    this.zceinh = zceinh;
    this.kommae = kommae;

    // Exponent 3 with watt-hours covers code 0 and any code not listed below, giving
    // kilowatt-hours.
    int ordinal = EXPONENT_KILO;
    Unit<?> unit;

    // Codes 1 to 4 pick joule with exponent 9, BTU with 6, calorie with 9, and watt-hour with 6.
    switch (zceinh) {
      case 1 :
        unit = Units.JOULE;
        ordinal = EXPONENT_GIGA;
        break;
      case 2 :
        unit = AdvUnits.BTU;
        ordinal = EXPONENT_MEGA;
        break;
      case 3 :
        unit = AdvUnits.CALORIE;
        ordinal = EXPONENT_GIGA;
        break;
      case 4 :
        unit = Units.WATT.multiply(Units.HOUR);
        ordinal = EXPONENT_MEGA;
        break;
      default :
        // it covers the zceinh=0 case also
        unit = Units.WATT.multiply(Units.HOUR);
        break;
    }

    // The decimal count is passed negated; e.g. GJ_001 (1, 2) yields JOULE with 9 and -2.
    this.dimension = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.ENERGY, unit, ordinal, kommae * -1);
  }
  // CHECKSTYLE:ON

  public static final EnumDisplayUnitKommaEnergy searchByDimension(SelectableDimensionUnit test) {
    for (EnumDisplayUnitKommaEnergy element : values()) {
      // The first constant whose dimension equals test wins.
      if (element.getDimension().equals(test)) {
        return element;
      }
    }
    return null;
  }

  public static final EnumDisplayUnitKommaEnergy searchByZceinhKomma(int zceinh, int kommae) {
    for (EnumDisplayUnitKommaEnergy element : values()) {
      if (element.zceinh == zceinh && element.kommae == kommae) {
        return element;
      }
    }
    return null;
  }

  public static final List<SelectableDimensionUnit> valuesDimension() {
    // Filled only on the first call.
    if (valuesDimensions == null) {
      ArrayList<SelectableDimensionUnit> dim = new ArrayList<>(values().length);
      for (EnumDisplayUnitKommaEnergy element : values()) {
        dim.add(element.getDimension());
      }
      valuesDimensions = Collections.unmodifiableList(dim);
    }
    return valuesDimensions;
  }

}
