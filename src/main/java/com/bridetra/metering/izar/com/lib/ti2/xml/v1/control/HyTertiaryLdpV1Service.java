/*
 * Reads and writes the LDP form of the version 1 tertiary XML envelope. Reading unmarshals the
 * whole HyTertiary, through a decrypting stream when a key is given, and returns only its Ldp,
 * while writing passes the envelope to ReadWriteHelper. The writeLdpForDeviceToStream methods
 * build the Info header, stamp the Ldp and go through HyTertiaryV1Writer, which calls back into
 * this class's write methods.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity.Info;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity.Ldp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class HyTertiaryLdpV1Service {

    /**
     * Decryption wraps the raw stream before XML binding, so the key must be the one the package
     * was encrypted with.
     */
    public static Ldp getDataPackageFromCryptedStream(InputStream in, byte[] key) throws IOException {
        return XmlBinding.fromStream(HyTertiary.class, CipherStreams.decryptingStream(in, key)).getLdp();
    }

    public static Ldp getDataPackageFromUncryptedStream(InputStream in) throws IOException {
        return XmlBinding.fromStream(HyTertiary.class, in).getLdp();
    }

    public static void writeDataPackageToEncryptedStream(HyTertiary pack, OutputStream out, byte[] key) throws IOException {
        ReadWriteHelper.writeObjectToStream(pack, out, false, key, false);
    }

    public static void writeDataPackageToUncryptedStream(HyTertiary pack, OutputStream out) throws IOException {
        ReadWriteHelper.writeObjectToStream(pack, out, false, null, true);
    }

    private HyTertiaryLdpV1Service() {
    }

    /**
     * Overwrites the caller's Ldp created and expired fields. The time becomes a decimal string in
     * both Info and Ldp, e.g. 5000 gives "5000", and expired comes from a helper that adds one
     * year to a seconds timestamp, so time is expected in seconds.
     */
    public static void writeLdpForDeviceToStream(Ldp ldp, String receiver, String sender, long time, OutputStream os) throws IOException {
        Info info = new Info();
        info.setTarget(receiver);
        info.setSource(sender);
        info.setSubtype("LDP");
        info.setTime(Long.toString(time));

        ldp.setCreated(Long.toString(time));
        ldp.setExpired(
            Long.toString(MobileV1Helper.addOneYearToTimestampSeconds(time)));

        HyTertiary tertiary = new HyTertiary();
        tertiary.setInfo(info);
        tertiary.setLdp(ldp);
        tertiary.setVersion("1.0");

        HyTertiaryV1Writer.writeLdpToStream(tertiary, os);
    }

    /**
     * Builds the same envelope and stamps as the plain overload, but the package is written
     * encrypted with encKey.
     */
    public static void writeLdpForDeviceToStream(Ldp ldp, String receiver, String sender, long time, byte[] encKey, OutputStream os) throws IOException {
        Info info = new Info();
        info.setTarget(receiver);
        info.setSource(sender);
        info.setSubtype("LDP");
        info.setTime(Long.toString(time));

        ldp.setCreated(Long.toString(time));
        ldp.setExpired(
            Long.toString(MobileV1Helper.addOneYearToTimestampSeconds(time)));

        HyTertiary tertiary = new HyTertiary();
        tertiary.setInfo(info);
        tertiary.setLdp(ldp);
        tertiary.setVersion("1.0");

        HyTertiaryV1Writer.writeLdpToStream(tertiary, os, encKey);
    }
}
