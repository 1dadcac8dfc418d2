/*
 * Walks the runtime UI model of a device from the screen down through each tab, each sub-group and
 * each parameter, skipping any tab, sub-group or parameter whose isUserVisible is false and
 * writing a debug line for it. Operations at screen, tab and sub-group level are each handed to
 * ParameterConverter.toDeviceOperation. A visible parameter that ParameterConverter cannot map to
 * a default API parameter is logged as an error. The device model is looked up from the handle
 * through ParameterConverter, and the walk returns nothing.
 */
package com.bridetra.metering.izar.module.config.basic.impl.service;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.basic.impl.ConfigBasicActivator;
import com.bridetra.metering.izar.module.config.basic.impl.support.ParameterConverter;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceUIProviderSPI;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link IDeviceUIProviderSPI} service interface.
 * 
 * 
 */
public class DeviceUIProviderImplV1R0 implements IDeviceUIProviderSPI{

    private static final Logger logger = LoggerFactory.getLogger(DeviceUIProviderImplV1R0.class);
    private static final ParameterConverter uiHelper = ParameterConverter.INSTANCE;

    /**
     * Default constructor
     */
    public DeviceUIProviderImplV1R0() {
        ConfigBasicActivator.INSTANCE.initialize();
    }

    /**
     * Converts each operation in list order; the list must not be null because the for-each loop
     * dereferences it, and an empty list does nothing.
     */
    private static void visitOperations(List<IOperation> ops, UiVisitor visitor) {
        for (IOperation operationModel : ops) {
            ParameterConverter.toDeviceOperation(operationModel);
        }
    }

    @Override
    public void visitUi(IDeviceHandle device, UiVisitor visitor) {
        IScreen screen = ParameterConverter.getDeviceModel(device).getRuntimeUiScreen();
        // A device model with no runtime screen leads to no conversion and no logging; the method
        // just returns.
        if(screen != null) {
            visitOperations(screen.getOperations(), visitor);

            for (ITab tab : screen.getTabs()) {
                // guard: check license level
                if (!tab.isUserVisible()) {
                    logger.debug("Did not add ITab {} because it was restricted by license level.", tab.getName());
                    // Skipping a tab also skips all of its operations, sub-groups and parameters,
                    // so a hidden tab hides everything below it even where those items are visible
                    // themselves.
                    continue;
                }
                tab.getTranslationKey();
                visitOperations(tab.getOperations(), visitor);

                for (ISubGroup group : tab.getSubGroups()) {
                    // guard: check license level
                    if (!group.isUserVisible()) {
                        logger.debug("Did not add ISubGroup {} because it was restricted by license level.", group.getName());
                        // Likewise, a hidden sub-group removes its operations and parameters from
                        // the walk.
                        continue;
                    }
                    group.getTranslationKey();

                    visitOperations(group.getOperations(), visitor);

                    for (IParameterValue parameter : group.getParameters()) {
                        if (!parameter.isUserVisible()) {
                            logger.debug("Did not add parameter {} because it was restricted by license level.", 
                                    parameter.getEnum().getUniqueId());
                            continue;
                        }
                        // A visible parameter with no API default is only logged at error level;
                        // the loop carries on with the next parameter and no exception is raised.
                        if (ParameterConverter.getDefaultParameter(parameter) == null) {
                            logger.error("Model parameter {} not found in API", 
                                    parameter.getEnum().getUniqueId());
                        }
                    }

                    group.getTranslationKey();
                }

                tab.getTranslationKey();
            }
        }
    }
}
