/*
 * Creates an empty HyTertiary root stamped with the 2R2 schema version and writes such a root to a
 * stream through ReadWriteHelper. The zip and cipher settings for writing come from an
 * import/export context. The class and all its members are deprecated, and it keeps no state and
 * cannot be instantiated.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.OutputStream;

@Deprecated
public final class HyTertiaryWriter {

    @Deprecated
    private HyTertiaryWriter() {
        // NOP
    }

    @Deprecated
    public static HyTertiary createDocument() {
        final HyTertiary hyTertiary = new HyTertiary();
        // Only the version is set here, and the caller fills in the rest of the document.
        hyTertiary.setVersion(EnumTi2Schema.VERSION_2R2.getVersion());
        return hyTertiary;
    }

    @Deprecated
    public static void writeDataPackageToStream(final HyTertiary hyTertiary, final OutputStream outputStream, final ImportExportContext importExportContext)
            throws IOException {
        // The context must not be null, since its zip flag and cipher key are read before anything
        // is written.
        ReadWriteHelper.writeObjectToStream(hyTertiary, outputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), false);
    }
}
