/*
 * Enumerates the three parity settings NO, EVEN and ODD, with codes 0, 1 and 2, and resolves a
 * literal, a name or a code to one of them. Name and literal are identical for every constant, so
 * get(String) and getByName give the same result here.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ParityType implements InternalParityType
{
  // KEEP items SORTED ASC 
  NO(0, "NO", "NO"),
  EVEN(1, "EVEN", "EVEN"),
  ODD(2, "ODD", "ODD");

  public static final int NO_VALUE = 0;
  public static final int EVEN_VALUE = 1;
  public static final int ODD_VALUE = 2;

  private static final ParityType[] VALUES_ARRAY = new ParityType[] {
      NO,
      EVEN,
      ODD,
    };

  public static final List<ParityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static ParityType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ParityType result = VALUES_ARRAY[i];
      // A null or unknown literal, such as "even" in lower case, fails every comparison and
      // reaches the null return.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static ParityType get(int value)
  {
    switch (value)
    {
      // The codes equal the ordinals, but lookup goes through the explicit constants. Reordering
      // the declarations would therefore not change what a code maps to.
      case NO_VALUE: return NO;
      case EVEN_VALUE: return EVEN;
      case ODD_VALUE: return ODD;
    }
    return null;	
  }

  private final int value;

  private final String name;

  private final String literal;

  private ParityType(int value, String name, String literal)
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
  
  public static ParityType getByName(String name){
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ParityType result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }
}
