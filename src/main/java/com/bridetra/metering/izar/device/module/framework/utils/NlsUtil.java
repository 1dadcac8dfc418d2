/*
 * Gives display names and message keys for UI groups, UI operations, UI parameters, operations and
 * parameters. UI operations and parameters defer to the device object they wrap and return "" when
 * that object or their own name is missing. Groups, operations and parameters get keys that
 * DeviceModelNameParser builds with the GROUP, OP and PARAM prefixes. One shared instance is
 * reached through INSTANCE, and it keeps no state.
 */
package com.bridetra.metering.izar.device.module.framework.utils;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;

public final class NlsUtil {

    public static final NlsUtil INSTANCE = new NlsUtil();

    private NlsUtil() {

    }

    public final String getNLSKey(final IUIGroup uiGroup) {
        return DeviceModelNameParser.getNLSGroupKeyName(uiGroup.getName());
    }

    public final String getName(final IUIOperation uiOperation) {
        if (uiOperation.getDeviceOperation() != null) {
            return uiOperation.getDeviceOperation().getName();
        }

        return "";
    }

    public final String getNLSKey(final IUIOperation uiOperation) {
        // The check is on the UI operation's own name; when it passes, the key is whatever the
        // linked device operation reports.
        if (uiOperation.getName() != null && !uiOperation.getName().isEmpty()) {
            return uiOperation.getDeviceOperation().getNLSKey();
        }
        return "";
    }

    public final String getName(final IUIParameter uiParameter) {
        if (uiParameter.getParameter() != null) {
            return uiParameter.getParameter().getName();
        }

        return "";
    }

    public final String getNLSKey(final IUIParameter uiParameter) {
        if (uiParameter.getName() != null && !uiParameter.getName().isEmpty()) {
            return uiParameter.getParameter().getNLSKey();
        }
        return "";
    }

    public final String getNLSKey(final IOperation operation) {
        // For example, an operation named "read data" gives "OP_READ_DATA".
        return DeviceModelNameParser.getOperationKeyName(operation.getName());
    }

    public final String getNLSKey(final IParameter parameter) {
        // For example, a parameter named "flow rate" gives "PARAM_FLOW_RATE".
        return DeviceModelNameParser.getParameterLabelKeyName(parameter.getName());
    }

}
