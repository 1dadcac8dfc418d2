package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A representation of the literals of the enumeration '<em><b>Enum Device Default Operation</b></em>',
 * and utility methods for working with them.
 */
public enum EnumDeviceDefaultOperation implements InternalEnumDeviceDefaultOperation {
	/**
	 * The '<em><b>INITIALIZE</b></em>' literal object.
	 * @see #INITIALIZE_VALUE
	 */
	INITIALIZE(0, "INITIALIZE", "Initialize"),

	/**
	 * The '<em><b>CHECK FOR SAME TYPE</b></em>' literal object.
	 * @see #CHECK_FOR_SAME_TYPE_VALUE
	 */
	CHECK_FOR_SAME_TYPE(1, "CHECK_FOR_SAME_TYPE", "CheckForSameType"),

	/**
	 * The '<em><b>CHECK FOR SAME DEVICE</b></em>' literal object.
	 * @see #CHECK_FOR_SAME_DEVICE_VALUE
	 */
	CHECK_FOR_SAME_DEVICE(2, "CHECK_FOR_SAME_DEVICE", "CheckForSameDevice"),

	/**
	 * The '<em><b>LOGIN</b></em>' literal object.
	 * @see #LOGIN_VALUE
	 */
	LOGIN(3, "LOGIN", "Login"),

	/**
	 * The '<em><b>READ MEASUREMENT</b></em>' literal object.
	 * @see #READ_MEASUREMENT_VALUE
	 */
	READ_MEASUREMENT(4, "READ_MEASUREMENT", "ReadMeasurement"),

	/**
	 * The '<em><b>READ CONFIGURATION</b></em>' literal object.
	 * @see #READ_CONFIGURATION_VALUE
	 */
	READ_CONFIGURATION(5, "READ_CONFIGURATION", "ReadConfiguration"),

	/**
	 * The '<em><b>READ DEBUG INFORMATION</b></em>' literal object.
	 * @see #READ_DEBUG_INFORMATION_VALUE
	 */
	READ_DEBUG_INFORMATION(6, "READ_DEBUG_INFORMATION", "ReadDebugInformation"),

	/**
	 * The '<em><b>WRITE CONFIGURATION</b></em>' literal object.
	 * @see #WRITE_CONFIGURATION_VALUE
	 */
	WRITE_CONFIGURATION(7, "WRITE_CONFIGURATION", "WriteConfiguration"),

	/**
	 * The '<em><b>SHUTDOWN</b></em>' literal object.
	 * @see #SHUTDOWN_VALUE
	 */
	SHUTDOWN(8, "SHUTDOWN", "Shutdown");

	/**
	 * The '<em><b>INITIALIZE</b></em>' literal value.
	 * @see #INITIALIZE
	 */
	public static final int INITIALIZE_VALUE = 0;

	/**
	 * The '<em><b>CHECK FOR SAME TYPE</b></em>' literal value.
	 * @see #CHECK_FOR_SAME_TYPE
	 */
	public static final int CHECK_FOR_SAME_TYPE_VALUE = 1;

	/**
	 * The '<em><b>CHECK FOR SAME DEVICE</b></em>' literal value.
	 * @see #CHECK_FOR_SAME_DEVICE
	 */
	public static final int CHECK_FOR_SAME_DEVICE_VALUE = 2;

	/**
	 * The '<em><b>LOGIN</b></em>' literal value.
	 * @see #LOGIN
	 */
	public static final int LOGIN_VALUE = 3;

	/**
	 * The '<em><b>READ MEASUREMENT</b></em>' literal value.
	 * @see #READ_MEASUREMENT
	 */
	public static final int READ_MEASUREMENT_VALUE = 4;

	/**
	 * The '<em><b>READ CONFIGURATION</b></em>' literal value.
	 * @see #READ_CONFIGURATION
	 */
	public static final int READ_CONFIGURATION_VALUE = 5;

	/**
	 * The '<em><b>READ DEBUG INFORMATION</b></em>' literal value.
	 * @see #READ_DEBUG_INFORMATION
	 */
	public static final int READ_DEBUG_INFORMATION_VALUE = 6;

	/**
	 * The '<em><b>WRITE CONFIGURATION</b></em>' literal value.
	 * @see #WRITE_CONFIGURATION
	 */
	public static final int WRITE_CONFIGURATION_VALUE = 7;

	/**
	 * The '<em><b>SHUTDOWN</b></em>' literal value.
	 * @see #SHUTDOWN
	 */
	public static final int SHUTDOWN_VALUE = 8;

	/**
	 * An array of all the '<em><b>Enum Device Default Operation</b></em>' enumerators.
	 */
	private static final EnumDeviceDefaultOperation[] VALUES_ARRAY =
		new EnumDeviceDefaultOperation[] {
			INITIALIZE,
			CHECK_FOR_SAME_TYPE,
			CHECK_FOR_SAME_DEVICE,
			LOGIN,
			READ_MEASUREMENT,
			READ_CONFIGURATION,
			READ_DEBUG_INFORMATION,
			WRITE_CONFIGURATION,
			SHUTDOWN,
		};

	/**
	 * A public read-only list of all the '<em><b>Enum Device Default Operation</b></em>' enumerators.
	 */
	public static final List<EnumDeviceDefaultOperation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Enum Device Default Operation</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static EnumDeviceDefaultOperation get(String literal) {
		// This matches against toString(), which is the literal such as "CheckForSameType", not
		// the name "CHECK_FOR_SAME_TYPE". The match is case-sensitive, and null or unknown input
		// returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumDeviceDefaultOperation result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Device Default Operation</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static EnumDeviceDefaultOperation getByName(String name) {
		// This matches the upper-case name field, e.g. "READ_MEASUREMENT"; null or unknown input
		// returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumDeviceDefaultOperation result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Enum Device Default Operation</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static EnumDeviceDefaultOperation get(int value) {
		// The case labels are the *_VALUE constants, so they must stay equal to the numbers passed
		// to the constructors. Values outside 0 to 8 return null rather than throwing.
		switch (value) {
			case INITIALIZE_VALUE: return INITIALIZE;
			case CHECK_FOR_SAME_TYPE_VALUE: return CHECK_FOR_SAME_TYPE;
			case CHECK_FOR_SAME_DEVICE_VALUE: return CHECK_FOR_SAME_DEVICE;
			case LOGIN_VALUE: return LOGIN;
			case READ_MEASUREMENT_VALUE: return READ_MEASUREMENT;
			case READ_CONFIGURATION_VALUE: return READ_CONFIGURATION;
			case READ_DEBUG_INFORMATION_VALUE: return READ_DEBUG_INFORMATION;
			case WRITE_CONFIGURATION_VALUE: return WRITE_CONFIGURATION;
			case SHUTDOWN_VALUE: return SHUTDOWN;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 */
	private EnumDeviceDefaultOperation(int value, String name, String literal) {
		// The three forms are kept per constant: value 4, name "READ_MEASUREMENT" and literal
		// "ReadMeasurement" all identify READ_MEASUREMENT.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * @return the integer value.
	 */
	public final int getValue() {
		return value;
	}

  /**
	 * @return the name of the device default operation
   */
  @Override
  public final String getName() {
    return name;
  }

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public final String toString() {
		// String conversion yields the literal, e.g. "Login" instead of "LOGIN", and get(String)
		// depends on this.
		return literal;
	}

	@Override
  public final String getLiteral() {
	  return literal;
  }

}
