package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;


import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ArrayType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDefaultParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceGUI;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperationParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelPackageImpl;
import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUi;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.ParameterEnumHelper;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceServiceInitialisationException;
import com.bridetra.metering.izar.module.internal.iface.device.exception.NoUIDefinitionAvailableException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.MultiSelectionParameterValueImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.PrimitiveParameterValueImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.SingleSelectionParameterValueImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.util.IParameterFactory;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.SubGroupImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.TabImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.util.IUiFactory;
import com.bridetra.metering.izar.module.internal.utils.UnitRegistry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.measure.Unit;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Singleton that turns a device model's UI definition into a runtime screen of tabs, subgroups,
 * operations and parameter values. It holds the date and time formats used to parse possible
 * values, so all callers share those two format instances.
 */
public final class DeviceModelUiInitialiser
{
    private static final Logger logger;
    public static final DeviceModelUiInitialiser INSTANCE;
    private final ParameterEnumHelper parameterEnumHelper;
    private final DateFormat dateFormat;
    private final DateFormat timeFormat;
    
    public final void loadScreen(DeviceModelImpl deviceModel) {
        final String packageName = deviceModel.getStaticDeviceModel().getPackageName();
        DeviceModelUiInitialiser.logger.debug("Loading from {}", (Object)packageName);
        final IUIDefinition definition = deviceModel.getUiDefinition();
        final Class parametersEnumClass = deviceModel.getParametersEnumClass();
        final IScreen screen = IUiFactory.INSTANCE.createScreen();
        // This map is shared by screen operations and by every tab and subgroup. Each enum
        // constant therefore gets exactly one IParameterValue, and the first place that creates it
        // decides its settings. LinkedHashMap keeps first-insertion order for the screen's
        // parameter list.
        final Map<IEnumParameters, IParameterValue> parameters = new LinkedHashMap<IEnumParameters, IParameterValue>();
        // Screen-level operations run first, so their parameter values are registered before any
        // tab's.
        final List<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation> screenOperations = this.createOperations(definition.getUIOperations(), parameters, parametersEnumClass);
        screen.getOperations().addAll(screenOperations);
        for (final IUIGroup group : definition.getUIGroups()) {
            final TabImpl tab = (TabImpl)IUiFactory.INSTANCE.createTab();
            tab.setName(group.getName());
            tab.setTranslationKey(DeviceModelNameParser.getParameterGroupLabelKey(group.getName()));
            final List<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation> tabOperations = this.createOperations(group.getUIOperations(), parameters, parametersEnumClass);
            tab.getOperations().addAll(tabOperations);
            for (final IUIGroup group2 : group.getSubGroups()) {
                final SubGroupImpl subGroup = (SubGroupImpl)IUiFactory.INSTANCE.createSubGroup();
                subGroup.setName(group2.getName());
                subGroup.setTranslationKey(DeviceModelNameParser.getParameterGroupLabelKey(group2.getName()));
                final List<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation> subGroupOperations = this.createOperations(group2.getUIOperations(), parameters, parametersEnumClass);
                subGroup.getOperations().addAll(subGroupOperations);
                // A subgroup without UI parameters is still added to the tab below, only without
                // parameters.
                if (group2.getUIParameter().isEmpty()) {
                    DeviceModelUiInitialiser.logger.warn("Found empty subgroup {}", group2.getName());
                }
                else if (group2.getUIParameter().isEmpty() && group2.getSubGroups().isEmpty()) {
                    DeviceModelUiInitialiser.logger.warn("Found empty subgroup {} which has no further subgroups", group2.getName());
                }
                else {
                    for (final IUIParameter uiParameter : group2.getUIParameter()) {
                        // The subgroup name is used only in the error raised for a null parameter
                        // reference.
                        final IParameterValue parameterValue = this.createParameterValue(parameters, uiParameter.getParameter(), parametersEnumClass, group2.getName());
                        final IParameter parameter = uiParameter.getParameter();
                        final List<IParameterValue> parameters2 = subGroup.getParameters();
                        if (parameterValue == null) {
                            // These null-guarded names are only for the log message. A null return
                            // here means the type was unsupported or no enum constant matched.
                            final String defaultGroup = (parameter != null && parameter.getDefaultGroup() != null) ? parameter.getDefaultGroup().getName() : "null";
                            final String defaultParameter = (parameter == null) ? "null" : parameter.getDefaultParameter();
                            final String oldName = (parameter == null) ? "null" : parameter.getName();
                            DeviceModelUiInitialiser.logger.error("Did not add parameter {}.{} (old name {}) because its type is not supported", (Object)defaultGroup, (Object)defaultParameter, (Object)oldName);
                        }
                        else {
                            // Even when the enum is already known, the same value instance is
                            // still added to this subgroup below. One parameter can therefore be
                            // shown in several subgroups.
                            if (parameters.containsKey(parameterValue.getEnum())) {
                                DeviceModelUiInitialiser.logger.debug("Did not add parameter {} because it is already contained in UI.", (Object)parameterValue.getEnum().getUniqueId());
                            }
                            else {
                                parameters.put(parameterValue.getEnum(), parameterValue);
                            }
                            parameters2.add(parameterValue);
                        }
                    }
                }
                tab.getSubGroups().add(subGroup);
            }
            screen.getTabs().add(tab);
            screen.getParameters().addAll(parameters.values());
        }
        deviceModel.setRuntimeUiScreen(screen);
    }
    
    /**
     * Resolves the definition from the device's GUI and the runtime's preferred UI, then stores it
     * on the model. It must run before loadScreen, which reads the definition from the model.
     */
    public static void applyUiDefinition(final DeviceModelImpl deviceModelImpl, final String definitionName, final EnumConfigUiPrefix enumConfigUiPrefix) throws DeviceServiceInitialisationException {
        deviceModelImpl.setUiDefinition(findUiDefinition(deviceModelImpl.getStaticDeviceModel().getDeviceGUI(), deviceModelImpl.getDeviceRuntimeData().getRuntimeUiPreferred(), definitionName, enumConfigUiPrefix));
    }
    
    /**
     * The possible values are kept in list order and the selection starts empty, so nothing is
     * preselected.
     */
    private static <T> MultiSelectionParameterValueImpl<T> createMultiSelectionValue(final List<T> list) {
        final IMultiSelectionParameterValue createMultiSelectionParameterValue = IParameterFactory.INSTANCE.createMultiSelectionParameterValue();
        createMultiSelectionParameterValue.getPossibleValues().addAll(list);
        createMultiSelectionParameterValue.getSelection().clear();
        return (MultiSelectionParameterValueImpl<T>)createMultiSelectionParameterValue;
    }
    
    /**
     * Unlike the single-selection variant, no unit is attached here. ANY yields an empty value
     * with no possible values. Other types return null, and the error is logged only when the
     * model actually listed possible values.
     */
    private MultiSelectionParameterValueImpl<?> createMultiSelectionParameter(final ParameterType parameterType, final List<String> list) {
        if (parameterType == ParameterType.BOOLEAN) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<Boolean>parseValues((List<String>)list, Boolean.class));
        }
        if (parameterType == ParameterType.FLOAT) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<Double>parseValues((List<String>)list, Double.class));
        }
        if (parameterType == ParameterType.STRING) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue((List<String>)list);
        }
        if (parameterType == ParameterType.HEX_STRING) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<HexString>parseValues((List<String>)list, HexString.class));
        }
        if (parameterType == ParameterType.LONG) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<Long>parseValues((List<String>)list, Long.class));
        }
        if (parameterType == ParameterType.DATE) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<Date>parseValues((List<String>)list, Date.class));
        }
        if (parameterType == ParameterType.TIME) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<TimePoint>parseValues((List<String>)list, TimePoint.class));
        }
        if (parameterType == ParameterType.ANY) {
            return (MultiSelectionParameterValueImpl<?>)IParameterFactory.INSTANCE.createMultiSelectionParameterValue();
        }
        if (parameterType == ParameterType.FIXED_COMMA_NUMBER) {
            return (MultiSelectionParameterValueImpl<?>)createMultiSelectionValue(this.<DmNumber>parseValues((List<String>)list, DmNumber.class));
        }
        if (!list.isEmpty()) {
            DeviceModelUiInitialiser.logger.error("Possible values of type {} are currently not supported", (Object)parameterType.getLiteral());
        }
        return null;
    }
    
    /**
     * Returns null only for an unsupported type when initialiseValue is true. With initialiseValue
     * false, every type gets a value holder with a null value.
     */
    private static PrimitiveParameterValueImpl createPrimitiveParameterValue(final IEnumParameters parameterEnum, final ParameterType parameterType, final String unitName, final boolean initialiseValue) {
        final PrimitiveParameterValueImpl primitiveParameterValueImpl = (PrimitiveParameterValueImpl)IParameterFactory.INSTANCE.createPrimitiveParameterValue();
        // The unit is attached before the type is checked, so it is set even on a holder that is
        // later discarded.
        if (unitName != null) {
            final Unit unit = UnitRegistry.INSTANCE.getUnit(unitName);
            primitiveParameterValueImpl.eSet(ParameterPackageImpl.eINSTANCE.getParameterWithUnit_Unit(), unit);
        }
        if (initialiseValue) {
            switch (parameterType) {
                case BOOLEAN: {
                    primitiveParameterValueImpl.setValue(Boolean.FALSE);
                    return primitiveParameterValueImpl;
                }
                case FLOAT: {
                    // Double.MIN_VALUE is the smallest positive double (about 4.9e-324), whereas
                    // LONG below uses the most negative long.
                    primitiveParameterValueImpl.setValue(Double.MIN_VALUE);
                    return primitiveParameterValueImpl;
                }
                case LONG: {
                    primitiveParameterValueImpl.setValue(Long.MIN_VALUE);
                    return primitiveParameterValueImpl;
                }
                case STRING:
                case MULTI_LINE_STRING: {
                    primitiveParameterValueImpl.setValue("");
                    return primitiveParameterValueImpl;
                }
                case DATE: {
                    primitiveParameterValueImpl.setValue(new DatePoint(2000, 1, 1));
                    return primitiveParameterValueImpl;
                }
                case TIME: {
                    primitiveParameterValueImpl.setValue(new TimePoint(0, 0, 0));
                    return primitiveParameterValueImpl;
                }
                case HEX_STRING: {
                    primitiveParameterValueImpl.setValue(new HexString(new byte[0]));
                    return primitiveParameterValueImpl;
                }
                case FIXED_COMMA_NUMBER: {
                    primitiveParameterValueImpl.setValue(new DmNumber(0));
                    return primitiveParameterValueImpl;
                }
                // Displayed-name enums start without a value even when initialisation is
                // requested.
                case ENUM_DISPLAYED_NAMES: {
                    primitiveParameterValueImpl.setValue(null);
                    return primitiveParameterValueImpl;
                }
                default: {
                    DeviceModelUiInitialiser.logger.error("Unsupported type {} for primitive parameter: {}", (Object)parameterType, (Object)parameterEnum);
                    return null;
                }
            }
        }
        else {
            primitiveParameterValueImpl.setValue(null);
            return primitiveParameterValueImpl;
        }
    }
    
    /**
     * Returns null for unsupported types. The unit is attached only to a value that was created.
     */
    private SingleSelectionParameterValueImpl<?> createSingleSelectionParameter(final ParameterType parameterType, final List<String> list, final String unitName) {
        SingleSelectionParameterValueImpl<?> singleSelectionParameter = null;
        if (parameterType == ParameterType.BOOLEAN) {
            singleSelectionParameter = createSingleSelectionValue(this.<Boolean>parseValues((List<String>)list, Boolean.class));
        }
        else if (parameterType == ParameterType.FLOAT) {
            singleSelectionParameter = createSingleSelectionValue(this.<Double>parseValues((List<String>)list, Double.class));
        }
        else if (parameterType == ParameterType.STRING) {
            // Strings are copied into a new list rather than parsed.
            final ArrayList<String> values = new ArrayList<String>(list.size());
            for (final String value : list) {
                values.add(value);
            }
            singleSelectionParameter = createSingleSelectionValue(values);
        }
        else if (parameterType == ParameterType.HEX_STRING) {
            singleSelectionParameter = createSingleSelectionValue(this.<HexString>parseValues((List<String>)list, HexString.class));
        }
        else if (parameterType == ParameterType.LONG) {
            singleSelectionParameter = createSingleSelectionValue(this.<Long>parseValues((List<String>)list, Long.class));
        }
        else if (parameterType == ParameterType.DATE) {
            singleSelectionParameter = createSingleSelectionValue(this.<Date>parseValues((List<String>)list, Date.class));
        }
        else if (parameterType == ParameterType.TIME) {
            singleSelectionParameter = createSingleSelectionValue(this.<TimePoint>parseValues((List<String>)list, TimePoint.class));
        }
        else if (parameterType == ParameterType.ANY) {
            singleSelectionParameter = (SingleSelectionParameterValueImpl<?>)IParameterFactory.INSTANCE.createSingleSelectionParameterValue();
        }
        else if (parameterType == ParameterType.FIXED_COMMA_NUMBER) {
            singleSelectionParameter = createSingleSelectionValue(this.<DmNumber>parseValues((List<String>)list, DmNumber.class));
        }
        else if (!list.isEmpty()) {
            DeviceModelUiInitialiser.logger.error("Possible values of type {} are currently not supported", (Object)parameterType.getLiteral());
        }
        if (unitName != null && singleSelectionParameter != null) {
            final Unit unit = UnitRegistry.INSTANCE.getUnit(unitName);
            singleSelectionParameter.eSet(ParameterPackageImpl.eINSTANCE.getParameterWithUnit_Unit(), unit);
        }
        return singleSelectionParameter;
    }
    
    private IParameterValue createParameterValue(final Map<IEnumParameters, IParameterValue> map, final IDefaultParameter defaultParameter, final Class<? extends IEnumParameters> clazz, final Object parent) {
        final boolean isParameter = defaultParameter instanceof IParameter;
        String groupName;
        String parameterName;
        if (isParameter) {
            final IParameter parameter = (IParameter)defaultParameter;
            groupName = ((parameter.getDefaultGroup() == null) ? null : StringUtils.defaultIfBlank(parameter.getDefaultGroup().getName(), (String)null));
            parameterName = StringUtils.defaultIfBlank(parameter.getDefaultParameter(), (String)null);
        }
        else {
            if (defaultParameter == null) {
                DeviceModelUiInitialiser.logger.error("Parent {} contained null parameter reference. Please check the device model.", parent);
                throw new DeviceRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, new Object[] { parent });
            }
            // An operation parameter has no group of its own. The static name of its owning
            // operation's default operation is used as the group instead, so the same parameter
            // name under different operations maps to different enums.
            if (defaultParameter.eContainer() != null && DeviceModelPackageImpl.eINSTANCE.getOperation().isInstance(defaultParameter.eContainer())) {
                groupName = DeviceModelNameParser.getStaticName("", ((IOperation)defaultParameter.eContainer()).getDefaultOperation().getName(), "");
            }
            else {
                groupName = null;
            }
            parameterName = StringUtils.defaultIfBlank(DeviceModelNameParser.getStaticName("", ((IOperationParameter)defaultParameter).getName(), ""), (String)null);
        }
        // Known defaults come from the helper; other named parameters get their own group/name reference
        boolean hasKnownDefault;
        boolean hasOwnDefault;
        if (StringUtils.isNoneBlank(new CharSequence[] { groupName, parameterName })) {
            hasKnownDefault = this.parameterEnumHelper.isDefault(groupName, parameterName);
            hasOwnDefault = !hasKnownDefault;
        }
        else {
            hasOwnDefault = (hasKnownDefault = false);
        }
        // The lookup key is "group.parameter", for example group "G" and parameter "P" give "G.P".
        // A blank name was turned into null above and appends as the text "null", for example
        // "null.P". The lookup then usually fails and the method returns null.
        final StringBuilder append = new StringBuilder().append(groupName).append('.').append(parameterName);
        final String uniqueId = append.toString();
        final DeviceModelBinder binder = DeviceModelBinder.INSTANCE;
        final IEnumParameters parameterEnum = DeviceModelBinder.findEnumByUniqueId(uniqueId, clazz);
        if (parameterEnum == null) {
            DeviceModelUiInitialiser.logger.error("Could not load enum constant for parameter {}", (Object)append);
            return null;
        }
        IParameterValue parameterValue;
        // One value object exists per enum constant. If an operation or an earlier subgroup
        // already created it, that instance is returned unchanged, and none of the type, default,
        // read-only or profile settings below are applied again.
        if (map.containsKey(parameterEnum)) {
            parameterValue = map.get(parameterEnum);
        }
        else {
            final ParameterType type = defaultParameter.getType();
            // Table parameters get no runtime value. The null return is logged by the caller as an
            // unsupported type.
            if (type == ParameterType.TABLE) {
                return null;
            }
            final ArrayType array = defaultParameter.getArray();
            switch (array) {
                case NO_ARRAY: {
                    // The last argument is isParameter. Device parameters get a typed placeholder
                    // value, while operation parameters start with a null value.
                    parameterValue = createPrimitiveParameterValue(parameterEnum, defaultParameter.getType(), defaultParameter.getUnit(), isParameter);
                    break;
                }
                case SINGLE_SELECTION: {
                    parameterValue = this.createSingleSelectionParameter(defaultParameter.getType(), defaultParameter.getPossibleValues(), defaultParameter.getUnit());
                    break;
                }
                case MULTIPLE_SELECTION: {
                    parameterValue = this.createMultiSelectionParameter(defaultParameter.getType(), defaultParameter.getPossibleValues());
                    break;
                }
                default: {
                    return null;
                }
            }
            // Unsupported types return null from the creators. Returning here keeps such a
            // parameter out of the map, so it is not cached.
            if (parameterValue == null) {
                return null;
            }
            parameterValue.setName(parameterEnum.getUniqueId());
            if (hasKnownDefault) {
                parameterValue.setDefaultParameter(this.parameterEnumHelper.getDefault(groupName, parameterName));
            }
            else if (hasOwnDefault) {
                parameterValue.setDefaultParameter(new com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter() {
                    @Override
                    public final String getName() {
                        return parameterName;
                    }
                    
                    @Override
                    public final String getGroupName() {
                        return groupName;
                    }
                    
                    @Override
                    public final String toString() {
                        return String.valueOf(this.getGroupName()) + "." + this.getName();
                    }
                });
            }
            // Only device parameters carry the writeable and in-profile flags. Operation
            // parameters are always not read-only and not in profile.
            parameterValue.setReadOnly(isParameter && !((IParameter)defaultParameter).isWriteable());
            parameterValue.setInProfile(isParameter && ((IParameter)defaultParameter).isInProfile());
            parameterValue.setType(type);
            parameterValue.setEnum(parameterEnum);
        }
        // Operation parameters are always editable
        if (!isParameter && parameterValue != null) {
            parameterValue.setVisible(true);
            parameterValue.setActive(true);
            parameterValue.setReadOnly(false);
        }
        return parameterValue;
    }
    
    private <T> List<T> parseValues(final List<String> list, final Class<T> clazz) {
        final ArrayList values = new ArrayList(list.size());
        for (final String text : list) {
            if (clazz.equals(Boolean.class)) {
                // Boolean.valueOf never fails. Any text other than "true", in any case, becomes
                // false.
                values.add((T)Boolean.valueOf(text));
            }
            else if (clazz.equals(Double.class)) {
                // Double.valueOf and Long.valueOf throw NumberFormatException on bad text. That
                // exception is not caught here and propagates out of the screen loading.
                values.add((T)Double.valueOf(text));
            }
            else if (clazz.equals(Float.class)) {
                values.add((T)Float.valueOf(text));
            }
            else if (clazz.equals(String.class)) {
                values.add((T)text);
            }
            else if (clazz.equals(HexString.class)) {
                try {
                    values.add((T)new HexString(text));
                    // The Long, Date and Time checks below form a separate if-chain. Continue
                    // keeps a HexString entry from reaching them. A value that fails to parse is
                    // logged and dropped, so the list of possible values gets shorter.
                    continue;
                }
                catch (HexStringException e) {
                    DeviceModelUiInitialiser.logger.error(e.getMessage(), (Throwable)e);
                    continue;
                }
            }
            if (clazz.equals(Long.class) || clazz.equals(Integer.class)) {
                values.add((T)Long.valueOf(text));
            }
            else if (clazz.equals(Date.class)) {
                try {
                    // The model must use the dd.MM.yyyy pattern. Unparsable text is logged and
                    // skipped.
                    values.add((T)this.dateFormat.parse(text));
                }
                catch (ParseException ex) {
                    DeviceModelUiInitialiser.logger.error("Could not parse date value from model. Supported format is dd.MM.YYYY", (Throwable)ex);
                }
            }
            else if (clazz.equals(TimePoint.class)) {
                try {
                    final Calendar calendar = Calendar.getInstance(CustomTimeZone.GMT);
                    calendar.setTime(this.timeFormat.parse(text));
                    // Seconds are dropped.
                    values.add((T)new TimePoint(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
                }
                catch (ParseException ex2) {
                    DeviceModelUiInitialiser.logger.error("Could not parse time value from model. Supported format is HH:mm", (Throwable)ex2);
                }
            }
            else if (clazz.isEnum() && ISelectionKey.class.isAssignableFrom(clazz)) {
                // For a selection-key enum class the entry's text is not used. All constants of
                // the enum are appended for each input entry.
                values.addAll((Collection<? extends T>)Arrays.asList((T[])clazz.getEnumConstants()));
            }
        }
        return (List<T>)values;
    }
    
    private List<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation> createOperations(final Collection<IUIOperation> collection, final Map<IEnumParameters, IParameterValue> map, final Class<? extends IEnumParameters> clazz) {
        final LinkedList<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation> list = new LinkedList<com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation>();
        for (final IUIOperation iuiOperation : collection) {
            // A runtime operation object is created for every entry, but it is only added to the
            // result in the branch below.
            final com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation operation = IUiFactory.INSTANCE.createOperation();
            final IOperation deviceOperation = iuiOperation.getDeviceOperation();
            // An operation without a device operation or a default operation is never added. It is
            // logged only when its container is a UI definition or a UI group with an NLS key set.
            // Otherwise it is skipped silently.
            if (deviceOperation == null || deviceOperation.getDefaultOperation() == null) {
                final EObject eContainer = iuiOperation.eContainer();
                final DeviceModelPackageImpl modelPackage = DeviceModelPackageImpl.eINSTANCE;
                final EAttribute uiDefinition_Name = modelPackage.getUIDefinition_Name();
                if (modelPackage.getUIDefinition().isInstance(eContainer)) {
                    final String definitionName = (String)eContainer.eGet(uiDefinition_Name);
                    DeviceModelUiInitialiser.logger.error("Found empty operation in UI. Container is UI definition with name {}", (Object)definitionName);
                }
                else {
                    final EAttribute uiGroup_NLSKey = modelPackage.getUIGroup_NLSKey();
                    if (!eContainer.eIsSet(uiGroup_NLSKey)) {
                        continue;
                    }
                    final String nlsKey = (String)eContainer.eGet(uiGroup_NLSKey);
                    DeviceModelUiInitialiser.logger.error("Found empty operation in UI. Container is UI group with NLS_KEY {}", (Object)nlsKey);
                }
            }
            else {
                final EnumDeviceOperation defaultOperation = deviceOperation.getDefaultOperation();
                final String suffix = (String)((deviceOperation.getSuffix() == null) ? "" : deviceOperation.getSuffix());
                operation.setLongRunning(iuiOperation.isLongRunning());
                operation.setID(defaultOperation);
                final StringBuilder sb = new StringBuilder();
                // The class name is built from the default operation's literal plus the optional
                // suffix. For example, literal "X" and suffix "2" give "X2". The translation key
                // uses the enum constant name and ignores the suffix.
                sb.append(defaultOperation.getLiteral());
                sb.append(suffix);
                final String operationName = sb.toString();
                final String operationClassName = DeviceModelNameParser.getOperationClassName(operationName);
                operation.setClassName(operationClassName);
                operation.setTranslationKey(deviceOperation.getDefaultOperation().name());
                final List<IOperationParameter> parameters = deviceOperation.getParameters();
                if (!parameters.isEmpty()) {
                    for (final IOperationParameter defaultParameter : parameters) {
                        final IParameterValue parameterValue = this.createParameterValue(map, defaultParameter, clazz, deviceOperation.getName());
                        final EnumDeviceOperation defaultOperation2 = deviceOperation.getDefaultOperation();
                        final List<IParameterValue> parameters2 = operation.getParameters();
                        if (parameterValue == null) {
                            DeviceModelUiInitialiser.logger.error("Did not add parameter {}.{} (old name {}) because its type is not supported", (Object)((defaultOperation2 == null) ? "null" : defaultOperation2.name()), (Object)((defaultParameter == null) ? "null" : defaultParameter.getName()), (Object)((defaultParameter == null) ? "null" : defaultParameter.getName()));
                        }
                        else {
                            // As with subgroups, a parameter already in the map is still attached
                            // to this operation as the same instance.
                            if (map.containsKey(parameterValue.getEnum())) {
                                DeviceModelUiInitialiser.logger.debug("Did not add parameter {} because it is already contained in UI.", (Object)parameterValue.getEnum().getUniqueId());
                            }
                            else {
                                map.put(parameterValue.getEnum(), parameterValue);
                            }
                            parameters2.add(parameterValue);
                        }
                    }
                }
                list.add(operation);
            }
        }
        return list;
    }
    
    // Tries prefix + name + UI, prefix + UI, name + UI and finally UI alone; falls back to the office UI
    private static IUIDefinition findUiDefinition(final IDeviceGUI deviceGUI, final EnumConfigUi enumConfigUi, final String definitionName, final EnumConfigUiPrefix enumConfigUiPrefix) throws NoUIDefinitionAvailableException {
        // With no preferred UI set, the office UI key is used.
        final String uiName = (enumConfigUi == null) ? EnumConfigUi.OFFICE.getKey() : enumConfigUi.getKey();
        final String prefixName = (enumConfigUiPrefix == null) ? "" : enumConfigUiPrefix.getPrefix();
        // A device with no definitions fails at once, before any name search or office fallback.
        if (deviceGUI.getUIDefinition().isEmpty()) {
            DeviceModelUiInitialiser.logger.error("No UI definition given by device at all.");
            throw new NoUIDefinitionAvailableException(uiName);
        }
        IUIDefinition iuiDefinition;
        // With prefix "P", name "N" and UI key "U", the names tried are "PNU", then "PU", then
        // "NU", then "U". The first hit wins. Only one of the two blank-check branches below can
        // apply.
        if (StringUtils.isNoneBlank(new CharSequence[] { prefixName, definitionName })) {
            iuiDefinition = findUiDefinitionByName(deviceGUI, prefixName, definitionName, uiName);
        }
        else {
            iuiDefinition = null;
        }
        IUIDefinition uiDefinitionByName = iuiDefinition;
        if (iuiDefinition == null && StringUtils.isNotBlank(prefixName) && StringUtils.isBlank(definitionName)) {
            uiDefinitionByName = findUiDefinitionByName(deviceGUI, prefixName, uiName);
        }
        IUIDefinition uiDefinitionByName2 = uiDefinitionByName;
        if (uiDefinitionByName == null && StringUtils.isBlank(prefixName) && StringUtils.isNotBlank(definitionName)) {
            uiDefinitionByName2 = findUiDefinitionByName(deviceGUI, definitionName, uiName);
        }
        IUIDefinition uiDefinitionByName3 = uiDefinitionByName2;
        if (uiDefinitionByName2 == null && StringUtils.isNotBlank(prefixName)) {
            uiDefinitionByName3 = findUiDefinitionByName(deviceGUI, prefixName, uiName);
        }
        IUIDefinition uiDefinitionByName4 = uiDefinitionByName3;
        if (uiDefinitionByName3 == null && StringUtils.isNotBlank(definitionName)) {
            uiDefinitionByName4 = findUiDefinitionByName(deviceGUI, definitionName, uiName);
        }
        IUIDefinition uiDefinitionByName5 = uiDefinitionByName4;
        if (uiDefinitionByName4 == null) {
            uiDefinitionByName5 = findUiDefinitionByName(deviceGUI, uiName);
        }
        // The fallback recursion ends because a second miss with the office UI throws instead of
        // recursing again.
        if (uiDefinitionByName5 == null) {
            final EnumConfigUi office = EnumConfigUi.OFFICE;
            if (enumConfigUi == office) {
                throw new NoUIDefinitionAvailableException(("No UI definition " + prefixName + definitionName + " for UI " + uiName));
            }
            DeviceModelUiInitialiser.logger.warn("No UI definition found for {}. Try default definition {}", (Object)enumConfigUi, (Object)office);
            // The prefix and definition name are kept, so the office UI is searched in the same
            // order.
            return findUiDefinition(deviceGUI, office, definitionName, enumConfigUiPrefix);
        }
        else {
            return uiDefinitionByName5;
        }
    }
    
    private static IUIDefinition findUiDefinitionByName(final IDeviceGUI deviceGUI, final String... array) {
        // The parts are joined with no separator, so "P" and "NU" give the same term as "PN" and
        // "U". Names must match exactly and case-sensitively, and the first definition in list
        // order wins.
        final String searchTerm = StringUtils.join((Object[])array);
        for (final IUIDefinition iuiDefinition : deviceGUI.getUIDefinition()) {
            if (StringUtils.equals(searchTerm, iuiDefinition.getName())) {
                return iuiDefinition;
            }
        }
        // This warns on every miss, so one successful lookup can still be preceded by several
        // warnings.
        DeviceModelUiInitialiser.logger.warn("No UI definition found for search tearm {}", (Object)searchTerm);
        return null;
    }
    
    static {
        logger = LoggerFactory.getLogger((Class)DeviceModelUiInitialiser.class);
        INSTANCE = new DeviceModelUiInitialiser();
    }
    
    private DeviceModelUiInitialiser() {
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        this.timeFormat.setTimeZone(CustomTimeZone.GMT);
        this.parameterEnumHelper = ParameterEnumHelper.INSTANCE;
    }
    
    /**
     * The first possible value becomes the initial selection. An empty list leaves the selection
     * unset.
     */
    private static <T> SingleSelectionParameterValueImpl<T> createSingleSelectionValue(final List<T> list) {
        final ISingleSelectionParameterValue createSingleSelectionParameterValue = IParameterFactory.INSTANCE.createSingleSelectionParameterValue();
        createSingleSelectionParameterValue.getPossibleValues().addAll(list);
        if (!createSingleSelectionParameterValue.getPossibleValues().isEmpty()) {
            createSingleSelectionParameterValue.setSelection(createSingleSelectionParameterValue.getPossibleValues().get(0));
        }
        return (SingleSelectionParameterValueImpl<T>)createSingleSelectionParameterValue;
    }
}
