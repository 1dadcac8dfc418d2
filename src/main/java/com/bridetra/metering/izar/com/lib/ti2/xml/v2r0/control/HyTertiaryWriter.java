/*
 * Deprecated helpers that create an empty HyTertiary stamped with the 2r0 schema version and write
 * a document to a stream through ReadWriteHelper. The zip flag and cipher key come from the
 * ImportExportContext, the same two values HyTertiaryReader passes when reading.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.OutputStream;

@Deprecated
public final class HyTertiaryWriter {

    @Deprecated
    private HyTertiaryWriter() {
    }

    @Deprecated
    public static HyTertiary createDocument() {
        HyTertiary hyTertiary = new HyTertiary();
        // The version comes from EnumTi2Schema rather than a literal, unlike DmEdnV2R0Helper,
        // which writes "2.0" directly.
        hyTertiary.setVersion(EnumTi2Schema.VERSION_2R0.getVersion());
        return hyTertiary;
    }

    @Deprecated
    public static void writeDataPackageToStream(final HyTertiary oHy, final OutputStream fos, ImportExportContext context)
            throws IOException {
        // The document goes to the caller's stream as is; nothing here sets or checks its contents
        // first.
        ReadWriteHelper.writeObjectToStream(oHy, fos, context.isZipUnzip(), context.getCipherKey(), false);
    }
}
