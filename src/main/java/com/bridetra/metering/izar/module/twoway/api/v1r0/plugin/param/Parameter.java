package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * parameter description of a task or job parameter
 */
public class Parameter {

	/**
	 * name of a parameter, the name is used as key for the parameter!
	 */
	private String				name;
	/**
	 * type of the value 
	 */
	private EnumVariableType	type;
	/**
	 * value of the parameter as String! the parameter must be parsed 
	 */
	private String				value;
	/**
	 * default value of the parameter as String! the parameter must be parsed
	 * Ex:<br>
	 * -> Enum contains "FLEX", "GPRS"<br>
	 * -> default is "FLEX"<br>
	 */
	private String				defaultValue;
	
	private List<String> constraints;
	
	private Enum<? extends Enum<?>> translationKey;


	public Parameter() {
		super();
	}

	private Parameter(String name, EnumVariableType type, String value, String defaultValue) {
		this(name, type, value, defaultValue, null);
	}

	private Parameter(String name, EnumVariableType type, String value, String defaultValue,
			Collection<String> constraints) {
		super();
		this.name = name;
		this.type = type;
		this.value = value;
		this.defaultValue = defaultValue;
		this.constraints = constraints == null ? null : new ArrayList<>(constraints);
	}

	/**
	 * creates an enum parameter
	 * 
	 * @param name
	 *                         name which is used as key
	 * @param defaultValue
	 *                         default value as string, the parameter must be parsed
	 *                         according to the type
	 * @param values
	 *                         all possible values if this is not null an check
	 *                         macht to this values will be done
	 */
	public static Parameter introduceEnumParameter(final String name, final String defaultValue, final String... values) {
		return new Parameter(name, EnumVariableType.ENUM, null, defaultValue, Arrays.asList(values));
	}

	public static Parameter introduceEnumParameter(final String name, final String defaultValue,
			Collection<String> constraints) {
		return new Parameter(name, EnumVariableType.ENUM, null, defaultValue, constraints);
	}

	/**
	 * creates a boolean parameter
	 * 
	 * @param name
	 *                         name which is used as key
	 * @param defaultValue
	 *                         default value, stored as string
	 */
	public static Parameter introduceBooleanParameter(final String name, final Boolean defaultValue) {
		return new Parameter(name, EnumVariableType.BOOLEAN, null, defaultValue != null ? defaultValue.toString() : null);
	}

	public static Parameter introduceByteParameter(final String name, final Byte defaultValue) {
		return new Parameter(name, EnumVariableType.BYTE, null, defaultValue != null ? defaultValue.toString() : null);
	}

	public static Parameter introduceDateTimeParameter(final String name, final DateTimePoint defaultValue) {
		return new Parameter(name, EnumVariableType.DATE_TIME, null,
				defaultValue != null ? defaultValue.toString() : null);
	}

	public static Parameter introduceDoubleParameter(final String name, final Double defaultValue) {
		return new Parameter(name, EnumVariableType.DOUBLE, null, defaultValue != null ? defaultValue.toString() : null);
	}

	public static Parameter introduceHexStringParameter(final String name, final HexString defaultValue) {
		return new Parameter(name, EnumVariableType.HEX, null, defaultValue != null ? defaultValue.toString() : null);
	}

	public static Parameter introduceLongParameter(final String name, final Long defaultValue) {
		return new Parameter(name, EnumVariableType.LONG, null, defaultValue != null ? defaultValue.toString() : null);
	}

	public static Parameter introducePasswordParameter(final String name, final String defaultValue) {
		return new Parameter(name, EnumVariableType.PASSWORD, null, defaultValue);
	}

	public static Parameter introduceStringParameter(final String name, final String defaultValue) {
		return new Parameter(name, EnumVariableType.STRING, null, defaultValue);
	}

	public static Parameter introduceTimeParameter(final String name, final DateTimePoint defaultValue) {
		return new Parameter(name, EnumVariableType.TIME, null, defaultValue != null ? defaultValue.toString() : null);
	}

	private boolean isNumericType() {
		return type == EnumVariableType.LONG || type == EnumVariableType.DOUBLE || type == EnumVariableType.BYTE;
	}
	
	public List<String>	getConstraints() {
		return constraints;
	}

	/**
	 * Ex:<br>
	 * -> Enum contains "FLEX", "GPRS"<br>
	 * -> default is "FLEX"<br>
	 * @return default value as String
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @return name of the parameter
	 */
	public String			getName() {
		return name;
	}
	
	public Enum<? extends Enum<?>> getTranslationKey() {
		return translationKey;
	}
	
	/**
	 * @return parameter type
	 */
	public EnumVariableType	getType() {
		return type;
	}

	/**
	 * @return parameter value as Boolean
	 */
	public Boolean getValueAsBoolean() {
		String valueAsString = getValueAsString();
		if (null == valueAsString) {
			return null;
		}
		return Boolean.valueOf(valueAsString);
	}

	/**
	 * @return parameter value as Byte
	 */
	public Byte getValueAsByte() {
		String valueAsString = getValueAsString();
		if (null == valueAsString) {
			return null;
		}
		return Byte.valueOf(valueAsString);
	}

	/**
	 * @return parameter value as Double
	 */
	public Double getValueAsDouble() {
		String valueAsString = getValueAsString();
		if (null == valueAsString) {
			return null;
		}
		return Double.valueOf(valueAsString);
	}

	/**
	 * @return parameter value as HexString
	 */
	public HexString getValueAsHexString() {
		String valueAsString = getValueAsString();
		if (null == valueAsString) {
			return null;
		}
		return new HexString(valueAsString);
	}

	/**
	 * @return parameter value as Long
	 */
	public Long getValueAsLong() {
		String valueAsString = getValueAsString();
		if (null == valueAsString) {
			return null;
		}
		return Long.valueOf(valueAsString);
	}

	/**
	 * @return parameter value as String
	 */
	public String getValueAsString() {
		return value == null ? defaultValue : value;
	}

	public void setConstraints(List<String> constraints) {
		this.constraints = constraints;
	}

	/**
	 * @param defaultValue
	 *            default value as string, the parameter must be parsed according to
	 *            the type
	 */
	public void setDefaultValue(final String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * name of the parameter<br>
	 * the name is used as key!
	 * 
	 * @param name
	 *                 as String
	 */
	public void setName(final String name) {
		this.name = name;
	}

	public void setTranslationKey(Enum<? extends Enum<?>> translationKey) {
		this.translationKey = translationKey;
	}

	/**
	 * @param type
	 *                 of the parameter
	 */
	public void setType(final EnumVariableType type) {
		this.type = type;
	}

	/**
	 * set the value of the parameter<br>
	 * after set of the value the parameter must be parsed according to his type
	 * 
	 * @param value
	 *                  value as String
	 * 
	 */
	public void setValue(final String value) {
		if (type == EnumVariableType.ENUM) {
			if (constraints != null && !constraints.contains(value)) {
				throw new IllegalArgumentException("not allowed value '" + value + "' for parameter " + name);
			}
		}
		if (type == EnumVariableType.HEX && !HexString.isValidHexChars(value)) {
			throw new IllegalArgumentException("not a hexadecimal value '" + value + "' for parameter " + name);
		}
		if (isNumericType()) {
			if (!NumberUtils.isCreatable(value)) {
				throw new IllegalArgumentException("not a numeric value '" + value + "' for parameter " + name);
			}
			try {
				if (type == EnumVariableType.LONG) {
					Long.valueOf(value);
				} else if (type == EnumVariableType.BYTE) {
					Byte.valueOf(value);
				} else {
					Double.valueOf(value);
				}
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("not a valid " + type + " value '" + value + "' for parameter " + name, e);
			}
		}
		this.value = value;
	}

}
