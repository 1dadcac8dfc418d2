/*
 * Reads and writes the PDP form of the version 1 tertiary XML envelope, mirroring the LDP service.
 * Readers unmarshal the full HyTertiary, decrypting first when a key is given, and return its Pdp,
 * while writers hand the envelope to ReadWriteHelper. The device writers fill Info with subtype
 * "PDP", stamp created and expired on the Pdp, and route through HyTertiaryV1Writer back to the
 * write methods here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.Info;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.Pdp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class HyTertiaryPdpV1Service {

    /**
     * The key must match the one used at write time, because the stream is decrypted before it is
     * bound to XML.
     */
    public static Pdp getDataPackageFromCryptedStream(InputStream in, byte[] key) throws IOException {
        return XmlBinding.fromStream(HyTertiary.class, CipherStreams.decryptingStream(in, key)).getPdp();
    }

    public static Pdp getDataPackageFromUncryptedStream(InputStream in) throws IOException {
        return XmlBinding.fromStream(HyTertiary.class, in).getPdp();
    }

    public static void writeDataPackageToEncryptedStream(HyTertiary pack, OutputStream out, byte[] key) throws IOException {
        ReadWriteHelper.writeObjectToStream(pack, out, false, key, false);
    }

    public static void writeDataPackageToUncryptedStream(HyTertiary pack, OutputStream out) throws IOException {
        ReadWriteHelper.writeObjectToStream(pack, out, false, null, true);
    }

    private HyTertiaryPdpV1Service() {
    }

    /**
     * Mutates the given Pdp. Created is set to time as a decimal string, and expired is set to
     * time moved on one year by a helper that works on seconds timestamps, so time should be in
     * seconds.
     */
    public static void writePdpForDeviceToStream(Pdp pdp, String receiver, String sender, long time, OutputStream os) throws IOException {
        Info info = new Info();
        info.setTarget(receiver);
        info.setSource(sender);
        info.setSubtype("PDP");
        info.setTime(Long.toString(time));

        pdp.setCreated(Long.toString(time));
        pdp.setExpired(
            Long.toString(MobileV1Helper.addOneYearToTimestampSeconds(time)));

        HyTertiary tertiary = new HyTertiary();
        tertiary.setInfo(info);
        tertiary.setPdp(pdp);
        tertiary.setVersion("1.0");

        HyTertiaryV1Writer.writePdpToStream(tertiary, os);
    }

    /**
     * Differs from the plain overload only in passing encKey, so the package is written encrypted.
     */
    public static void writePdpForDeviceToStream(Pdp pdp, String receiver, String sender, long time, byte[] encKey, OutputStream os) throws IOException {
        Info info = new Info();
        info.setTarget(receiver);
        info.setSource(sender);
        info.setSubtype("PDP");
        info.setTime(Long.toString(time));

        pdp.setCreated(Long.toString(time));
        pdp.setExpired(
            Long.toString(MobileV1Helper.addOneYearToTimestampSeconds(time)));

        HyTertiary tertiary = new HyTertiary();
        tertiary.setInfo(info);
        tertiary.setPdp(pdp);
        tertiary.setVersion("1.0");
        HyTertiaryV1Writer.writePdpToStream(tertiary, os, encKey);
    }

}
