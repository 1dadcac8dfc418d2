/*
 * Maps Kamstrup radio group identifiers to the readout slots each group transmits and the value
 * combinations in each slot. Each constant passes its slots as varargs to the constructor, which
 * indexes them into a per-constant map keyed by slot index. The map is filled once during enum
 * initialisation and only read afterwards, through getSlot. Groups differ in which indices they
 * define: ONE, ONE_DN100, TWO and SIX cover indices 0 to 9, THREE and FOUR cover only 1 to 3, and
 * NINE covers only 0.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

import static com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination.*;

import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.ReadoutSlot;
import java.util.HashMap;
import java.util.Map;

/**
 * Radio groups of Kamstrup meters.
 * <p>
 * Each group maps readout slot indices to the combination of values
 * transmitted in that slot.
 */
public enum RadioGroup {
  /**
   * Every slot in ONE carries INFO_CODES and VOLUME_V1. Slot 0 is the only one that adds
   * V1_REVERSE.
   */
  ONE(new ReadoutSlot(0x0, INFO_CODES, VOLUME_V1, V1_REVERSE, MAX_FLOW_MONTH),
      new ReadoutSlot(0x1, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH),
      new ReadoutSlot(0x2, INFO_CODES, VOLUME_V1, MAX_FLOW_MONTH),
      new ReadoutSlot(0x3, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH,
                      MIN_T_WATER_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY),
      new ReadoutSlot(0x4, INFO_CODES, VOLUME_V1, MAX_FLOW_MONTH,
                      AVERAGE_TEMPERATURE_WATER_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY),
      new ReadoutSlot(0x5, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH,
                      MIN_T_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x6, INFO_CODES, VOLUME_V1, MAX_FLOW_MONTH,
                      MIN_T_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x7, INFO_CODES, VOLUME_V1, MIN_T_WATER_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x8, INFO_CODES, VOLUME_V1, MIN_FLOW_MONTH, MIN_T_WATER_MONTH,
                      MAX_TEMP_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x9, INFO_CODES, VOLUME_V1, MAX_FLOW_DAY, MIN_T_WATER_DAY,
                      AVERAGE_TEMPERATURE_AMBIENT_DAY)),

  /**
   * Slots 0, 4, 6 and 8 carry no values.
   */
  ONE_DN100(new ReadoutSlot(0x0),
            new ReadoutSlot(0x1, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH),
            new ReadoutSlot(0x2, INFO_CODES, VOLUME_V1, MAX_FLOW_MONTH),
            new ReadoutSlot(0x3, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, AVERAGE_TEMPERATURE_AMBIENT_DAY),
            new ReadoutSlot(0x4),
            new ReadoutSlot(0x5, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, MIN_TEMP_AMBIENT_MONTH),
            new ReadoutSlot(0x6),
            new ReadoutSlot(0x7, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, MAX_TEMP_AMBIENT_MONTH),
            new ReadoutSlot(0x8),
            new ReadoutSlot(0x9, INFO_CODES, VOLUME_V1, MAX_FLOW_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY)),

  /**
   * Slots 0, 1, 2 and 4 carry V1_REVERSE. Slots 0 and 4 also carry DATE_AND_TIME. Slot 4 is the
   * only slot in this group with BATTERY_DAYS_LEFT.
   */
  TWO(new ReadoutSlot(0x0, INFO_CODES, VOLUME_V1, V1_REVERSE, DATE_AND_TIME, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x1, INFO_CODES, VOLUME_V1, V1_REVERSE, TARGET_V1_MONTH, MIN_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x2, INFO_CODES, VOLUME_V1, V1_REVERSE, TARGET_V1_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x3, INFO_CODES, VOLUME_V1, MIN_T_WATER_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY),
      new ReadoutSlot(0x4, INFO_CODES, VOLUME_V1, V1_REVERSE, DATE_AND_TIME, BATTERY_DAYS_LEFT),
      new ReadoutSlot(0x5, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, MIN_T_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x6, INFO_CODES, VOLUME_V1, MAX_FLOW_MONTH, MIN_T_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x7, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, MIN_T_WATER_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x8, INFO_CODES, VOLUME_V1, MIN_FLOW_MONTH, MIN_T_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x9, INFO_CODES, VOLUME_V1, MAX_FLOW_DAY, MIN_T_WATER_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY)),

  /**
   * Target volumes per month, readout slots 1, 2, 3.
   */
  THREE(new ReadoutSlot(0x1, INFO_CODES, TARGET_V1_MONTH),
        new ReadoutSlot(0x2, INFO_CODES, TARGET_V1_MONTH, TARGET_DATE),
        new ReadoutSlot(0x3, INFO_CODES, TARGET_V1_MONTH, TARGET_DATE, MAX_FLOW_MONTH, MIN_T_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH)),

  /**
   * Target volumes per year, readout slots 1, 2, 3.
   */
  FOUR(new ReadoutSlot(0x1, INFO_CODES),
       new ReadoutSlot(0x2, INFO_CODES, TARGET_V1_YEAR, TARGET_DATE),
       new ReadoutSlot(0x3, INFO_CODES, TARGET_V1_YEAR, TARGET_DATE, MAX_FLOW_YEAR, MIN_TEMP_WATER_YEAR, MIN_TEMP_AMBIENT_YEAR)),

  /**
   * Slots 0, 1, 2 and 4 list the same combinations as TWO. The remaining slots differ, and only
   * slots 8 and 9 add MIN_TEMP_AMBIENT_DAY.
   */
  SIX(new ReadoutSlot(0x0, INFO_CODES, VOLUME_V1, V1_REVERSE, DATE_AND_TIME, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x1, INFO_CODES, VOLUME_V1, V1_REVERSE, TARGET_V1_MONTH, MIN_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x2, INFO_CODES, VOLUME_V1, V1_REVERSE, TARGET_V1_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x3, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, MIN_T_WATER_MONTH, MAX_TEMP_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x4, INFO_CODES, VOLUME_V1, V1_REVERSE, DATE_AND_TIME, BATTERY_DAYS_LEFT),
      new ReadoutSlot(0x5, INFO_CODES, VOLUME_V1, MAX_FLOW_MONTH, MIN_T_WATER_MONTH, MAX_TEMP_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x6, INFO_CODES, VOLUME_V1, MIN_FLOW_MONTH, MIN_T_WATER_MONTH, MAX_TEMP_WATER_MONTH, MIN_TEMP_AMBIENT_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x7, INFO_CODES, VOLUME_V1, TARGET_V1_MONTH, MAX_FLOW_MONTH, MIN_T_WATER_MONTH, MAX_TEMP_AMBIENT_MONTH),
      new ReadoutSlot(0x8, INFO_CODES, VOLUME_V1, MAX_FLOW_DAY, MIN_T_WATER_DAY, MIN_TEMP_AMBIENT_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY),
      new ReadoutSlot(0x9, INFO_CODES, VOLUME_V1, MIN_FLOW_DAY, MIN_T_WATER_DAY, MIN_TEMP_AMBIENT_DAY, AVERAGE_TEMPERATURE_AMBIENT_DAY)),
   
  /**
   * Readout slot 0 only, carrying no values.
   */
  NINE(new ReadoutSlot(0x0))
   ;

  /**
   * the slots of this radio group, keyed by their index
   */
  private final Map<Integer, ReadoutSlot> slotsByIndex = new HashMap<Integer, ReadoutSlot>();

  /**
   * The slotsByIndex field initialiser runs before this body, so the map already exists when slots
   * are added. If no slots are passed, the group's map stays empty. A null element would fail when
   * getIndex is called on it.
   */
  RadioGroup(ReadoutSlot ... slots) {
    // Slots are inserted in argument order. If two slots share an index, the later one replaces
    // the earlier in the map.
    for (ReadoutSlot slot : slots) {
      // The index becomes an Integer key, so new ReadoutSlot(0x9, ...) is stored under key 9.
      slotsByIndex.put(slot.getIndex(), slot);
    }
  }

  /**
   * get slot from radio group by index
   * @param index the slot index
   * @return the slot, or null if this group has no slot with that index
   */
  public final ReadoutSlot getSlot(int index) {
    // The int argument is boxed and looked up directly. An index the group never defined returns
    // null: THREE.getSlot(0) and FOUR.getSlot(4) both return null. A slot declared with no values
    // is still present, so ONE_DN100.getSlot(0) returns a non-null slot with no values. Callers
    // must therefore treat a missing slot and an empty slot as separate cases.
    return slotsByIndex.get(index);
  }

}
