package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Helper class for writing {@link HyTertiary} documents.
 */
public final class HyTertiaryWriter {

    private HyTertiaryWriter() {
        // utility class
    }

    /**
     * Create a new HyTertiary document.
     *
     * @return new {@link HyTertiary} document
     */
    public static HyTertiary createDocument() {
        HyTertiary hyTertiary = new HyTertiary();
        // Only the version is set here; every data package starts unset and must be added by the
        // caller.
        hyTertiary.setVersion(EnumTi2Schema.VERSION_2R3.getVersion());
        return hyTertiary;
    }

    /**
     * Write a {@link HyTertiary} data package to a stream.
     *
     * @param dataPackage
     *            data package
     * @param stream
     *            stream to write to
     * @param exportContext
     *            {@link ImportExportContext} for exporting the document
     * @throws IOException
     *             if writing to stream failed
     */
    public static void writeDataPackageToStream(final HyTertiary dataPackage, final OutputStream stream,
            final ImportExportContext exportContext) throws IOException {
        // Zip and cipher settings come from the context and must match those used when the stream
        // is later read through HyTertiaryReader.
        ReadWriteHelper.writeObjectToStream(dataPackage, stream, exportContext.isZipUnzip(), exportContext.getCipherKey(),
                false);
    }

}
