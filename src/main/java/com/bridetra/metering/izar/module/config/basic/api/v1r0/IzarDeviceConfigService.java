package com.bridetra.metering.izar.module.config.basic.api.v1r0;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.service.IDeviceConfigSPI;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * The Class IzarDeviceConfigService holds and provides the config layer (singleton) and its services as
 * {@link IDeviceConfigSPI}.
 *
 */
public final class IzarDeviceConfigService {

    /** The Constant INSTANCE. */
    public static final IzarDeviceConfigService INSTANCE = new IzarDeviceConfigService();

    /** The device config service. */
    private IDeviceConfigSPI deviceConfigService;

    /**
     * Instantiates a new izar device config service.
     */
    private IzarDeviceConfigService() {
        // nop
    }

    /**
     * Load one service instance.
     *
     * @param <T> the generic type to load
     * @param serviceClass the already well defined service class
     * @return the loaded service via {@link ServiceLoader}
     */
    private <T> T loadService(Class<T> serviceClass) {
        // ServiceLoader searches the classpath for registered providers, and only the first one
        // its iterator yields is used. Any further providers are ignored.
        Iterator<T> it = ServiceLoader.load(serviceClass).iterator();
        if (it.hasNext()) {
            return it.next();
        }
        // If no provider is registered, this returns null and getDefaultDeviceConfigService passes
        // that null on.
        return null;
    }

    /**
     * Returns an instance for the {@link IDeviceConfigSPI} implementation. This method is thread safe.
     *
     * @return instance for the {@link IDeviceConfigSPI}
     */
    public final IDeviceConfigSPI getDefaultDeviceConfigService() {
        // The lock on this singleton means only one lookup runs at a time, and every caller gets
        // the same cached instance.
        synchronized (this) {
            // Null also marks "not loaded yet", so while no provider exists, every call repeats
            // the ServiceLoader lookup.
            if (deviceConfigService == null) {
                deviceConfigService = loadService(IDeviceConfigSPI.class);
            }
            return deviceConfigService;
        }
    }
}
