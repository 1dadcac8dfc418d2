package com.bridetra.metering.izar.module.config.dminternal.api.v1r0;

import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceProfileSPI;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.IDeviceProfileStorageSPI;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Singleton which provides access to various services concerning device profile handling.
 *
 */
public final class DeviceProfileServices {

  public static final DeviceProfileServices INSTANCE = new DeviceProfileServices();

  private DeviceProfileServices() {
    // nothing to be done
  }

  private IDeviceProfileSPI profileSpi;

  private IDeviceProfileStorageSPI profileStorageSpi;

  /**
   * Returns concrete implementation of {@link IDeviceProfileSPI}
   */
  public IDeviceProfileSPI getProfileSpi() {
    // Locking on the singleton makes concurrent first calls load and cache the service only once.
    synchronized (this) {
      if (profileSpi == null) {
        // If no provider is found, null is cached, so every later call runs the lookup again.
        profileSpi = loadService(IDeviceProfileSPI.class);
      }
      return profileSpi;
    }
  }

  /**
   * Returns concrete implementation of {@link IDeviceProfileStorageSPI}
   */
  public IDeviceProfileStorageSPI getProfileStorageSpi() {
    synchronized (this) {
      if (profileStorageSpi == null) {
        profileStorageSpi = loadService(IDeviceProfileStorageSPI.class);
      }
      return profileStorageSpi;
    }
  }

  /**
   * Loads a service.
   * 
   * @param clazz
   *          class of service
   * @return instance of service, or null if none is found
   */
  private static <T> T loadService(Class<T> clazz) {

    // Only the first provider found by ServiceLoader is used, and any further registered providers
    // are ignored.
    ServiceLoader<T> loader = ServiceLoader.load(clazz);
    Iterator<T> it = loader.iterator();
    if (it.hasNext()) {
      return it.next();
    }
    return null;
  }

}
