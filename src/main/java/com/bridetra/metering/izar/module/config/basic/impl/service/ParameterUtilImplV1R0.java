/*
 * Reads and writes a device's configuration parameters through a reflective model. ParameterMapper
 * resolves each IParameter to a model value object, and the code reads its visibility, activity,
 * writability, type and value features with eGet. getParameterAttributeValue returns flag
 * attributes as plain booleans and wraps values in AttributeValue or AttributeListValue. Writes
 * must first pass validateValue and are then handed to the device service. Listeners are added to
 * and removed from the registry of the handle, which must be a DeviceHandleImpl. The constructor
 * initializes the activator before anything else and decides whether non-default parameters are
 * included.
 */
package com.bridetra.metering.izar.module.config.basic.impl.service;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.IConfigParam;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeListValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.IParameterListener;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IParameterUtilSPI;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.impl.ConfigBasicActivator;
import com.bridetra.metering.izar.module.config.basic.impl.access.ParameterMapper;
import com.bridetra.metering.izar.module.config.basic.impl.bean.error.ValueUnknownException;
import com.bridetra.metering.izar.module.config.basic.impl.bean.error.ParameterInactiveException;
import com.bridetra.metering.izar.module.config.basic.impl.bean.error.ParameterInvisibleException;
import com.bridetra.metering.izar.module.config.basic.impl.bean.error.ParameterReadOnlyException;
import com.bridetra.metering.izar.module.config.basic.impl.bean.exception.UnsupportedAttributeException;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.DeviceHandleImpl;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class ParameterUtilImplV1R0 implements IParameterUtilSPI
{

	private static final Logger logger = LoggerFactory
			.getLogger(ParameterUtilImplV1R0.class);

	/**
	 * This is the mapper's shared INSTANCE, so the strict mode set in the constructor applies to
	 * every holder of that instance, not only to this object.
	 */
	private final ParameterMapper parameterAccess = ParameterMapper.INSTANCE;

	private final IDeviceServiceUtil deviceService = DeviceServiceUtilImpl.INSTANCE;

	/**
	 * Fixed at construction from the activator's advanced flag; when true, getParameters also
	 * returns parameters that the enum helper does not report as default.
	 */
	private final boolean includeNonDefault;

	/**
	 * A null value throws ParameterUnknownValueException, so a missing boolean flag never reaches
	 * auto-unboxing as null; otherwise the object is returned through an unchecked cast to T.
	 */
	private static <T> T castValue(Object value, Class<T> type)
	{
		if (value == null)
		{
			throw new ParameterUnknownValueException(value);
		}
		type.isAssignableFrom(value.getClass());
		return (T) value;
	}

	@Override
	public void addParameterListener(final IParameterListener eventListener,
			final IDeviceHandle deviceHandle,
			ParameterAttribute<?>... attributes)
	{
		// A null or empty varargs array means the listener is registered for every
		// ParameterAttribute value.
		if (attributes == null || attributes.length == 0)
		{
			attributes = ParameterAttribute.values();
		}
		((DeviceHandleImpl) deviceHandle).getListenerRegistry().addListener2(null,
				eventListener, attributes);
	}

	/**
	 * Runs all checks shared by the two setters and returns the model object to write to; multi
	 * marks parameterValue as a List. Argument checks run before the model lookup, so a null
	 * argument fails without touching the model.
	 */
	private IParameterValue validateValue(IDeviceHandle deviceHandle,
			IParameter parameter, ParameterAttribute<?> attribute,
			EnumParameterType parameterType, Object parameterValue,
			boolean multi)
	{
		if (deviceHandle == null)
		{
			throw new DeviceRuntimeException(
					EnumDeviceErrorMessage.DEVICE_HANDLE_NULL);
		}
		if (parameter == null)
		{
			throw new ParameterRuntimeException(null,
					EnumParameterErrorMessage.PARAMETER_NULL);
		}
		if (attribute == null)
		{
			throw new UnsupportedAttributeException(parameter, attribute);
		}
		if (parameterType == null)
		{
			throw new ParameterRuntimeException(parameter,
					EnumParameterErrorMessage.PARAMETER_TYPE_NULL);
		}
		if (parameterValue == null)
		{
			throw new ParameterRuntimeException(parameter,
					EnumParameterErrorMessage.VALUE_EMPTY);
		}
		// Unlike the getter, which returns null here, a missing model object is an error when
		// writing.
		final IParameterValue parameterValueObject = parameterAccess
				.findParameterValue(deviceHandle, parameter);
		if (parameterValueObject == null)
		{
			throw new ParameterRuntimeException(parameter,
					EnumParameterErrorMessage.PARAMETER_NULL);
		}

		final ParameterPackageImpl pkg = ParameterPackageImpl.eINSTANCE;

		// Both the Visible and UserVisible flags must be true; && skips reading UserVisible when
		// Visible is false.
		final boolean visible = castValue(
				parameterValueObject.eGet(pkg.getParameterValue_Visible()),
				Boolean.class)
				&& castValue(
						parameterValueObject.eGet(pkg
								.getParameterValue_UserVisible()), Boolean.class);
		if (!visible)
		{

			throw new ParameterInvisibleException(parameter);
		}

		final boolean active = castValue(
				parameterValueObject.eGet(pkg.getParameterValue_Active()),
				Boolean.class);
		if (!active)
		{
			throw new ParameterInactiveException(parameter);
		}

		final boolean readOnly = castValue(
				parameterValueObject.eGet(pkg.getParameterValue_ReadOnly()),
				Boolean.class);
		// user writeable flag is only evaluated for parameters that are not read-only
		if (readOnly || !castValue(
				parameterValueObject.eGet(pkg
						.getParameterValue_UserWriteable()), Boolean.class))
		{
			// A parameter counts as read-only when either ReadOnly is true or UserWriteable is
			// false.
			throw new ParameterReadOnlyException(parameter);
		}

		// verify match type
		final EnumParameterType type = ParameterMapper.toParameterType(parameterValueObject
				.getType());
		// The requested type must equal the model's mapped type exactly, e.g. a caller passing
		// STRING for a LONG parameter fails here before any value is inspected.
		if (type != parameterType)
		{
			throw new com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.IncompatibleTypeException(
					type, parameterType);
		}

		// verify match value
		if (multi)
		{
			final List<?> parameterValues = (List<?>) parameterValue;
			// An empty list skips the value check, and only the first element's class is compared
			// with the type.
			if (!parameterValues.isEmpty())
			{
				final Class<?> valueType = parameterValues.get(0).getClass();
				if (!EnumParameterType.match(type, valueType))
				{
					throw new com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.IncompatibleTypeException(
							type, valueType);
				}
			}
		}
		else
		{
			if (!EnumParameterType.match(type, parameterValue.getClass()))
			{
				throw new com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.IncompatibleTypeException(
						type, parameterValue.getClass());
			}
		}
		return parameterValueObject;
	}

	/**
	 * Unlike the overload without a parameter, attributes are passed on as given, with no
	 * defaulting to all values.
	 */
	@Override
	public void addParameterListener(final IParameterListener eventListener,
			final IDeviceHandle deviceHandle, final IParameter param,
			ParameterAttribute<?>... attributes)
	{
		((DeviceHandleImpl) deviceHandle).getListenerRegistry().addListener2(param,
				eventListener, attributes);
	}

	/**
	 * Constructor.
	 */
	public ParameterUtilImplV1R0()
	{
		final ConfigBasicActivator basicConfigModuleInitializer = ConfigBasicActivator.INSTANCE;
		// initialize runs before isAdvancedEnabled is read, so the flag below comes from an
		// initialized activator.
		basicConfigModuleInitializer.initialize();
		this.includeNonDefault = basicConfigModuleInitializer.isAdvancedEnabled();
		this.parameterAccess.setStrictMode(this.includeNonDefault);
	}

	/**
	 * Returns null when no model object exists for the parameter. VISIBLE, ACTIVE, VALID and
	 * READONLY are answered from the flags; the other attributes need a mapped structural feature.
	 */
	@Override
	public <T> T getParameterAttributeValue(final IDeviceHandle deviceHandle,
			final IParameter parameter, final ParameterAttribute<T> attribute)
	{
		if (deviceHandle == null)
		{
			throw new DeviceRuntimeException(
					EnumDeviceErrorMessage.DEVICE_HANDLE_NULL);
		}
		if (parameter == null)
		{
			throw new ParameterRuntimeException(parameter,
					EnumParameterErrorMessage.PARAMETER_NULL);
		}
		if (attribute == null)
		{
			throw new UnsupportedAttributeException(parameter, attribute);
		}

		final IParameterValue parameterValueObject = this.parameterAccess
				.findParameterValue(deviceHandle, parameter);
		if (parameterValueObject == null)
		{
			return null;
		}

		final ParameterPackageImpl pkg = ParameterPackageImpl.eINSTANCE;

		// Visibility and activity are read for every attribute, not only VISIBLE and ACTIVE, so a
		// null flag throws even when another attribute is requested; both are used later to decide
		// on logging.
		final boolean visible = castValue(
				parameterValueObject.eGet(pkg.getParameterValue_Visible()),
				Boolean.class)
				&& castValue(
						parameterValueObject.eGet(pkg
								.getParameterValue_UserVisible()), Boolean.class);

		if (attribute == ParameterAttribute.VISIBLE)
		{
			// The primitive boolean is boxed again here, so castValue receives a Boolean and
			// returns it as T.
			return castValue(visible, attribute.getClazz());
		}

		final boolean active = castValue(
				parameterValueObject.eGet(pkg.getParameterValue_Active()),
				Boolean.class);
		if (attribute == ParameterAttribute.ACTIVE)
		{
			return castValue(active, attribute.getClazz());
		}

		if (attribute == ParameterAttribute.VALID)
		{
			final boolean valid = castValue(
					parameterValueObject.eGet(pkg.getParameterValue_Valid()),
					Boolean.class);
			return castValue(valid, attribute.getClazz());
		}

		if (attribute == ParameterAttribute.READONLY)
		{
			final boolean readOnly = castValue(
					parameterValueObject.eGet(pkg
							.getParameterValue_ReadOnly()), Boolean.class);
			// Uses the same rule as the setters: ReadOnly true or UserWriteable false yields true.
			return castValue((readOnly || !castValue(
					parameterValueObject.eGet(pkg
							.getParameterValue_UserWriteable()), Boolean.class)),
					attribute.getClazz());
		}

		// An attribute the mapper cannot map to a feature of this model object is rejected instead
		// of returning null.
		final EStructuralFeature feature = ParameterMapper.toStructuralFeature(
				parameterValueObject, attribute);
		if (feature == null)
		{
			throw new UnsupportedAttributeException(parameter, attribute);
		}

		if ((attribute == ParameterAttribute.ERROR_MESSAGE)
				|| (attribute == ParameterAttribute.UNIT))
		{
			// For these two attributes, an exception thrown by eGet or a null result both become
			// null instead of propagating.
			try
			{
				final Object attributeValue = parameterValueObject.eGet(feature);
				if (attributeValue == null)
				{
					return null;
				}
			}
			catch (final Exception ex)
			{
				return null;
			}
			return castValue(
					parameterValueObject.eGet(feature),
					attribute.getClazz());
		}

		// The raw model type drives the default-value switch below, while the mapped
		// EnumParameterType goes into the returned wrappers.
		final ParameterType type = (ParameterType) parameterValueObject
				.eGet(pkg.getParameterValue_Type());
		final EnumParameterType parameterType = ParameterMapper.toParameterType(type);

		if ((attribute == ParameterAttribute.VALUE_MULTI_SELECTION)
				|| (attribute == ParameterAttribute.POSSIBLE_VALUES))
		{
			// The feature's list is handed to AttributeListValue together with the mapped type.
			return (T) new AttributeListValue(parameterType,
					(List<?>) parameterValueObject.eGet(feature));
		}

		if ((attribute == ParameterAttribute.VALUE_PRIMITIVE)
				|| (attribute == ParameterAttribute.VALUE_SINGLE_SELECTION))
		{
			Object value = parameterValueObject.eGet(feature);

			// unsupported types are only logged for active and visible parameters
			final boolean active2 = (active && visible);

			// A null model value is replaced by a per-type default, e.g. STRING gives "", BOOLEAN
			// gives FALSE, LONG gives Long.MIN_VALUE and DATE gives 2000-01-01. For any other type
			// the value stays null and is still wrapped.
			if (value == null)
			{
				switch (type)
				{
				case HEX_STRING:
					value = new HexString(new byte[0]);
					break;
				case STRING:
					value = "";
					break;
				case TIME:
					value = new TimePoint(0, 0, 0);
					break;
				case DATE:
					value = new DatePoint(2000, 1, 1);
					break;
				case BOOLEAN:
					value = Boolean.FALSE;
					break;
				case FIXED_COMMA_NUMBER:
					value = new DmNumber(0);
					break;
				case LONG:
					value = Long.MIN_VALUE;
					break;
				case FLOAT:
					value = Double.MIN_VALUE;
					break;
				default:
					if (active2)
					{
						ParameterUtilImplV1R0.logger
								.error(
										"Unsupported type {} for primitive parameter: {}.{}",
										type, parameter.getGroupName(),
										parameter.getName());
					}
				}
			}
			final AttributeValue attributeValue = new AttributeValue(
					parameterType, value);
			return (T) attributeValue;
		}
		// Attributes that have a feature but are not handled above return null.
		return null;
	}

	@Override
	public List<ParameterAttribute<?>> getParameterAttributes(
			final IDeviceHandle deviceHandle, final IParameter parameter)
	{
		final IParameterValue parameterValueObject = this.parameterAccess
				.findParameterValue(deviceHandle, parameter);

		// The capacity of 10 is only an initial size; the list grows as needed.
		final List<ParameterAttribute<?>> attributes = new ArrayList<ParameterAttribute<?>>(
				10);
		// An attribute is listed exactly when the mapper yields a feature for it, the same test
		// that isParameterAttributeSupported applies.
		for (final ParameterAttribute attribute : ParameterAttribute.values())
		{
			final EStructuralFeature effectiveFeature = ParameterMapper.toStructuralFeature(
					parameterValueObject, attribute);
			if (effectiveFeature != null)
			{
				attributes.add(attribute);
			}
		}
		return attributes;
	}

	@Override
	public List<IParameter> getParameters(final IDeviceHandle deviceHandle)
	{
		// Walks tabs, then subgroups, then parameter values, so the result follows the screen
		// order. A value is kept only when it is user-visible, maps to a default parameter, and is
		// either default or allowed by includeNonDefault.
		final List<IParameter> list = new ArrayList<IParameter>(20);

		final IDeviceModel deviceModel = ParameterMapper
				.getDeviceModel(deviceHandle);
		for (final ITab tab : deviceModel.getRuntimeUiScreen().getTabs())
		{
			for (final ISubGroup subgroup : tab.getSubGroups())
			{
				for (final IParameterValue param : subgroup.getParameters())
				{
					if (param.isUserVisible())
					{
						final IParameter paramConfig = ParameterMapper
								.extractDefaultParameter(param);
						if (paramConfig != null)
						{
							if (this.parameterAccess.enumHelper
									.isDefault(paramConfig)
									|| this.includeNonDefault)
							{
								list.add(paramConfig);
							}
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	public List<IParameter> getParametersInvalid(
			final IDeviceHandle deviceHandle)
	{
		final List<IParameter> list = new ArrayList<IParameter>();

		final IDeviceModel deviceModel = ParameterMapper
				.getDeviceModel(deviceHandle);

		// A null device model yields an empty list. Unlike getParameters, this applies no
		// visibility or default filter: any value whose valid flag is false is reported.
		if (deviceModel != null)
		{
			for (final ITab tab : deviceModel.getRuntimeUiScreen().getTabs())
			{
				for (final ISubGroup subgroup : tab.getSubGroups())
				{
					for (final IParameterValue paramObj : subgroup
							.getParameters())
					{
						if (!paramObj.isValid())
						{
							final IParameter paramConfig = ParameterMapper
									.extractDefaultParameter(paramObj);
							if (paramConfig != null)
							{
								list.add(paramConfig);
							}
						}
					}
				}
			}
		}
		return list;
	}

	@Override
	public boolean isParameterAttributeSupported(
			final IDeviceHandle deviceHandle, final IParameter parameter,
			final ParameterAttribute<?> attribute)
	{
		IParameterValue parameterValueObject = null;

		parameterValueObject = this.parameterAccess.findParameterValue(
				deviceHandle, parameter);
		// Support means the mapper finds a structural feature for this attribute on the resolved
		// model object.
		return ParameterMapper.toStructuralFeature(parameterValueObject, attribute) != null;
	}

	@Override
	public boolean isParameterSupported(final IDeviceHandle deviceHandle,
			final IParameter parameter)
	{
		// A null parameter is reported as unsupported without looking at the model.
		if (parameter == null)
		{
			return false;
		}

		final IDeviceModel deviceModel = ParameterMapper
				.getDeviceModel(deviceHandle);
		for (final ITab tab : deviceModel.getRuntimeUiScreen().getTabs())
		{
			for (final ISubGroup subgroup : tab.getSubGroups())
			{
				for (final IParameterValue param : subgroup.getParameters())
				{
					if (param.isUserVisible())
					{
						final IConfigParam paramConfig = ParameterMapper
								.extractDefaultParameter(param);
						if (paramConfig != null)
						{
							// Matching is by group name and then name; StringUtils.equals treats
							// two nulls as equal. The first match returns true, so duplicates do
							// not matter.
							if (StringUtils.equals(paramConfig.getGroupName(),
									parameter.getGroupName()))
							{
								if (StringUtils.equals(paramConfig.getName(),
										parameter.getName()))
								{
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean removeParameterListener(final IDeviceHandle deviceHandle,
			final IParameterListener eventListener)
	{
		boolean result = false;
		// A null handle or listener returns false without touching the registry.
		if ((deviceHandle != null) && (eventListener != null))
		{
			result = ((DeviceHandleImpl) deviceHandle).getListenerRegistry()
					.removeListener2(eventListener);
		}
		return result;
	}

	@Override
	public void setParameterAttributeListValue(
			final IDeviceHandle deviceHandle, final IParameter parameter,
			final ParameterAttribute<AttributeListValue> attribute,
			final EnumParameterType parameterType,
			final List<?> parameterValues)
	{
		final IParameterValue parameterValueObject = validateValue(
				deviceHandle, parameter, attribute, parameterType,
				parameterValues, true);

		final IDeviceModel deviceModel = ParameterMapper
				.getDeviceModel(deviceHandle);
		// After validation, only VALUE_MULTI_SELECTION is written; any other list attribute passes
		// validation and then does nothing.
		if (attribute == ParameterAttribute.VALUE_MULTI_SELECTION)
		{
			this.deviceService.setParameterValue(deviceModel,
					parameterValueObject, parameterValues);
		}
	}

	@Override
	public void setParameterAttributeValue(final IDeviceHandle deviceHandle,
			final IParameter parameter,
			final ParameterAttribute<AttributeValue> attribute,
			final EnumParameterType parameterType, final Object parameterValue)
	{
		final IParameterValue parameterValueObject = validateValue(
				deviceHandle, parameter, attribute, parameterType,
				parameterValue, false);

		// The feature check runs after validateValue, so flag and type errors are reported before
		// an unsupported attribute.
		final EStructuralFeature effectiveFeature = ParameterMapper.toStructuralFeature(
				parameterValueObject, attribute);
		if (effectiveFeature == null)
		{
			throw new UnsupportedAttributeException(parameter, attribute);
		}

		final IDeviceModel deviceModel = ParameterMapper
				.getDeviceModel(deviceHandle);

		if (attribute == ParameterAttribute.VALUE_PRIMITIVE)
		{
			// primitive values need no further validation
		}
		else if (attribute == ParameterAttribute.VALUE_SINGLE_SELECTION)
		{
			// Looks the parameter up again to get the model object as an EObject, so its
			// possible-values feature can be tested with eIsSet.
			final EObject parameterValueObjectCasted = parameterAccess
					.findParameterValue(deviceHandle, parameter);

			final ParameterPackageImpl pkg = ParameterPackageImpl.eINSTANCE;

			// A selection parameter with no possible values set rejects every value, and the
			// exception carries null as the allowed set.
			if (!parameterValueObjectCasted
					.eIsSet(pkg.getSingleSelectionParameterValue_PossibleValues()))
			{
				throw new ValueUnknownException(parameter, null,
						parameterValue);
			}
			final List<Object> allowedValues = (List<Object>) parameterValueObjectCasted
					.eGet(pkg
							.getSingleSelectionParameterValue_PossibleValues());
			// Membership uses the list's contains, so the value must equal one of the possible
			// values, e.g. a value absent from that list fails with the allowed values attached.
			if (!allowedValues.contains(parameterValue))
			{
				throw new ValueUnknownException(parameter, allowedValues
						.toArray(), parameterValue);
			}
		}
		else
		{
			// Attributes other than the two value attributes return silently, without writing.
			return;
		}

		// select writer
		this.deviceService.setParameterValue(deviceModel,
				parameterValueObject, parameterValue);
	}

}
