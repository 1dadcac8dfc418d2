/*
 * Holds a snapshot as a Base64 string of gzip data and decodes it on demand to raw bytes,
 * returning an empty array when reading fails.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;

public class IzarDigitalTwin extends IzarBaseType
{
    private final Logger LOGGER = LoggerFactory.getLogger(IzarDigitalTwin.class);
    
    /**
     * Kept as given; each getSnapshotBytes call decodes and unzips it again, with nothing cached.
     */
    private final String zippedBase64Snapshot;
    
    /**
     * 
     * @param zippedBase64Snapshot
     */
    public IzarDigitalTwin(final String zippedBase64Snapshot)
    {
        this.zippedBase64Snapshot = zippedBase64Snapshot;
    }
    
    /**
     *
     * @return Rohbinärdaten des Snapshots, ein leeres Array bei Lesefehlern
     */
    public byte[] getSnapshotBytes()
    {
        try(final ByteArrayInputStream ois = new ByteArrayInputStream(Base64.decode(zippedBase64Snapshot)))
        {
            // The inner try closes the gzip and output streams before the outer one closes the
            // byte input; the GZIPInputStream constructor already reads the gzip header and throws
            // IOException if it is absent.
            try(final GZIPInputStream gzipInputStream = new GZIPInputStream(ois);
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();)
            {
                IOUtils.copy(gzipInputStream, baos);
                return baos.toByteArray();
            }
        }
        catch (final IOException exception)
        {
            LOGGER.error("Could not read from snapshot in IzarDigitalTwin", exception);
            // Any IOException from unzipping ends here, so an empty result means either a read
            // failure or an empty snapshot.
            return new byte[0];
        }
    }
    
    /**
     * @return the zippedBase64Snapshot
     */
    public String getZippedBase64Snapshot()
    {
        return zippedBase64Snapshot;
    }
}
