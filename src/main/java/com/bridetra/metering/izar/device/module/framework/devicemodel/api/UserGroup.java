/*
 * Defines the user groups with codes 0 to 3, each with a matching name and literal. It offers
 * lookups by literal, name and code, each returning null on a miss. VALUES exposes the groups as a
 * read-only list in declaration order, which is also the order the string lookups scan.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum UserGroup implements InternalUserGroup
{
  // KEEP items SORTED ASC 
  STANDARD(0, "Standard", "Standard"),
  EXTENDED(1, "Extended", "Extended"),
  ADJUSTMENT(2, "Adjustment", "Adjustment"),
  /**
   * The name and literal here use underscores and mixed case, and the string lookups compare
   * exactly. Only that exact spelling resolves to this constant.
   */
  BRIDETRA_METERING_INTERNAL(3, "Bridetra_Metering_Internal", "Bridetra_Metering_Internal");

  public static final int STANDARD_VALUE = 0;
  public static final int EXTENDED_VALUE = 1;
  public static final int ADJUSTMENT_VALUE = 2;
  public static final int BRIDETRA_METERING_INTERNAL_VALUE = 3;

  private static final UserGroup[] VALUES_ARRAY = new UserGroup[] {
      STANDARD,
      EXTENDED,
      ADJUSTMENT,
      BRIDETRA_METERING_INTERNAL,
    };

  /**
   * Arrays.asList keeps the array's order, and unmodifiableList rejects add, remove and set with
   * UnsupportedOperationException.
   */
  public static final List<UserGroup> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static UserGroup get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      UserGroup result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * For example, get(2) returns ADJUSTMENT and get(4) returns null.
   */
  public static UserGroup get(int value)
  {
    switch (value)
    {
      case STANDARD_VALUE: return STANDARD;
      case EXTENDED_VALUE: return EXTENDED;
      case ADJUSTMENT_VALUE: return ADJUSTMENT;
      case BRIDETRA_METERING_INTERNAL_VALUE: return BRIDETRA_METERING_INTERNAL;
    }
    return null;	
  }

  private final int value;

  private final String name;

  private final String literal;

  private UserGroup(int value, String name, String literal)
  {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public final int getValue()
  {
    return value;
  }

  public final String getName()
  {
    return name;
  }

  public final String getLiteral()
  {
    return literal;
  }

  /**
   * Returns the literal value of the enumerator, which is its string representation.
   */
  @Override
  public final String toString()
  {
    return literal;
  }
  
  public static UserGroup getByName(String name){
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      UserGroup result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }
}
