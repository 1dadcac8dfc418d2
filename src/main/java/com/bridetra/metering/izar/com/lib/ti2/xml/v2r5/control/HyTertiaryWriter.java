package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Counterpart of HyTertiaryReader, using the same context-driven zip and cipher settings.
 */
public final class HyTertiaryWriter {


    private HyTertiaryWriter() {
    }

    /**
     * Create new instance of work document for TI.2 data
     */
    public static HyTertiary createDocument() {
        HyTertiary hyTertiary = new HyTertiary();
        // Only the version is set, taken from EnumTi2Schema rather than a literal. All packages
        // are left for the caller to fill.
        hyTertiary.setVersion(EnumTi2Schema.VERSION_2R5.getVersion());
        return hyTertiary;

    }

    /**
     * Save data package to stream
     *
     * @param hyTertiary   document to persist
     * @param outputStream target stream
     * @param context      zip and cipher settings
     */
    public static void writeDataPackageToStream(HyTertiary hyTertiary, final OutputStream outputStream, ImportExportContext context) throws IOException {
        // Reading the output back needs a context with the same zip flag and cipher key.
        ReadWriteHelper.<HyTertiary>writeObjectToStream(hyTertiary, outputStream, context.isZipUnzip(), context.getCipherKey(), false);
    }


}
