/*
 * Gives each bindable property name a fixed integer that a change notification carries in place of
 * the name. A notifier passes the constant for the property that changed, and a listener compares
 * that integer with the constants it cares about.
 */
package com.norvezo.common;

/**
 * Integer IDs for bindable property names, numbered 1 to 61 without gaps. Each name needs its own
 * value because listeners match on the number.
 */
public class BR {
  /**
   * Zero is reserved for _all, apart from the named properties, so the named range starts at 1.
   */
  public static final int _all = 0;

  public static final int alarms = 1;

  public static final int alarmsVisibility = 2;

  public static final int renvitia = 3;

  public static final int assetParameters = 4;

  public static final int blockTitle = 5;

  public static final int command = 6;

  public static final int commandName = 7;

  public static final int comment = 8;

  public static final int configurationModel = 9;

  public static final int displayConsumption = 10;

  public static final int displayItemsBelow = 11;

  public static final int displayItemsBeside = 12;

  public static final int error = 13;

  public static final int fabReadInProgress = 14;

  public static final int hasMeter = 15;

  public static final int hasPhotosToDisplay = 16;

  public static final int icon = 17;

  public static final int imageSrc = 18;

  public static final int indexVisibility = 19;

  public static final int infoModulesToRead = 20;

  public static final int installer = 21;

  public static final int isFabOnStartSide = 22;

  public static final int isViewEnabled = 23;

  public static final int itemInfo = 24;

  public static final int label = 25;

  public static final int loginViewModel = 26;

  public static final int mapBoxViewModel = 27;

  public static final int meter = 28;

  public static final int meterActionVM = 29;

  public static final int meterActionsVM = 30;

  public static final int meterIndex = 31;

  public static final int metersInRoute = 32;

  public static final int missing = 33;

  public static final int offlineMapViewModel = 34;

  public static final int openMeterDetails = 35;

  public static final int photoToDisplay = 36;

  public static final int photos = 37;

  public static final int photosToDisplay = 38;

  public static final int radioGroupEnabled = 39;

  public static final int readCounts = 40;

  public static final int readInfoViewModel = 41;

  public static final int reader = 42;

  public static final int readingInProgress = 43;

  public static final int selectedPhoto = 44;

  public static final int size = 45;

  public static final int step = 46;

  public static final int syncViewModel = 47;

  public static final int title = 48;

  public static final int transponder = 49;

  public static final int transponderListItem = 50;

  public static final int value = 51;

  public static final int viewModel = 52;

  public static final int visibility = 53;

  public static final int visible = 54;

  public static final int vm = 55;

  /**
   * From here the names leave alphabetical order; a new name goes at the end with the next free
   * number, 62, because renumbering would shift values that listeners already compare against.
   */
  public static final int selnoTecModules = 56;

  public static final int wizard = 57;

  public static final int mapViewModel = 58;

  public static final int meterConnectionRef = 59;

  public static final int meterName = 60;

  /**
   * The highest value, equal to the number of named properties.
   */
  public static final int meterSerial = 61;
}
