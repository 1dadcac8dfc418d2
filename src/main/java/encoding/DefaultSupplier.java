/*
 * Maps an integer kind, fixed at construction, to the object that get returns: a charset encoder,
 * buffers, collections, JSON recycler pools, ZIP extra field instances and a few other values.
 * CharsetEncoders builds one with kind 0 to supply an encoder for the default charset when no
 * encoder is given. Because the class implements raw Supplier, callers cast the result themselves,
 * and a kind paired with the wrong expected type fails with ClassCastException at that cast or
 * later.
 */
package encoding;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import org.apache.commons.compress.archivers.zip.AsiExtraField;
import org.apache.commons.compress.archivers.zip.JarMarker;
import org.apache.commons.compress.archivers.zip.ResourceAlignmentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodeCommentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodePathExtraField;
import org.apache.commons.compress.archivers.zip.X000A_NTFS;
import org.apache.commons.compress.archivers.zip.X0014_X509Certificates;
import org.apache.commons.compress.archivers.zip.X0015_CertificateIdForFile;
import org.apache.commons.compress.archivers.zip.X0016_CertificateIdForCentralDirectory;
import org.apache.commons.compress.archivers.zip.X0017_StrongEncryptionHeader;
import org.apache.commons.compress.archivers.zip.X0019_EncryptionRecipientCertificateList;
import org.apache.commons.compress.archivers.zip.X5455_ExtendedTimestamp;
import org.apache.commons.compress.archivers.zip.X7875_NewUnix;
import org.apache.commons.compress.archivers.zip.Zip64ExtendedInformationExtraField;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReadAheadInputStream;

/**
 * Supplies a fresh default value, chosen by kind.
 */
public final class DefaultSupplier implements Supplier {
    /**
     * Set once in the constructor; values 0 to 27 select an explicit case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return Charset.defaultCharset().newEncoder();
            case 1:
                // Kind 1 supplies null, so code falling back on this supplier must handle a null
                // result.
                return null;
            case 2:
                return new StringBuilder();
            case 3:
                return JsonRecyclerPools.ConcurrentDequePool.construct();
            case 4:
                return JsonRecyclerPools.LockFreePool.construct();
            case 5:
                // Kinds 5 and 26 make the same IOUtils.byteArray() call, once through the fully
                // qualified name.
                return org.apache.commons.io.IOUtils.byteArray();
            case 6:
                return new AsiExtraField();
            case 7:
                return new Zip64ExtendedInformationExtraField();
            case 8:
                return new X000A_NTFS();
            case 9:
                return new X0014_X509Certificates();
            case 10:
                return new X0015_CertificateIdForFile();
            case 11:
                return new X0016_CertificateIdForCentralDirectory();
            case 12:
                return new X0017_StrongEncryptionHeader();
            case 13:
                return new X0019_EncryptionRecipientCertificateList();
            case 14:
                return new ResourceAlignmentExtraField();
            case 15:
                return new X5455_ExtendedTimestamp();
            case 16:
                return new X7875_NewUnix();
            case 17:
                return new JarMarker();
            case 18:
                return new UnicodePathExtraField();
            case 19:
                return new UnicodeCommentExtraField();
            case 20:
                return new ArrayList<>();
            case 21:
                // Kinds 21 and 22 return a two-element pair of Boolean.FALSE and a buffer: bytes
                // from IOUtils.byteArray() here, a new 8192-char array in kind 22.
                return new Object[]{Boolean.FALSE, org.apache.commons.io.IOUtils.byteArray()};
            case 22:
                return new Object[]{Boolean.FALSE, new char[8192]};
            case 23:
                return new HashSet<>();
            case 24:
                return new WeakHashMap<>();
            case 25:
                // Unlike the other cases this constructs nothing and returns whatever
                // TimeZone.getDefault gives for the JVM.
                return TimeZone.getDefault();
            case 26:
                return IOUtils.byteArray();
            case 27:
                return IOUtils.a();
            default:
                return ReadAheadInputStream.a();
        }
    }
}
