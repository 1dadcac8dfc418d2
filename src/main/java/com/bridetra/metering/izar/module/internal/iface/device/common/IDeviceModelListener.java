package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Listener interface that must be implement to react on parameter changes
 *
 */
public interface IDeviceModelListener {

    /**
     * Function is called on any parameter change
     *
     * @param deviceModel The model on which the parameters are changed
     * @param entity      The changed parameter entity
     * @param changes     A changed parameters.
     */
    public void onParameterChange(IDeviceModel deviceModel, IParameterValue entity,
                                  Map<EStructuralFeature, Pair<Object, Object>> changes);
}
