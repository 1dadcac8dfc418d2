/*
 * Builds one registry of every constant of the eight parameter enum types, keyed by group name and
 * parameter name joined with a dot, and answers lookups and membership tests against it. The
 * overloads taking an IParameter read its group and name, so any parameter with matching names
 * resolves to the registered enum constant. The map is filled only by the private constructor of
 * the single shared instance and is not written afterwards.
 */
package com.bridetra.metering.izar.module.internal.iface.device;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumAddressParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumAlarmParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumDueDateParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumMeasurementParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumMeterParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumPulseParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumRadioParams;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumTimeParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParameterEnumHelper {
    public static final ParameterEnumHelper INSTANCE = new ParameterEnumHelper();

    private final Map<String, IParameter> defaultParameters = new ConcurrentHashMap<>();

    private ParameterEnumHelper() {
        addDefaultToMap(defaultParameters, EnumAddressParams.values());
        addDefaultToMap(defaultParameters, EnumAlarmParams.values());
        addDefaultToMap(defaultParameters, EnumDueDateParams.values());
        addDefaultToMap(defaultParameters, EnumMeasurementParams.values());
        addDefaultToMap(defaultParameters, EnumMeterParams.values());
        addDefaultToMap(defaultParameters, EnumPulseParams.values());
        addDefaultToMap(defaultParameters, EnumRadioParams.values());
        addDefaultToMap(defaultParameters, EnumTimeParams.values());
    }

    private static void addDefaultToMap(Map<String, IParameter> map, IParameter[] values) {
        for (IParameter p : values) {
            // Key example: group "A" with name "b" gives "A.b"; if two enums share a key, the one
            // registered later in the constructor replaces the earlier.
            map.put(p.getGroupName() + "." + p.getName(), p);
        }
    }

    public final IParameter getDefault(String groupName, String paramName) {
        String key = groupName + "." + paramName;
        // Returns null when no constant has this key; a null group or name becomes the text "null"
        // in the key instead of throwing.
        return defaultParameters.get(key);
    }

    public final boolean isDefault(String groupName, String paramName) {
        String key = groupName + "." + paramName;
        return defaultParameters.containsKey(key);
    }

    public final IParameter getDefault(IParameter param) {
        // The parameter itself must not be null, since its group and name are read directly.
        return getDefault(param.getGroupName(), param.getName());
    }

    public final boolean isDefault(IParameter param) {
        return isDefault(param.getGroupName(), param.getName());
    }

    public final List<IParameter> getAllParameters() {
        List<IParameter> params = new ArrayList<>();
        // Copied into a new list so the caller gets a snapshot; its order follows map iteration,
        // not enum declaration order.
        params.addAll(defaultParameters.values());

        return Collections.unmodifiableList(params);
    }
}
