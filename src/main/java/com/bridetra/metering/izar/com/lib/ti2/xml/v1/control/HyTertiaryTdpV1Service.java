/*
 * Reads and writes the TDP form of the version 1 tertiary XML envelope. Readers unmarshal the full
 * HyTertiary, decrypting first when a key is given, and return its Tdp, while writers pass the
 * envelope to ReadWriteHelper. The device writers build an Info header with subtype "TDP" and
 * route through HyTertiaryV1Writer, which calls back into this class.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.Info;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.Tdp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class HyTertiaryTdpV1Service {

    /**
     * The key must match the one the package was encrypted with, since decryption happens before
     * XML binding.
     */
    public static Tdp getDataPackageFromCryptedStream(InputStream in, byte[] key) throws IOException {
        return XmlBinding.fromStream(HyTertiary.class, CipherStreams.decryptingStream(in, key)).getTdp();
    }

    public static Tdp getDataPackageFromUncryptedStream(InputStream in) throws IOException {
        return XmlBinding.fromStream(HyTertiary.class, in).getTdp();
    }

    public static void writeDataPackageToEncryptedStream(HyTertiary pack, OutputStream out, byte[] key) throws IOException {
        ReadWriteHelper.writeObjectToStream(pack, out, false, key, false);
    }

    public static void writeDataPackageToUncryptedStream(HyTertiary pack, OutputStream out) throws IOException {
        ReadWriteHelper.writeObjectToStream(pack, out, false, null, true);
    }

    private HyTertiaryTdpV1Service() {
    }

    /**
     * Unlike the LDP and PDP writers, the Tdp is attached as given: no created or expired stamp is
     * set, and time appears only in Info as a decimal string.
     */
    public static void writeTdpForDeviceToStream(Tdp tdp, String receiver, String sender, long time, OutputStream os) throws IOException {
        Info info = new Info();
        info.setTarget(receiver);
        info.setSource(sender);
        info.setSubtype("TDP");
        info.setTime(Long.toString(time));

        HyTertiary tertiary = new HyTertiary();
        tertiary.setInfo(info);
        tertiary.setTdp(tdp);
        tertiary.setVersion("1.0");
        HyTertiaryV1Writer.writeTdpToStream(tertiary, os);
    }

    /**
     * Encrypted counterpart of the plain overload; here too the Tdp is left unmodified.
     */
    public static void writeTdpForDeviceToStream(Tdp tdp, String receiver, String sender, long time, byte[] encKey, OutputStream os) throws IOException {
        Info info = new Info();
        info.setTarget(receiver);
        info.setSource(sender);
        info.setSubtype("TDP");
        info.setTime(Long.toString(time));
        HyTertiary tertiary = new HyTertiary();
        tertiary.setInfo(info);
        tertiary.setTdp(tdp);
        tertiary.setVersion("1.0");
        HyTertiaryV1Writer.writeTdpToStream(tertiary, os, encKey);
    }
}
