package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;

/**
 * Exception which indicates that may be thrown if one try to assign incompatible value type/java type
 * combination
 */
public class IncompatibleTypeException extends RuntimeException
{

	/**
	 * serial id
	 */
	private static final long serialVersionUID = 6167215448641583200L;

	/**
	 * existing type in device
	 */
	private final EnumParameterType existingValueType;

	/**
	 * new type to be set
	 */
	private final EnumParameterType targetValueType;

	/**
	 * java type to be set
	 */
	private final Class<?> targetType;

	/**
	 * constructor for java type not compatible
	 * @param existingValueType the existing value type
	 * @param targetType the target java type
	 */
	public IncompatibleTypeException(final EnumParameterType existingValueType, final Class<?> targetType)
	{
		this.existingValueType = existingValueType;
		// Each constructor sets exactly one target field and leaves the other null. getMessage
		// relies on this to pick the wording.
		this.targetValueType = null;
		this.targetType = targetType;
	}

	/**
	 * constructor for value type not compatible
	 * @param existingValueType the existing value type
	 * @param targetValueType the target value type
	 */
	public IncompatibleTypeException(final EnumParameterType existingValueType,
			final EnumParameterType targetValueType)
	{
		this.existingValueType = existingValueType;
		this.targetValueType = targetValueType;
		this.targetType = null;
	}

	/**
	 * returns the printed exception
	 * @return the printed exception as {@link String}
	 */
	@Override
	public String getMessage()
	{
		// The text is rebuilt on every call instead of being passed to the superclass. For
		// example: "Could not convert attribute type <name> with raw type <class> into the java
		// type java.lang.String".
		final StringBuilder builder = new StringBuilder("Could not convert attribute type ");
		// Null fields print as "null", so building the message never fails on a missing type.
		if (this.existingValueType == null) {
			builder.append("null");
		}
		else {
			builder.append(this.existingValueType.name()).append(" with raw type ")
			.append(this.existingValueType.getClazz());
		}
		builder.append(" into ");
		// The java type is checked first. Both targets are null only when a caller passed null to
		// a constructor.
		if (this.targetType == null) {
			if (this.targetValueType == null) {
				builder.append("null");
			}
			else {
				builder.append("the value type ").append(this.targetValueType.name());
			}
		}
		else {
			builder.append("the java type ").append(this.targetType.getName());
		}
		return builder.toString();
	}

}
