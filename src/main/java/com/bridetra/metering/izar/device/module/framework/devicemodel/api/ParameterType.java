/*
 * Lists the value types a device parameter can take, each with a code, a display name and a
 * literal, and maps strings and codes back to them. Codes 0 to 10 are contiguous, and ANY sits
 * apart at 100. Two constants have a literal that differs from the name: TIME's literal is
 * "Timestamp" and TABLE's is "IS4TableValue". For those two, the literal lookup and the name
 * lookup accept different strings.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ParameterType implements InternalParameterType
{
  // KEEP items SORTED ASC 
  HEX_STRING(0, "HexString", "HexString"),
  LONG(1, "Long", "Long"),
  DATE(2, "Date", "Date"),
  STRING(3, "String", "String"),
  BOOLEAN(4, "Boolean", "Boolean"),
  FLOAT(5, "Float", "Float"),
  /**
   * get("Time") returns null, while getByName("Time") and get("Timestamp") both return TIME.
   * toString also yields "Timestamp".
   */
  TIME(6, "Time", "Timestamp"),
  TABLE(7, "Table", "IS4TableValue"),
  MULTI_LINE_STRING(8, "MultiLineString", "MultiLineString"),
  ENUM_DISPLAYED_NAMES(9, "EnumDisplayedNames", "EnumDisplayedNames"),
  FIXED_COMMA_NUMBER(10, "FixedCommaNumber", "FixedCommaNumber"),
  ANY(100, "Any", "Any");

  /**
   * Each of these must match the code given to its constant, since get(int) relies on them as
   * switch labels. A mismatch would make get(getValue()) return another constant or null.
   */
  public static final int HEX_STRING_VALUE = 0;
  public static final int LONG_VALUE = 1;
  public static final int DATE_VALUE = 2;
  public static final int STRING_VALUE = 3;
  public static final int BOOLEAN_VALUE = 4;
  public static final int FLOAT_VALUE = 5;
  public static final int TIME_VALUE = 6;
  public static final int TABLE_VALUE = 7;
  public static final int MULTI_LINE_STRING_VALUE = 8;
  public static final int ENUM_DISPLAYED_NAMES_VALUE = 9;
  public static final int FIXED_COMMA_NUMBER_VALUE = 10;
  public static final int ANY_VALUE = 100;

  private static final ParameterType[] VALUES_ARRAY = new ParameterType[] {
      HEX_STRING,
      LONG,
      DATE,
      STRING,
      BOOLEAN,
      FLOAT,
      TIME,
      TABLE,
      MULTI_LINE_STRING,
      ENUM_DISPLAYED_NAMES,
      FIXED_COMMA_NUMBER,
      ANY,
    };

  public static final List<ParameterType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static ParameterType get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ParameterType result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Codes 11 to 99, negative codes and any other unlisted code return null. ANY is reached only by
   * exactly 100.
   */
  public static ParameterType get(int value)
  {
    switch (value)
    {
      case HEX_STRING_VALUE: return HEX_STRING;
      case LONG_VALUE: return LONG;
      case DATE_VALUE: return DATE;
      case STRING_VALUE: return STRING;
      case BOOLEAN_VALUE: return BOOLEAN;
      case FLOAT_VALUE: return FLOAT;
      case TIME_VALUE: return TIME;
      case TABLE_VALUE: return TABLE;
      case MULTI_LINE_STRING_VALUE: return MULTI_LINE_STRING;
      case ENUM_DISPLAYED_NAMES_VALUE: return ENUM_DISPLAYED_NAMES;
      case FIXED_COMMA_NUMBER_VALUE: return FIXED_COMMA_NUMBER;
      case ANY_VALUE: return ANY;
    }
    return null;	
  }

  private final int value;

  private final String name;

  private final String literal;

  private ParameterType(int value, String name, String literal)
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
  
  public static ParameterType getByName(String name){
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      ParameterType result = VALUES_ARRAY[i];
      // Name matching is case-sensitive through String.equals, so "long" finds nothing while
      // "Long" gives LONG.
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }
}
