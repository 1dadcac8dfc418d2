package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writer for the tertiary data.
 */
public final class HyTertiaryWriter {
    /**
     * Instantiates a new writer
     */
    private HyTertiaryWriter() {
        super();
    }

    /**
     * Create a new HyTertiary Document with the 2.1 schema version set. Use
     * the setters to set the blocks.
     * 
     * @return the created {@link HyTertiary}
     */
    public static HyTertiary createDocument() {
        final HyTertiary docu = new HyTertiary();
        // Only the version is set. All other blocks stay unset until the caller fills them.
        docu.setVersion(EnumTi2Schema.VERSION_2R1.getVersion());
        return docu;
    }

    /**
     * Write a document to a stream. Consider the additional export settings
     * from the {@link ImportExportContext}.
     * 
     * @param document
     *            the document to write to the stream
     * @param outStream
     *            the stream to write the data to
     * @param exportSettings
     *            settings object providing addition information for the export
     *            operation
     * @throws IOException
     */
    public static void writeDataPackageToStream(final HyTertiary document, final OutputStream outStream,
            final ImportExportContext exportSettings) throws IOException {
        // Uses the same zip flag and cipher key from the context that HyTertiaryReader reads with.
        // A stream written here reads back only with a context carrying the same zip setting and
        // key.
        ReadWriteHelper.writeObjectToStream(document, outStream, exportSettings.isZipUnzip(),
                exportSettings.getCipherKey(), false);
    }
}
