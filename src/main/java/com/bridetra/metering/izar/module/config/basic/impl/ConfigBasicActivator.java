/*
 * Performs a one-time, license-gated setup of the basic configuration module through a single,
 * eagerly created instance. initialize checks the license and installs a device interpreter built
 * on the primary module's connection factory into the shared device services. It also initializes
 * the static data matcher and records whether the advanced feature is licensed.
 */
package com.bridetra.metering.izar.module.config.basic.impl;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.DeviceInterpreterImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.matching.DeviceStaticDataMatcher;
import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.internal.iface.device.DeviceServicesImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigBasicActivator
{
    public static final ConfigBasicActivator INSTANCE = new ConfigBasicActivator();

    private boolean advancedEnabled;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Runs when the class loads, because INSTANCE is created eagerly. It sets the property to
     * "false" only when the property has no value yet, so any value already given is kept.
     */
    private ConfigBasicActivator()
    {
        System.setProperty("org.eclipse.emf.common.util.ReferenceClearingQueue",
                System.getProperty("org.eclipse.emf.common.util.ReferenceClearingQueue", "false"));
    }

    /**
     * Stays false until initialize has finished with a valid license that includes the basic
     * feature.
     */
    public final boolean isAdvancedEnabled()
    {
        return advancedEnabled;
    }

    public final void initialize()
    {
        synchronized (this)
        {
            // The flag is set only at the end. A return for a missing basic feature leaves it
            // false, so a later call checks the license again. An invalid license throws and also
            // leaves it false.
            if (!initialized.get())
            {
                LicenseService lService = LicenseService.getInstance();
                if (lService.validate())
                {
                    if (!lService.hasFeature(Feature.CONFIG_BASIC))
                        return;
                }
                else
                    throw new IllegalStateException("Invalid license");

                IConnectionFactoryService connectionFactoryService = PrimaryModuleService.INSTANCE
                        .getConnectionFactoryService();
                DeviceServicesImpl devServices = DeviceServicesImpl.INSTANCE;

                DeviceInterpreterImpl conIntp = new DeviceInterpreterImpl(connectionFactoryService);

                devServices.setDeviceInterpreterService(conIntp);

                // The matcher is initialized after a first interpreter is installed, and a second,
                // new interpreter then replaces it in the device services.
                DeviceStaticDataMatcher.INSTANCE.initialize(true);

                conIntp = new DeviceInterpreterImpl(connectionFactoryService);
                devServices.setDeviceInterpreterService(conIntp);

                advancedEnabled = lService.hasFeature(Feature.CONFIG_ADVANCED);

                initialized.set(true);
            }
        }
    }
}
