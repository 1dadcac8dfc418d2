/*
 * Once the device model is loaded, registers a new RcLifetimeCalculator as an injection object
 * keyed by its own class.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.evnevan.device.module.common.rc.pulse.RcLifetimeCalculator;

public class Bootstrap extends AbstractBootstrap {

    @Override
    public void onModelLoaded(final IDeviceModel model) {
        // Each call to onModelLoaded creates a fresh calculator instance.
        registerInjectionObjects(RcLifetimeCalculator.class, new RcLifetimeCalculator());
    }

}
