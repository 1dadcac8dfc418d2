/*
 * Forwards each request to the service for its package kind, LDP, MDP, PDP or TDP, in a plain form
 * and in a keyed form that writes encrypted output. The per-package device writers build their
 * envelopes and then come back through here to reach their own services' write methods.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity.HyTertiary;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base utility class for tertiary version 1 format tasks. Contains all methods that write, plain or encrypted, a TI2 tertiary dataPackage to an output stream.
 */
public final class HyTertiaryV1Writer {

    // ======================================== Writing UNCRYPTED ========================================
    public static void writeLdpToStream(HyTertiary pack, OutputStream out) throws IOException {
        HyTertiaryLdpV1Service.writeDataPackageToUncryptedStream(pack, out);
    }

    /**
     * The MDP, PDP and TDP envelopes are named by full package because all four kinds share the
     * simple name HyTertiary and only the LDP one is imported.
     */
    public static void writeMdpToStream(
        com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.HyTertiary pack,
        OutputStream out) throws IOException {
        HyTertiaryMdpV1Service.writeDataPackageToUncryptedStream(pack, out);
    }

    public static void writePdpToStream(
        com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.HyTertiary pack,
        OutputStream out) throws IOException {
        HyTertiaryPdpV1Service.writeDataPackageToUncryptedStream(pack, out);
    }

    public static void writeTdpToStream(
        com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.HyTertiary pack,
        OutputStream out) throws IOException {
        HyTertiaryTdpV1Service.writeDataPackageToUncryptedStream(pack, out);
    }

    // ======================================== Writing CRYPTED ========================================
    public static void writeLdpToStream(HyTertiary pack, OutputStream out, byte[] key) throws IOException {
        // The keyed variants hand the key down to the service, which passes it to ReadWriteHelper
        // in place of the null used for plain output.
        HyTertiaryLdpV1Service.writeDataPackageToEncryptedStream(pack, out,
            key);
    }

    public static void writeMdpToStream(
        com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.HyTertiary pack,
        OutputStream out, byte[] key) throws IOException {
        HyTertiaryMdpV1Service
            .writeDataPackageToEncryptedStream(pack, out, key);
    }

    public static void writePdpToStream(
        com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.HyTertiary pack,
        OutputStream out, byte[] key) throws IOException {
        HyTertiaryPdpV1Service
            .writeDataPackageToEncryptedStream(pack, out, key);
    }

    /**
     * The parameter is named encKey here, but it is used exactly like key in the other keyed
     * writers.
     */
    public static void writeTdpToStream(
        com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.HyTertiary pack,
        OutputStream out, byte[] encKey) throws IOException {
        HyTertiaryTdpV1Service.writeDataPackageToEncryptedStream(pack, out,
            encKey);
    }

    private HyTertiaryV1Writer() {
    }
}
