/*
 * Keeps one process-wide instance that lazily looks up and caches the first provider ServiceLoader
 * finds for the decrypt and interpret interfaces. Each getter does its lookup inside a lock on the
 * instance, so concurrent first calls end up sharing one cached provider.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0;

import java.util.ServiceLoader;

public final class IzarInterpretationService {

    public static final IzarInterpretationService INSTANCE = new IzarInterpretationService();

    private IReadoutDecryptSPI readoutDecrypt;
    private IReadoutInterpretSPI readoutInterpret;

    private IzarInterpretationService() {
        // hide default constructor
    }

    /**
     * ReadoutDecryptSPI
     * 
     * @return default IReadoutDecryptSPI or null (if not found)
     */
    public final IReadoutDecryptSPI getDefaultReadoutDecrypt() {
        synchronized (this) {
            if (readoutDecrypt == null) {
                // Keeps the first provider the loader yields and stops. If none is registered, the
                // field stays null, the getter returns null, and the next call repeats the lookup.
                for (IReadoutDecryptSPI svc : ServiceLoader.load(IReadoutDecryptSPI.class)) {
                    readoutDecrypt = svc;
                    break;
                }
            }
        }
        return readoutDecrypt;
    }

    /**
     * ReadoutInterpretSPI
     * 
     * @return default IReadoutInterpretSPI or null (if not found)
     */
    public final IReadoutInterpretSPI getDefaultReadoutInterpret() {
        synchronized (this) {
            if (readoutInterpret == null) {
                for (IReadoutInterpretSPI svc : ServiceLoader.load(IReadoutInterpretSPI.class)) {
                    readoutInterpret = svc;
                    break;
                }
            }
        }
        return readoutInterpret;
    }
}
