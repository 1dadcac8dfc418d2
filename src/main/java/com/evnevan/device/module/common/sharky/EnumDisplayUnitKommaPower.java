/*
 * Maps a power unit code (pumbtu) and decimal count (kommap), both stored as bytes, to a power
 * SelectableDimensionUnit and back. Lookups scan constants in declaration order and return null on
 * no match, and valuesDimension caches all dimensions in that order.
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
public enum EnumDisplayUnitKommaPower {

  KW_1((byte) 0, (byte) 0),

  KW_01((byte) 0, (byte) 1),

  KW_001((byte) 0, (byte) 2),

  KW_0001((byte) 0, (byte) 3),

  MBTU_1((byte) 1, (byte) 0),

  MBTU_01((byte) 1, (byte) 1),

  MBTU_001((byte) 1, (byte) 2),

  MBTU_0001((byte) 1, (byte) 3),

  MBTU_00001((byte) 1, (byte) 4),

  MBTU_000001((byte) 1, (byte) 5),

  MBTU_0000001((byte) 1, (byte) 6);

  /**
   * Built on the first valuesDimension call and reused afterwards as a read-only list.
   */
  private static List<SelectableDimensionUnit> valuesDimensions = null;

  @Getter
  private final byte pumbtu;

  @Getter
  private final byte kommap;

  @Getter
  private final SelectableDimensionUnit dimension;

  EnumDisplayUnitKommaPower(int pumbtu, int kommap) {
    this.pumbtu = (byte) pumbtu;
    this.kommap = (byte) kommap;
    Unit<?> unit;
    int divide;

    // Code 1 gives BTU per hour with exponent 6; any other code gives watts with exponent 3.
    if (pumbtu == 1) {
      unit = AdvUnits.BTU.divide(Units.HOUR);
      divide = 6;
    } else {
      unit = Units.WATT;
      divide = 3;
    }

    // E.g. MBTU_0001 (1, 3) yields BTU per hour with 6 and -3.
    this.dimension = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.POWER, unit, divide, kommap * -1);
  }

  public static final EnumDisplayUnitKommaPower searchByDimension(SelectableDimensionUnit test) {
    for (EnumDisplayUnitKommaPower element : values()) {
      if (element.getDimension().equals(test)) {
        return element;
      }
    }
    return null;
  }

  public static final EnumDisplayUnitKommaPower searchByUnitKomma(int pumbtu, int kommap) {
    for (EnumDisplayUnitKommaPower element : values()) {
      // The byte fields widen to int here, so int arguments compare by value.
      if (element.pumbtu == pumbtu && element.kommap == kommap) {
        return element;
      }
    }
    return null;
  }

  public static final List<SelectableDimensionUnit> valuesDimension() {
    // Filled only on the first call.
    if (valuesDimensions == null) {
      ArrayList<SelectableDimensionUnit> dim = new ArrayList<>(values().length);
      for (EnumDisplayUnitKommaPower element : values()) {
        dim.add(element.getDimension());
      }
      valuesDimensions = Collections.unmodifiableList(dim);
    }
    return valuesDimensions;
  }

}
