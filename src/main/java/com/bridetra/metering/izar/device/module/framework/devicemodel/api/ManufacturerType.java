/*
 * Defines the manufacturer codes known to the device model, and only one constant, HYD with code
 * 2324, exists here. Its name and literal are the same string. Lookups by literal, name or code
 * return that constant or null, so callers must handle null for any other input.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ManufacturerType implements InternalManufacturerType {
  // KEEP items SORTED ASC 
  
  HYD(2324, "HYD", "HYD");

  public static final int HYD_VALUE = 2324;

  /**
   * The string lookups scan this array, and VALUES wraps it as a read-only list. A new constant
   * must be added here too, or neither string lookup will find it.
   */
  private static final ManufacturerType[] VALUES_ARRAY = new ManufacturerType[] {
      HYD,
    };

  public static final List<ManufacturerType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static ManufacturerType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ManufacturerType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static ManufacturerType get(int value)
  {
    switch (value)
    {
      // Any code other than 2324, including 0, falls through to the null return.
      case HYD_VALUE: return HYD;
    }
    return null;	
  }

  private final int value;

  private final String name;

  private final String literal;

  private ManufacturerType(int value, String name, String literal)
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
  
  public static ManufacturerType getByName(String name){
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ManufacturerType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }
}
