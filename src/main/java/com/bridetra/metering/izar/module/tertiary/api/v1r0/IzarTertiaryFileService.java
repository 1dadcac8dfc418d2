/*
 * Holds one shared instance that lazily finds the first parser and registration providers through
 * java.util.ServiceLoader and caches them. Each getter returns null when no provider is found, and
 * tries the lookup again on the next call.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class IzarTertiaryFileService {

    public final static IzarTertiaryFileService INSTANCE = new IzarTertiaryFileService();

    private ITertiaryFileParserSPI tertiaryFileParser;
    private IG5RegistrationSPI g5Registration;

    private IzarTertiaryFileService() {
        // Hide the public default constructor
    }

    public final IG5RegistrationSPI getDefaultG5RegistrationService() {
        // Locking on the instance makes check-and-load atomic, so concurrent first callers store a
        // single provider.
        synchronized (this) {
            if (g5Registration == null) {
                Iterator<IG5RegistrationSPI> it =
                    ServiceLoader.load(IG5RegistrationSPI.class).iterator();
                // Only the first provider in loader order is kept; any others are ignored.
                if (it.hasNext()) {
                    g5Registration = it.next();
                }
            }
        }
        return g5Registration;
    }

    public final ITertiaryFileParserSPI getDefaultTertiaryFileParser() {
        synchronized (this) {
            if (tertiaryFileParser == null) {
                Iterator<ITertiaryFileParserSPI> it =
                    ServiceLoader.load(ITertiaryFileParserSPI.class).iterator();
                if (it.hasNext()) {
                    tertiaryFileParser = it.next();
                }
            }
        }
        return tertiaryFileParser;
    }
}
