/*
 * Holds one lazily looked-up license service and declares its abstract operations. A key can be
 * read from text, hex bytes, a hex stream or raw bytes, and each read returns a LicenseService.
 * The service can then be validated and queried for features, holder, number, expiry, limits and
 * test status.
 */
package com.bridetra.metering.izar.license.api;

import com.bridetra.metering.izar.license.lic.License;

import java.io.IOException;
import java.io.InputStream;

public abstract class LicenseService {
    private static LicenseService service;
    /**
     * On first call, reads License's static INSTANCE field by reflection and caches it. Any
     * failure, including a value that is not a LicenseService, becomes an
     * IllegalArgumentException. The check is unsynchronized, so concurrent first calls may each do
     * the lookup.
     */
    public static LicenseService getInstance() {
        if (service == null) {
            try {
                License license = License.INSTANCE;
                service = (LicenseService) License.class.getDeclaredField("INSTANCE").get(null);
            } catch (Exception e) {
            	throw new IllegalArgumentException(e);
            }
        }
        return service;
    }

    public abstract boolean hasFeature(Feature f);
    public abstract int getLicenseNumber();
    public abstract String getLicensee();
    public abstract long getExpirationDate();
    public abstract boolean validate();
    public abstract boolean validate(String key);
    public abstract LicenseService read(String key);
    public abstract LicenseService readHex(byte[] key);
    public abstract LicenseService readHexStream(InputStream stream) throws IOException;
    public abstract LicenseService readBytes(byte[] key);
    public abstract long getNumberLimit();
    public abstract int getNumberLimit2();
    public abstract long getNumberLimit3();
    public abstract long getNumberLimit4();
    public abstract boolean isTestLicense();
}
