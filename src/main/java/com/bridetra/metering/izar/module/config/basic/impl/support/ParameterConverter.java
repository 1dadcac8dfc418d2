/*
 * Converts between the EMF runtime parameter model and the module's parameter API. Runtime values
 * become ConfigParamOut beans, EMF features map to and from ParameterAttribute constants, and
 * framework parameter types map to API types. Operations are translated by enum constant name. A
 * shared instance carries the allowUnknown switch used by findParameterValue, which finds a
 * runtime value in a device handle's model by comparing group and name; getConfigParam chains that
 * lookup with createConfigParam. Several mappings return null rather than throw when no
 * counterpart exists.
 */
package com.bridetra.metering.izar.module.config.basic.impl.support;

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

public final class ParameterConverter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ParameterConverter.class);
    public static final ParameterConverter INSTANCE = new ParameterConverter();

    /**
     * findParameterValue uses this to reject non-default parameters unless allowUnknown is set.
     */
    public final ParameterEnumHelper enumHelper = ParameterEnumHelper.INSTANCE;
    /**
     * When false, which is the initial value, findParameterValue refuses any parameter the enum
     * helper does not report as default.
     */
    private boolean allowUnknown;

    private ParameterConverter()
    {
    }

    /**
     * Builds the output bean from a runtime value. The API parameter is the value's default
     * parameter if that reference is set; otherwise it is a CustomParameter wrapping the value.
     * Only primitive and single-selection values are accepted, and any other kind, such as a
     * multi-selection value, throws UnsupportedOperationException.
     */
    public static ConfigParamOut<?> createConfigParam(final IParameterValue value)
    {
        final ParameterPackageImpl pp = ParameterPackageImpl.eINSTANCE;

        final IParameter param;
        if (value.eIsSet(pp.getParameterValue_DefaultParameter()))
            param = value.getDefaultParameter();
        else
            param = new CustomParameter(value);

        final boolean readOnly = value.isReadOnly();
        final boolean valid = value.isValid();
        final boolean active = value.isActive();
        final EAttribute uAtt = pp.getParameterWithUnit_Unit();
        final Unit<?> unit = (Unit<?>) (value.eIsSet(uAtt) ? value.eGet(uAtt) : null);

        IEnumErrorCode<? extends Object> errorMessage;
        if (valid)
            errorMessage = null; // only errormessage, when invalid.
        else
            errorMessage = value.getErrorMessage();

        List<? extends Object> possibleValues;
        Object val;
        EnumParameterMultiplicity mult;
        EnumParameterType type;
        if (pp.getPrimitiveParameterValue().isInstance(value))
        {
            type = toParameterType(value.getType());
            mult = EnumParameterMultiplicity.PRIMITIVE;
            val = ((IPrimitiveParameterValue) value).getValue();
            // A primitive value offers no choices, so possibleValues stays null.
            possibleValues = null;
        }
        else if (pp.getSingleSelectionParameterValue().isInstance(value))
        {
            type = toParameterType(value.getType());
            mult = EnumParameterMultiplicity.SINGLE_SELECTION;
            final ISingleSelectionParameterValue pv = (ISingleSelectionParameterValue) value;
            val = pv.getSelection();
            // For a single selection, the current value is the selected entry, and the choices
            // come from the value itself.
            possibleValues = pv.getPossibleValues();
        }
        else
        {
            throw new UnsupportedOperationException("Type not supported");
        }
        return new ConfigParamOutImpl<>(param, type, mult, val, active, readOnly, valid, (List<Object>) possibleValues, unit,
                errorMessage);
    }

    public final void setAllowUnknown(final boolean allowUnknown)
    {
        this.allowUnknown = allowUnknown;
    }

    /**
     * Orders parameters by group name and then by name, both ignoring case. A null parameter sorts
     * before any other, and two nulls are equal. Through StringUtils, a null name or group sorts
     * before a non-null one. For example, group "Radio" with name "Mode" against "radio" with
     * "MODE" gives 0, which findParameterValue treats as a match.
     */
    private static int compareParameters(final IParameter p1, final IParameter p2)
    {
        if (p1 == null)
        {
            if (p2 == null)
                return 0;
            else
                return -1;
        }
        if (p2 == null)
            return 1;

        int result = StringUtils.compareIgnoreCase(p1.getGroupName(), p2.getGroupName());
        if (result != 0)
            return result;
        result = StringUtils.compareIgnoreCase(p1.getName(), p2.getName());
        return result;
    }

    /**
     * Maps an EMF feature of the parameter package to its attribute constant by identity against
     * the package's feature objects. The possible-values features of single- and multi-selection
     * values both give POSSIBLE_VALUES, and any other feature gives null.
     */
    public static ParameterAttribute<?> toAttribute(final EStructuralFeature f)
    {
        final ParameterPackageImpl pp = ParameterPackageImpl.eINSTANCE;

        if (f == pp.getParameterValue_Active())
            return ParameterAttribute.ACTIVE;
        else if (f == pp.getParameterValue_ErrorMessage())
            return ParameterAttribute.ERROR_MESSAGE;
        else if (f == pp.getParameterValue_ReadOnly())
            return ParameterAttribute.READONLY;
        else if (f == pp.getParameterWithUnit_Unit())
            return ParameterAttribute.UNIT;
        else if (f == pp.getParameterValue_Valid())
            return ParameterAttribute.VALID;
        else if (f == pp.getParameterValue_Visible())
            return ParameterAttribute.VISIBLE;
        else if (f == pp.getPrimitiveParameterValue_Value())
            return ParameterAttribute.VALUE_PRIMITIVE;
        else if (f == pp.getSingleSelectionParameterValue_PossibleValues()
                || f == pp.getMultiSelectionParameterValue_PossibleValues())
        {
            return ParameterAttribute.POSSIBLE_VALUES;
        }
        else if (f == pp.getSingleSelectionParameterValue_Selection())
            return ParameterAttribute.VALUE_SINGLE_SELECTION;
        else if (f == pp.getMultiSelectionParameterValue_Selection())
            return ParameterAttribute.VALUE_MULTI_SELECTION;
        else
            return null;
    }

    /**
     * Only operations flagged as default are mapped, by constant name; others give null.
     * Enum.valueOf throws IllegalArgumentException if the default enum has no constant with that
     * name.
     */
    public static EnumDeviceDefaultOperation toDefaultOperation(final EnumDeviceOperation op)
    {
        if (op.isDefaultOperation())
            return EnumDeviceDefaultOperation.valueOf(op.name());
        else
            return null;
    }

    /**
     * Throws ParameterRuntimeException with PARAMETER_UNKNOWN in three cases: the parameter is not
     * a default one and allowUnknown is false; the handle is not a DeviceHandleImpl, so there is
     * no model; or no runtime value matches. The search scans the model's runtime UI screen
     * parameters in order and returns the first value whose default parameter compares equal.
     */
    public final IParameterValue findParameterValue(final IDeviceHandle handle, final IParameter param)
    {
        if (!allowUnknown && !enumHelper.isDefault(param))
            throw new ParameterRuntimeException(param, EnumParameterErrorMessage.PARAMETER_UNKNOWN);
        final IDeviceModel dm = getDeviceModel(handle);
        if (dm != null)
        {
            // Values without a default parameter reference are skipped, so this lookup never finds
            // custom parameters.
            for (final IParameterValue pv : dm.getRuntimeUiScreen().getParameters())
                if (pv.eIsSet(ParameterPackageImpl.eINSTANCE.getParameterValue_DefaultParameter())
                        && compareParameters(pv.getDefaultParameter(), param) == 0)
                {
                    return pv;
                }
        }
        throw new ParameterRuntimeException(param, EnumParameterErrorMessage.PARAMETER_UNKNOWN);
    }

    /**
     * Several framework types collapse to one API type: ANY and ENUM_DISPLAYED_NAMES both give
     * SELECTION, MULTI_LINE_STRING gives STRING, and LONG gives INTEGER_NUMBER. A type without a
     * case gives null, and a null argument throws NullPointerException at the switch.
     */
    public static EnumParameterType toParameterType(final ParameterType t)
    {
        switch (t)
        {
        case ANY:
            return EnumParameterType.SELECTION;
        case BOOLEAN:
            return EnumParameterType.BOOL;
        case DATE:
            return EnumParameterType.DATE;
        case FIXED_COMMA_NUMBER:
            return EnumParameterType.FIXED_COMMA_NUMBER;
        case FLOAT:
            return EnumParameterType.FLOAT_NUMBER;
        case HEX_STRING:
            return EnumParameterType.HEX_STRING;
        case LONG:
            return EnumParameterType.INTEGER_NUMBER;
        case STRING:
            return EnumParameterType.STRING;
        case TIME:
            return EnumParameterType.TIME;
        case ENUM_DISPLAYED_NAMES:
            return EnumParameterType.SELECTION;
        case MULTI_LINE_STRING:
            return EnumParameterType.STRING;
        default:
        }
        return null;
    }

    /**
     * When the reference is not set, this logs an error naming the value's enum id and returns
     * null, so callers must handle null.
     */
    public static IParameter getDefaultParameter(final IParameterValue pv)
    {
        if (pv.eIsSet(ParameterPackageImpl.eINSTANCE.getParameterValue_DefaultParameter()))
            return pv.getDefaultParameter();
        else
        {
            LOGGER.error("Parameter {} is not a default parameter", pv.getEnum().getUniqueId());
            return null;
        }
    }

    public final ConfigParamOut<?> getConfigParam(final IDeviceHandle handle, final IParameter param)
    {
        return createConfigParam(findParameterValue(handle, param));
    }

    /**
     * Reverse of toAttribute for a given value. ACTIVE, ERROR_MESSAGE, READONLY, VALID and VISIBLE
     * map for any value. UNIT, the value attributes and POSSIBLE_VALUES map only when pv is of the
     * matching kind. An attribute that does not fit gives null; for example, VALUE_MULTI_SELECTION
     * on a primitive value gives null.
     */
    public static org.eclipse.emf.ecore.EStructuralFeature toFeature(final IParameterValue pv,
            final ParameterAttribute<?> a)
    {
        if (a == ParameterAttribute.ACTIVE)
            return ParameterPackageImpl.eINSTANCE.getParameterValue_Active();
        else if (a == ParameterAttribute.ERROR_MESSAGE)
            return ParameterPackageImpl.eINSTANCE.getParameterValue_ErrorMessage();
        else if (a == ParameterAttribute.READONLY)
            return ParameterPackageImpl.eINSTANCE.getParameterValue_ReadOnly();
        else if (a == ParameterAttribute.VALID)
            return ParameterPackageImpl.eINSTANCE.getParameterValue_Valid();
        else if (a == ParameterAttribute.VISIBLE)
            return ParameterPackageImpl.eINSTANCE.getParameterValue_Visible();
        if (ParameterPackageImpl.eINSTANCE.getParameterWithUnit().isInstance(pv) && a == ParameterAttribute.UNIT)
            return ParameterPackageImpl.eINSTANCE.getParameterWithUnit_Unit();
        if (ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue().isInstance(pv))
            if (a == ParameterAttribute.VALUE_PRIMITIVE
                    && ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue().isInstance(pv))
                return ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue_Value();
        if (ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue().isInstance(pv))
            if (a == ParameterAttribute.POSSIBLE_VALUES)
                return ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue_PossibleValues();
            else if (a == ParameterAttribute.VALUE_SINGLE_SELECTION)
                return ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue_Selection();
        if (ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue().isInstance(pv))
            if (a == ParameterAttribute.POSSIBLE_VALUES)
                return ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue_PossibleValues();
            else if (a == ParameterAttribute.VALUE_MULTI_SELECTION)
                return ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue_Selection();
        return null;
    }

    /**
     * Only a DeviceHandleImpl carries a model; any other handle, including null, gives null.
     */
    public static IDeviceModel getDeviceModel(final IDeviceHandle handle)
    {
        if (handle instanceof DeviceHandleImpl)
            return ((DeviceHandleImpl) handle).getDeviceModel();
        else
            return null;
    }

    /**
     * Resolves the operation by the name of its ID. Enum.valueOf throws IllegalArgumentException
     * when no constant has that name.
     */
    public static EnumDeviceOperation toDeviceOperation(final IOperation operation)
    {
        return EnumDeviceOperation.valueOf(operation.getID().getName());
    }

    /**
     * Counterpart of toDefaultOperation: default operations give null, and the others map by
     * constant name to the framework enum.
     */
    public static com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation toFrameworkOperation(
            final EnumDeviceOperation op)
    {
        if (op.isDefaultOperation())
            return null;
        else
            return com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation.valueOf(
                    op.name());
    }
}
