/*
 * Six fixed display loops, each an id from 1 to 6 with a label. The private constructor keeps
 * these the only instances, so they can be compared by identity. Both lookups scan VALUES in order
 * and return null on no match.
 */
package com.evnevan.device.module.common.sharky;

import lombok.Getter;

public final class DisplayLoopEnumeration {

  public static final DisplayLoopEnumeration LOOP_1 = new DisplayLoopEnumeration(1, "<< Loop 1 >>");

  public static final DisplayLoopEnumeration LOOP_2 = new DisplayLoopEnumeration(2, "<< Loop 2 >>");

  public static final DisplayLoopEnumeration LOOP_3 = new DisplayLoopEnumeration(3, "<< Loop 3 >>");

  public static final DisplayLoopEnumeration LOOP_4 = new DisplayLoopEnumeration(4, "<< Loop 4 >>");

  public static final DisplayLoopEnumeration LOOP_5 = new DisplayLoopEnumeration(5, "<< Loop 5 >>");

  public static final DisplayLoopEnumeration LOOP_6 = new DisplayLoopEnumeration(6, "<< Loop 6 >>");

  /**
   * Scan order for both search methods, matching ascending ids.
   */
  protected static final DisplayLoopEnumeration[] VALUES = { LOOP_1, LOOP_2, LOOP_3, LOOP_4, LOOP_5, LOOP_6 };

  @Getter
  private final int id;

  @Getter
  private final String label;

  private DisplayLoopEnumeration(int id, String label) {
    this.id = id;
    this.label = label;
  }

  public static DisplayLoopEnumeration searchByID(int id) {
    for (DisplayLoopEnumeration element : VALUES) {
      if (element.id == id) {
        return element;
      }
    }

    // No loop has this id, e.g. 0 or 7.
    return null;
  }

  public static DisplayLoopEnumeration searchByLabel(String label) {
    for (DisplayLoopEnumeration element : VALUES) {
      if (element.label.equals(label)) {
        return element;
      }
    }

    // A null label also ends here, since String.equals never matches null.
    return null;
  }

  @Override
  public final String toString() {
    // E.g. LOOP_2 prints as "2 << Loop 2 >>".
    return id + " " + label;
  }

}
