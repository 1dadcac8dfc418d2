/*
 * Offers the same lazily cached ServiceLoader lookup as IzarInterpretationService, but through its
 * own singleton. The two holders cache separate provider objects, each created by its own loader.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0;

import java.util.ServiceLoader;

/**
 * 
 * @deprecated
 *             Replaced by IzarInterpretationService
 */
@Deprecated
public final class IzarReadoutService {

    public static final IzarReadoutService INSTANCE = new IzarReadoutService();

    private IReadoutDecryptSPI readoutDecrypt;
    private IReadoutInterpretSPI readoutInterpret;

    private IzarReadoutService() {
        // hide default constructor
    }

    /**
     * @return IReadoutDecryptSPI or null (if not found)
     */
    public final IReadoutDecryptSPI getDefaultReadoutDecrypt() {
        synchronized (this) {
            if (readoutDecrypt == null) {
                // Keeps only the first provider yielded. With none registered, this getter returns
                // null and repeats the load on every call.
                for (IReadoutDecryptSPI svc : ServiceLoader.load(IReadoutDecryptSPI.class)) {
                    readoutDecrypt = svc;
                    break;
                }
            }
        }
        return readoutDecrypt;
    }

    /**
     * @return default IReadoutInterpretSPI or null (if not found)
     */
    public final IReadoutInterpretSPI getDefaultReadoutInterpret() {
        synchronized (this) {
            // Follows the same first-provider rule for the interpret interface. Its cached field
            // is independent of the decrypt field, so each interface is loaded on its own first
            // call.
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
