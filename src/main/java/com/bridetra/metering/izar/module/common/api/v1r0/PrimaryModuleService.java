package com.bridetra.metering.izar.module.common.api.v1r0;

import com.bridetra.metering.izar.module.common.api.v1r0.hw.IPrimaryModuleMngService;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.IPrimaryModuleSearchService;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IOSHelper;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IPhysicalConnectionFactoryService;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Singleton creating SPI instances of external services via {@link ServiceLoader}.
 * The loaded instances are cached.
 */
public final class PrimaryModuleService {
    /**
     * Created eagerly. Every getter and override locks on this instance, so loading and
     * replacement never interleave.
     */
    public static final PrimaryModuleService INSTANCE = new PrimaryModuleService();

    private IPrimaryModuleMngService primaryModuleMngService;

    private IPrimaryModuleSearchService primaryModuleSearchService;

    private IConnectionFactoryService connectionFactoryService;

    private IPhysicalConnectionFactoryService physicalConnectionFactoryService;

    private IOSHelper osHelper;

    private PrimaryModuleService() {
        // singleton
    }

    /**
     * @return SPI instance of service for connection factory.
     */
    public IConnectionFactoryService getConnectionFactoryService() {
        // Loads lazily under the lock, so only the first provider found by ServiceLoader is
        // cached. If none exists, null is returned and the next call scans again.
        synchronized (this) {
            if (connectionFactoryService == null) {
                ServiceLoader<IConnectionFactoryService> loader = ServiceLoader.load(IConnectionFactoryService.class);
                Iterator<IConnectionFactoryService> it = loader.iterator();
                if (it.hasNext()) {
                    connectionFactoryService = it.next();
                }
            }
            return connectionFactoryService;
        }
    }

    /**
     * @return SPI instance of service for OS operations.
     */
    public IOSHelper getDefaultOSHelperSPI() {
        // An instance set through overrideOsHelperServiceImpl is returned as is; ServiceLoader
        // runs only while the field is null.
        synchronized (this) {
            if (osHelper == null) {
                ServiceLoader<IOSHelper> loader = ServiceLoader.load(IOSHelper.class);
                Iterator<IOSHelper> it = loader.iterator();
                if (it.hasNext()) {
                    osHelper = it.next();
                }
            }
            return osHelper;
        }
    }

    /**
     * @return SPI instance of service for primary module connection/disconnection
     */
    public IPrimaryModuleMngService getDefaultPrimaryModuleMngService() {
        synchronized (this) {
            if (primaryModuleMngService == null) {
                ServiceLoader<IPrimaryModuleMngService> loader = ServiceLoader.load(IPrimaryModuleMngService.class);
                Iterator<IPrimaryModuleMngService> it = loader.iterator();
                if (it.hasNext()) {
                    primaryModuleMngService = it.next();
                }
            }
            return primaryModuleMngService;
        }
    }

    /**
     * @return SPI instance of service for primary module scan
     */
    public IPrimaryModuleSearchService getDefaultPrimaryModuleSearchService() {
        synchronized (this) {
            if (primaryModuleSearchService == null) {
                ServiceLoader<IPrimaryModuleSearchService> loader = ServiceLoader.load(IPrimaryModuleSearchService.class);
                Iterator<IPrimaryModuleSearchService> it = loader.iterator();
                if (it.hasNext()) {
                    primaryModuleSearchService = it.next();
                }
            }
            return primaryModuleSearchService;
        }
    }

    /**
     * @return SPI instance of service for physical connection factory
     */
    public IPhysicalConnectionFactoryService getPhysicalConnectionFactoryService() {
        synchronized (this) {
            if (physicalConnectionFactoryService == null) {
                ServiceLoader<IPhysicalConnectionFactoryService> loader = ServiceLoader.load(IPhysicalConnectionFactoryService.class);
                Iterator<IPhysicalConnectionFactoryService> it = loader.iterator();
                if (it.hasNext()) {
                    physicalConnectionFactoryService = it.next();
                }
            }
            return physicalConnectionFactoryService;
        }
    }

    /**
     * Replaces the current value of OSHelperService implementation
     * @param newOsHelperService The new OSHelper Service to use
     */
    public void overrideOsHelperServiceImpl(final IOSHelper newOsHelperService) {
        synchronized (this) {
            // Passing null clears the cache, so the next getter call loads from ServiceLoader
            // again.
            osHelper = newOsHelperService;
        }
    }

    /**
     * Replaces the current value of PrimaryModuleMngService implementation
     * @param newPrimaryModuleMngService The new PrimaryModuleMngService to use
     */
    public void overridePrimaryModuleMngServiceImpl(final IPrimaryModuleMngService newPrimaryModuleMngService) {
        synchronized (this) {
            // Replaces the cached instance for all later callers. Instances already handed out are
            // unaffected.
            primaryModuleMngService = newPrimaryModuleMngService;
        }
    }

    /**
     * Replaces the current value of PrimaryModuleSearchService implementation
     * @param newPrimaryModuleSearchService The new PrimaryModuleSearchService to use
     */
    public void overridePrimaryModuleSearchServiceImpl(final IPrimaryModuleSearchService newPrimaryModuleSearchService) {
        synchronized (this) {
            primaryModuleSearchService = newPrimaryModuleSearchService;
        }
    }
}
