/*
 * Holds one shared instance that looks up an ITertiaryConfigSPI provider through ServiceLoader on
 * first request and caches it for later calls.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0;

import java.util.ServiceLoader;

/**
 * The Service for the tertiary config SPI.
 */
public final class IzarTertiaryConfigService {

    public static final IzarTertiaryConfigService INSTANCE = new IzarTertiaryConfigService();

    /**
     * Stays null if no provider is registered, so each later call repeats the lookup.
     */
    private ITertiaryConfigSPI tertiaryConfig;

    private IzarTertiaryConfigService() {
    }

    public final ITertiaryConfigSPI getDefaultTertiaryFileParser() {      
      // Locking the singleton stops concurrent first callers from running the lookup twice.
      synchronized(this){
        if(tertiaryConfig==null) {
          // the first provider found is used
          ServiceLoader<ITertiaryConfigSPI> serviceLoader = ServiceLoader.load(ITertiaryConfigSPI.class);
          for (ITertiaryConfigSPI spi : serviceLoader) {
            tertiaryConfig=spi;
            break;
          }
        }
      }
      return tertiaryConfig;
    }
}
