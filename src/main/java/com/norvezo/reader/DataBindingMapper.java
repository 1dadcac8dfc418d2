/*
 * Holds a fixed table that maps integer ids 0 to 57 to binding property names. It is filled once,
 * in the static initializer, when the class is first loaded. Looking up any id outside 0 to 57
 * with SparseArray.get returns null.
 */
package com.norvezo.reader;

import android.util.SparseArray;

public abstract class DataBindingMapper {
  /**
   * The capacity of 58 matches the number of entries, so filling the table never grows the backing
   * arrays. The keys run from 0 to 57 with no gaps, so indexOfKey(id) equals id for every entry.
   */
  public static final SparseArray<String> idToNameMap = new SparseArray<String>(58);
  static {
    // Entries are put in ascending key order, so each put lands at the end of the sorted key array
    // and never shifts existing entries. Id 0 holds _all, a name that sits apart from the
    // per-property names that follow.
    idToNameMap.put(0, "_all");
    idToNameMap.put(1, "alarms");
    idToNameMap.put(2, "alarmsVisibility");
    idToNameMap.put(3, "renvitia");
    idToNameMap.put(4, "assetParameters");
    idToNameMap.put(5, "blockTitle");
    idToNameMap.put(6, "command");
    idToNameMap.put(7, "commandName");
    idToNameMap.put(8, "comment");
    idToNameMap.put(9, "configurationModel");
    idToNameMap.put(10, "displayConsumption");
    idToNameMap.put(11, "displayItemsBelow");
    idToNameMap.put(12, "displayItemsBeside");
    idToNameMap.put(13, "error");
    idToNameMap.put(14, "fabReadInProgress");
    idToNameMap.put(15, "hasMeter");
    idToNameMap.put(16, "hasPhotosToDisplay");
    idToNameMap.put(17, "icon");
    idToNameMap.put(18, "imageSrc");
    idToNameMap.put(19, "indexVisibility");
    idToNameMap.put(20, "infoModulesToRead");
    idToNameMap.put(21, "installer");
    idToNameMap.put(22, "isFabOnStartSide");
    idToNameMap.put(23, "isViewEnabled");
    idToNameMap.put(24, "itemInfo");
    idToNameMap.put(25, "label");
    idToNameMap.put(26, "loginViewModel");
    idToNameMap.put(27, "mapBoxViewModel");
    idToNameMap.put(28, "meter");
    idToNameMap.put(29, "meterActionVM");
    idToNameMap.put(30, "meterActionsVM");
    idToNameMap.put(31, "meterIndex");
    idToNameMap.put(32, "metersInRoute");
    idToNameMap.put(33, "missing");
    idToNameMap.put(34, "offlineMapViewModel");
    idToNameMap.put(35, "openMeterDetails");
    idToNameMap.put(36, "photoToDisplay");
    idToNameMap.put(37, "photos");
    idToNameMap.put(38, "photosToDisplay");
    idToNameMap.put(39, "radioGroupEnabled");
    idToNameMap.put(40, "readCounts");
    idToNameMap.put(41, "readInfoViewModel");
    idToNameMap.put(42, "reader");
    idToNameMap.put(43, "readingInProgress");
    idToNameMap.put(44, "selectedPhoto");
    idToNameMap.put(45, "size");
    idToNameMap.put(46, "step");
    idToNameMap.put(47, "syncViewModel");
    idToNameMap.put(48, "title");
    idToNameMap.put(49, "transponder");
    idToNameMap.put(50, "transponderListItem");
    idToNameMap.put(51, "value");
    idToNameMap.put(52, "viewModel");
    idToNameMap.put(53, "visibility");
    idToNameMap.put(54, "visible");
    idToNameMap.put(55, "vm");
    idToNameMap.put(56, "selnoTecModules");
    // The last id is 57. A new entry with id 58 would exceed the initial capacity, and the array
    // would grow once.
    idToNameMap.put(57, "wizard");
  }
}
