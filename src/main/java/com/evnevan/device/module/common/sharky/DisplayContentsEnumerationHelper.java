/*
 * Indexes DisplayContentsEnumeration entries in one shared instance by id, by data record and by
 * default loop, so entries must be registered through addElement before any lookup can find them.
 */
package com.evnevan.device.module.common.sharky;

import com.evnevan.device.module.common.types.SelectableDataRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper-Class to simplify the management and access of the {@link DisplayContentsEnumeration} entries.
 */
public final class DisplayContentsEnumerationHelper {

  public static final DisplayContentsEnumerationHelper INSTANCE = new DisplayContentsEnumerationHelper();

  private final Map<Integer, DisplayContentsEnumeration> idMap = new HashMap<>();

  /**
   * Each default loop maps to every element added with it, in the order they were added.
   */
  private final Map<Integer, List<DisplayContentsEnumeration>> loopIdMap = new HashMap<>();

  private final Map<SelectableDataRecord, DisplayContentsEnumeration> dataRecordMap = new HashMap<>();

  private DisplayContentsEnumerationHelper() {
  }

  public void addElement(DisplayContentsEnumeration element) {
    // A later element with the same id or data record replaces the earlier one in these maps, yet
    // both stay in the loop list.
    this.idMap.put(element.getId(), element);

    this.dataRecordMap.put(element.getDataRecord(), element);

    Integer loops = element.getDefaultLoop();
    if (!this.loopIdMap.containsKey(loops)) {
      this.loopIdMap.put(loops, new ArrayList<>(20));
    }

    this.loopIdMap.get(loops).add(element);
  }

  public DisplayContentsEnumeration findByDataRecord(SelectableDataRecord dataRecord) {
    return this.dataRecordMap.get(dataRecord);
  }

  public DisplayContentsEnumeration findById(int id) {
    return this.idMap.get(id);
  }

  public List<DisplayContentsEnumeration> findByLoopId(int loopId) {
    // Returns the stored list itself, or null if no element was added with this loop.
    return this.loopIdMap.get(loopId);
  }
}
