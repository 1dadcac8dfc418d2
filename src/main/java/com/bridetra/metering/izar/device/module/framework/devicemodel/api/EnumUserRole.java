/*
 * Defines the fixed set of user roles, each carrying an int code, a name and a short literal, and
 * offers three static lookups back to a constant. get(String) matches the literal that toString
 * returns, getByName matches the name, and get(int) switches on the code constants. Each lookup
 * returns null when nothing matches. The codes run from 300 to 1000 with gaps, so they are not
 * ordinals.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum EnumUserRole implements InternalEnumUserRole {
  // KEEP items SORTED ASC 
  REPAIR(300, "REPAIR", "REP"),
  SERVICE(400, "SERVICE", "TES"),
  LABORATORY(500, "LABORATORY", "LAB"),
  UTILITY(600, "UTILITY", "UTL"),
  CONSUMER(1000, "CONSUMER", "CON");

  /**
   * These constants must equal the codes passed to the constructors above, because get(int) uses
   * them as switch labels. A case label needs a compile-time constant, so getValue cannot be used
   * there.
   */
  public static final int REPAIR_VALUE = 300;
  public static final int SERVICE_VALUE = 400;
  public static final int LABORATORY_VALUE = 500;
  public static final int UTILITY_VALUE = 600;
  public static final int CONSUMER_VALUE = 1000;

  private static final EnumUserRole[] VALUES_ARRAY = new EnumUserRole[] {
      REPAIR,
      SERVICE,
      LABORATORY,
      UTILITY,
      CONSUMER,
    };

  public static final List<EnumUserRole> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static EnumUserRole get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      EnumUserRole result = VALUES_ARRAY[i];
      // Compares with the literal, not the name, so get("TES") gives SERVICE while get("SERVICE")
      // gives null. A null argument matches nothing and yields null.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static EnumUserRole get(int value)
  {
    switch (value)
    {
      case REPAIR_VALUE: return REPAIR;
      case SERVICE_VALUE: return SERVICE;
      case LABORATORY_VALUE: return LABORATORY;
      case UTILITY_VALUE: return UTILITY;
      case CONSUMER_VALUE: return CONSUMER;
    }
    return null;	
  }

  private final int value;

  private final String name;

  private final String literal;

  private EnumUserRole(int value, String name, String literal)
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
  
  public static EnumUserRole getByName(String name){
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      EnumUserRole result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }
}
