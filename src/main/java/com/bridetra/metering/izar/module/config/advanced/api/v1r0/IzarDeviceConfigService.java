package com.bridetra.metering.izar.module.config.advanced.api.v1r0;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceFactorySPI;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceScanSPI;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceUtilSPI;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IParameterUtilSPI;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Service class to get instances of SPIs.
 */
public final class IzarDeviceConfigService {

    /**
     * Singleton implementation of {@link IzarDeviceConfigService}.
     */
    public static final IzarDeviceConfigService INSTANCE = new IzarDeviceConfigService();

    /**
     * Cached service provider for the factory.
     */
    private IDeviceFactorySPI deviceFactorySPI;

    /**
     * Cached service provider for the device scan SPI.
     */
    private IDeviceScanSPI deviceScanSPI;

    /**
     * Cached service provider for the device utility SPI.
     */
    private IDeviceUtilSPI deviceUtilSPI;

    /**
     * Cached service provider for the parameter utility SPI.
     */
    private IParameterUtilSPI parameterUtilSPI;

    /**
     * Private, so INSTANCE is the only object and all callers share the cached providers.
     */
    private IzarDeviceConfigService() {
        super();
    }

    /**
     * Load a service using the {@link ServiceLoader} and returns the first
     * implementation.
     *
     * @param <T>
     *            the type of the service.
     * @param service
     *            the service type.
     * @return the instance of the service implementation or {@code null} if there is
     *         no such implementation available.
     */
    private <T> T loadService(final Class<T> service) {

        // Only the first provider in ServiceLoader order is used; any further ones are ignored. A
        // faulty provider entry surfaces as a ServiceConfigurationError from the iterator.
        final Iterator<T> iter = ServiceLoader.load(service).iterator();

        return iter.hasNext() ? iter.next() : null;
    }

    /**
     * Gets the {@link IDeviceFactorySPI} service.
     *
     * @return the {@link IDeviceFactorySPI} singleton instance or null, if none
     *         found.
     */
    public final IDeviceFactorySPI getDefaultDeviceFactoryService() {

        IDeviceFactorySPI factory;

        // Check, load and read all happen under one lock on this instance, so concurrent callers
        // load the provider once and all see the same object. All four getters share this lock. A
        // null result is not cached, so every later call searches again.
        synchronized (this) {
            if (deviceFactorySPI == null) {
                deviceFactorySPI = loadService(IDeviceFactorySPI.class);
            }
            factory = deviceFactorySPI;
        }
        return factory;
    }

    /**
     * Gets the {@link IDeviceScanSPI} service.
     *
     * @return the {@link IDeviceScanSPI} singleton instance or null, if none
     *         found.
     */
    public final IDeviceScanSPI getDefaultDeviceScanService() {

        IDeviceScanSPI scanSPI;

        // Same scheme as the factory getter: if no provider is found, every call searches again.
        synchronized (this) {
            if (deviceScanSPI == null) {
                deviceScanSPI = loadService(IDeviceScanSPI.class);
            }
            scanSPI = deviceScanSPI;
        }
        return scanSPI;
    }

    /**
     * Gets the {@link IDeviceUtilSPI} service.
     *
     * @return the {@link IDeviceUtilSPI} singleton instance or null, if none found.
     */
    public final IDeviceUtilSPI getDefaultDeviceUtilService() {

        IDeviceUtilSPI utilSPI;

        synchronized (this) {
            // Same scheme as the factory getter: if no provider is found, every call searches
            // again.
            if (deviceUtilSPI == null) {
                deviceUtilSPI = loadService(IDeviceUtilSPI.class);
            }
            utilSPI = deviceUtilSPI;
        }
        return utilSPI;
    }

    /**
     * Gets the {@link IParameterUtilSPI} service.
     *
     * @return the {@link IParameterUtilSPI} singleton instance or null, if none
     *         found.
     */
    public final IParameterUtilSPI getDefaultParameterUtilService() {

        IParameterUtilSPI paramUtilSPI;

        synchronized (this) {
            // Same scheme as the factory getter: if no provider is found, every call searches
            // again.
            if (parameterUtilSPI == null) {
                parameterUtilSPI = loadService(IParameterUtilSPI.class);
            }
            paramUtilSPI = parameterUtilSPI;
        }
        return paramUtilSPI;
    }

}
