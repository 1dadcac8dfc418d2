/*
 * Converts parameter data between the EMF runtime model and the API beans, covering values,
 * attributes, types and device operations. getConfigParam first calls findParameterValue, which
 * scans the parameters of the device model's runtime UI screen for a matching default parameter.
 * It then passes the match to toConfigParam, which builds a ConfigParamOut snapshot. A single
 * shared instance holds the strictMode flag, which only findParameterValue reads; the static
 * helpers use no instance state.
 */
package com.bridetra.metering.izar.module.config.basic.impl.access;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.EnumDeviceOperation;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamOut;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterMultiplicity;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.ConfigParamOutImpl;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.CustomParameter;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.DeviceHandleImpl;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.ParameterEnumHelper;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;

import java.util.List;

import javax.measure.Unit;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Maps ParameterType and ParameterAttribute between the API beans and the EMF runtime model, and
 * provides methods to easily retrieve information on a given parameter.<br>
 */
public final class ParameterMapper
{

    /**
     * Used only by extractDefaultParameter.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ParameterMapper.class);

    /**
     * The constructor is private, so every caller shares this instance and therefore the same
     * strictMode setting.
     */
    public static final ParameterMapper INSTANCE = new ParameterMapper();

    /**
     * Starts as false, so findParameterValue rejects non-default parameters until
     * setStrictMode(true) is called.
     */
    private boolean strictMode;

    public final ParameterEnumHelper enumHelper = ParameterEnumHelper.INSTANCE;

    private ParameterMapper()
    {
        // empty
    }

    /**
     * Uses the value's default parameter if that feature is set, otherwise wraps the value in a
     * CustomParameter. Only primitive and single-selection values can be converted; any other
     * value class throws UnsupportedOperationException.
     */
    public static ConfigParamOut<?> toConfigParam(IParameterValue parameterValue)
    {
        ParameterPackageImpl parameterPackage = ParameterPackageImpl.eINSTANCE;

        IParameter parameter;
        if (parameterValue.eIsSet(parameterPackage.getParameterValue_DefaultParameter()))
        {
            parameter = parameterValue.getDefaultParameter();
        }
        else
        {
            parameter = new CustomParameter(parameterValue);
        }

        Object value;

        boolean readOnly = parameterValue.isReadOnly();
        boolean valid = parameterValue.isValid();
        boolean active = parameterValue.isActive();

        EAttribute eUnit = parameterPackage.getParameterWithUnit_Unit();
        // The unit is read only when the unit feature is set; otherwise the bean gets a null unit.
        Unit<?> unit = parameterValue.eIsSet(eUnit) ? (Unit<?>)parameterValue.eGet(eUnit)
                : null;
        // An error message is taken only for invalid values, so a valid value yields null even if
        // one is stored.
        IEnumErrorCode errorMessage = valid ? null : parameterValue.getErrorMessage();

        List possibleValues;

        EnumParameterType parameterType;
        EnumParameterMultiplicity parameterMultiplicity;
        // Dispatch uses the EClass of the runtime value rather than the Java type, and primitive
        // is checked before single selection.
        if (parameterPackage.getPrimitiveParameterValue().isInstance(parameterValue))
        {
            parameterType = toParameterType(parameterValue.getType());
            parameterMultiplicity = EnumParameterMultiplicity.PRIMITIVE;
            value = ((IPrimitiveParameterValue)parameterValue).getValue();
            possibleValues = null;
        }
        else if (parameterPackage.getSingleSelectionParameterValue().isInstance(parameterValue))
        {
            parameterType = toParameterType(parameterValue.getType());
            parameterMultiplicity = EnumParameterMultiplicity.SINGLE_SELECTION;

            ISingleSelectionParameterValue singleSelectionValue = (ISingleSelectionParameterValue)parameterValue;
            value = singleSelectionValue.getSelection();
            possibleValues = singleSelectionValue.getPossibleValues();
        }
        // unknown type
        else
        {
            // Values that are neither primitive nor single-selection end here, so callers get an
            // unchecked exception instead of a partly filled bean.
            throw new UnsupportedOperationException("Type not supported");
        }

        ConfigParamOutImpl<Object> configParam = new ConfigParamOutImpl<Object>(parameter, parameterType,
                parameterMultiplicity, value, active, readOnly, valid, possibleValues, unit, errorMessage);

        return configParam;
    }

    /**
     * @param strictMode
     *            if false, only default parameters are accepted.<br>
     */
    public final void setStrictMode(boolean strictMode)
    {
        this.strictMode = strictMode;
    }

    /**
     * Orders parameters by group name, then by name, both ignoring case. For example, group
     * "Radio" with name "Mode" equals group "radio" with name "MODE" (result 0). A null parameter
     * sorts before any non-null one.
     */
    private static int compareParameters(IParameter parameter1, IParameter parameter2)
    {
        // null is smaller than notNull
        if (parameter1 == null)
        {
            return parameter2 == null ? 0 : -1;
        }
        // null is smaller than notNull
        else if (parameter2 == null)
        {
            return parameter1 == null ? 0 : 1;
        }

        // StringUtils.compareIgnoreCase is null-safe and treats a null group name as less than a
        // non-null one.
        int compare = StringUtils.compareIgnoreCase(parameter1.getGroupName(), parameter2.getGroupName());
        if (compare == 0)
        {
            compare = StringUtils.compareIgnoreCase(parameter1.getName(), parameter2.getName());
        }
        return compare;
    }

    /**
     * Converts a parameter attribute of an EMF parameter value to the corresponding enum attribute.
     */
    public static ParameterAttribute<?> toParameterAttribute(EStructuralFeature structuralFeature)
    {
        // Features are compared by identity against the package's singleton feature objects.
        ParameterPackageImpl pkg = ParameterPackageImpl.eINSTANCE;

        if (structuralFeature == pkg.getParameterValue_Active())
        {
            return ParameterAttribute.ACTIVE;
        }
        else if (structuralFeature == pkg.getParameterValue_ErrorMessage())
        {
            return ParameterAttribute.ERROR_MESSAGE;
        }
        else if (structuralFeature == pkg.getParameterValue_ReadOnly())
        {
            return ParameterAttribute.READONLY;
        }
        else if (structuralFeature == pkg.getParameterWithUnit_Unit())
        {
            return ParameterAttribute.UNIT;
        }
        else if (structuralFeature == pkg.getParameterValue_Valid())
        {
            return ParameterAttribute.VALID;
        }
        else if (structuralFeature == pkg.getParameterValue_Visible())
        {
            return ParameterAttribute.VISIBLE;
        }
        else if (structuralFeature == pkg.getPrimitiveParameterValue_Value())
        {
            return ParameterAttribute.VALUE_PRIMITIVE;
        }
        else if (structuralFeature == pkg.getSingleSelectionParameterValue_PossibleValues()
                || structuralFeature == pkg.getMultiSelectionParameterValue_PossibleValues())
        {
            return ParameterAttribute.POSSIBLE_VALUES;
        }
        else if (structuralFeature == pkg.getSingleSelectionParameterValue_Selection())
        {
            return ParameterAttribute.VALUE_SINGLE_SELECTION;
        }
        else if (structuralFeature == pkg.getMultiSelectionParameterValue_Selection())
        {
            return ParameterAttribute.VALUE_MULTI_SELECTION;
        }
        else
        {
            // Returns null for features with no API attribute, for example the default-parameter
            // feature.
            return null;
        }
    }

    /**
     * Depends on both enums using the same constant names; a missing name makes valueOf throw
     * IllegalArgumentException. Returns null for non-default operations.
     */
    public static EnumDeviceDefaultOperation toDefaultOperation(EnumDeviceOperation deviceOperation)
    {
        if (deviceOperation.isDefaultOperation())
        {
            return EnumDeviceDefaultOperation.valueOf(deviceOperation.name());
        }
        return null;
    }

    /**
     * Scans the runtime screen parameters in list order and returns the first match. Only values
     * whose default parameter is set are considered, so custom parameters are never found. Throws
     * PARAMETER_UNKNOWN when the handle yields no device model or when nothing matches.
     */
    public final IParameterValue findParameterValue(IDeviceHandle deviceHandle, IParameter parameter)
    {
        // in non strict mode non default parameter are not valid
        if (!strictMode && !enumHelper.isDefault(parameter))
        {
            throw new ParameterRuntimeException(parameter, EnumParameterErrorMessage.PARAMETER_UNKNOWN);
        }

        IParameterValue parameterValue = null;

        IDeviceModel deviceModel = getDeviceModel(deviceHandle);
        if (deviceModel != null)
        {
            for (IParameterValue paramValue : deviceModel.getRuntimeUiScreen().getParameters())
            {
                if (paramValue.eIsSet(ParameterPackageImpl.eINSTANCE.getParameterValue_DefaultParameter()))
                {
                    // check if they represent the same parameter in the runtime screen
                    if (compareParameters(paramValue.getDefaultParameter(), parameter) == 0)
                    {
                        parameterValue = paramValue;
                        break;
                    }
                }
            }
        }

        if (parameterValue != null)
        {
            return parameterValue;
        }
        else
        {
            // no parameter found
            throw new ParameterRuntimeException(parameter, EnumParameterErrorMessage.PARAMETER_UNKNOWN);
        }
    }

    public static EnumParameterType toParameterType(ParameterType type)
    {
        // A null type makes the switch throw NullPointerException.
        switch (type)
        {
        case BOOLEAN:
        {
            return EnumParameterType.BOOL;
        }
        case DATE:
        {
            return EnumParameterType.DATE;
        }
        case FIXED_COMMA_NUMBER:
        {
            return EnumParameterType.FIXED_COMMA_NUMBER;
        }
        case FLOAT:
        {
            return EnumParameterType.FLOAT_NUMBER;
        }
        case HEX_STRING:
        {
            return EnumParameterType.HEX_STRING;
        }
        case LONG:
        {
            return EnumParameterType.INTEGER_NUMBER;
        }
        case TIME:
        {
            return EnumParameterType.TIME;
        }
        case STRING:
        {
            return EnumParameterType.STRING;
        }
        // Both types are reported as SELECTION.
        case ANY:
        case ENUM_DISPLAYED_NAMES:
        {
            return EnumParameterType.SELECTION;
        }
        // Multi-line strings become plain STRING, so the API cannot tell the two apart.
        case MULTI_LINE_STRING:
        {
            return EnumParameterType.STRING;
        }
        default:
        {
            // An unmapped type yields null, and toConfigParam passes that null into the bean.
            return null;
        }
        }
    }

    /**
     * Returns null and logs the enum's unique id when the value carries no default parameter, as a
     * CustomParameter-backed value does.
     */
    public static IParameter extractDefaultParameter(IParameterValue parameterValue)
    {
        if (parameterValue.eIsSet(ParameterPackageImpl.eINSTANCE.getParameterValue_DefaultParameter()))
        {
            return parameterValue.getDefaultParameter();
        }
        LOGGER.error("Parameter {} is not a default parameter", parameterValue.getEnum().getUniqueId());
        return null;
    }

    /**
     * Can throw ParameterRuntimeException from the lookup or UnsupportedOperationException from
     * the conversion.
     */
    public final ConfigParamOut<?> getConfigParam(IDeviceHandle deviceHandle, IParameter parameter)
    {
        IParameterValue parameterValue = findParameterValue(deviceHandle, parameter);
        return toConfigParam(parameterValue);
    }

    /**
     * Inverse of toParameterAttribute. The ACTIVE, ERROR_MESSAGE, READONLY, VALID and VISIBLE
     * attributes map regardless of the value's class. The other attributes map only when the
     * value's EClass supports them. For example, POSSIBLE_VALUES on a single-selection value gives
     * the single-selection feature, while on a primitive value it gives null.
     */
    public static EStructuralFeature toStructuralFeature(IParameterValue parameterValue,
            ParameterAttribute<?> parameterAttribute)
    {
        if (parameterAttribute == ParameterAttribute.ACTIVE)
        {
            return ParameterPackageImpl.eINSTANCE.getParameterValue_Active();
        }

        if (parameterAttribute == ParameterAttribute.ERROR_MESSAGE)
        {
            return ParameterPackageImpl.eINSTANCE.getParameterValue_ErrorMessage();
        }

        if (parameterAttribute == ParameterAttribute.READONLY)
        {
            return ParameterPackageImpl.eINSTANCE.getParameterValue_ReadOnly();
        }

        if (parameterAttribute == ParameterAttribute.VALID)
        {
            return ParameterPackageImpl.eINSTANCE.getParameterValue_Valid();
        }

        if (parameterAttribute == ParameterAttribute.VISIBLE)
        {
            return ParameterPackageImpl.eINSTANCE.getParameterValue_Visible();
        }

        // Checks from here on depend on the runtime class of parameterValue.
        ParameterPackageImpl packageImpl = ParameterPackageImpl.eINSTANCE;

        if (packageImpl.getParameterWithUnit().isInstance(parameterValue)
                && parameterAttribute == ParameterAttribute.UNIT)
        {
            return packageImpl.getParameterWithUnit_Unit();
        }

        if (packageImpl.getPrimitiveParameterValue().isInstance(parameterValue)
                && parameterAttribute == ParameterAttribute.VALUE_PRIMITIVE)
        {
            return packageImpl.getPrimitiveParameterValue_Value();
        }

        if (packageImpl.getSingleSelectionParameterValue().isInstance(parameterValue))
        {
            if (parameterAttribute == ParameterAttribute.POSSIBLE_VALUES)
            {
                return packageImpl.getSingleSelectionParameterValue_PossibleValues();
            }
            else if (parameterAttribute == ParameterAttribute.VALUE_SINGLE_SELECTION)
            {
                return packageImpl.getSingleSelectionParameterValue_Selection();
            }
        }

        if (packageImpl.getMultiSelectionParameterValue().isInstance(parameterValue))
        {
            if (parameterAttribute == ParameterAttribute.POSSIBLE_VALUES)
            {
                return packageImpl.getMultiSelectionParameterValue_PossibleValues();
            }
            else if (parameterAttribute == ParameterAttribute.VALUE_MULTI_SELECTION)
            {
                return packageImpl.getMultiSelectionParameterValue_Selection();
            }
        }

        return null;
    }

    /**
     * Only a DeviceHandleImpl carries a device model; any other handle implementation yields null.
     */
    public static IDeviceModel getDeviceModel(IDeviceHandle deviceHandle)
    {
        if (deviceHandle instanceof DeviceHandleImpl)
        {
            return ((DeviceHandleImpl)deviceHandle).getDeviceModel();
        }
        return null;
    }

    /**
     * Counterpart of toDefaultOperation: default operations return null, and any other operation
     * is looked up by constant name in the device-framework enum.
     */
    public static com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation toDeviceApiOperation(
            EnumDeviceOperation deviceOperation)
    {
        if (deviceOperation.isDefaultOperation())
        {
            return null;
        }
        return com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation
                .valueOf(deviceOperation.name());
    }

    /**
     * Looks up the constant by the name of the operation's ID; a name with no matching constant
     * makes valueOf throw IllegalArgumentException.
     */
    public static EnumDeviceOperation toDeviceOperation(IOperation operation)
    {
        return EnumDeviceOperation.valueOf(operation.getID().getName());
    }
}
