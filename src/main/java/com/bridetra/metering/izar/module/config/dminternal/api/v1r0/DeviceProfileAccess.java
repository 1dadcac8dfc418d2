/*
 * Finds and caches one implementation of each of two device profile service interfaces, looked up
 * through java.util.ServiceLoader, and shares them through a single instance. Each getter loads
 * its service on first use and returns the cached object afterwards. When no provider is
 * registered the getter returns null, and because the field stays null it searches again on the
 * next call.
 */
package com.bridetra.metering.izar.module.config.dminternal.api.v1r0;

import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceProfileSPI;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceProfileStorageSPI;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * singleton
 */
public final class DeviceProfileAccess
{
    public static final DeviceProfileAccess INSTANCE = new DeviceProfileAccess();
    private IDeviceProfileSPI deviceProfileSPI;
    private IDeviceProfileStorageSPI deviceProfileStorageSPI;

    private DeviceProfileAccess()
    {
        // private constructor for singleton
    }

    public IDeviceProfileSPI getDeviceProfileSPI()
    {
        // Locking on the instance makes the null check and the load one step, so concurrent first
        // calls load the service only once.
        synchronized (this)
        {
            if (deviceProfileSPI == null)
            {
                deviceProfileSPI = loadService(IDeviceProfileSPI.class);
            }
            return deviceProfileSPI;
        }
    }

    public IDeviceProfileStorageSPI getDeviceProfileStorageSPI()
    {
        synchronized (this)
        {
            if (deviceProfileStorageSPI == null)
            {
                deviceProfileStorageSPI = loadService(IDeviceProfileStorageSPI.class);
            }
            return deviceProfileStorageSPI;
        }
    }

    /**
     * @return the first implementation of the service found, or null if there is none
     */
    private static <T> T loadService(Class<T> clazzImplementingService)
    {
        // ServiceLoader.load(Class) searches with the current thread's context class loader, so
        // the result can depend on which thread asks first.
        ServiceLoader<T> serviceLoader = ServiceLoader.load(clazzImplementingService);
        Iterator<T> iterator = serviceLoader.iterator();

        // When several providers are registered, only the first in discovery order is used and the
        // rest are ignored.
        if (iterator.hasNext())
        {
            return iterator.next();
        }
        return null;
    }
}
