/*
 * Builds a HyTertiary root stamped with the 2R4 schema version and writes it to a stream through
 * ReadWriteHelper. Callers create the document with createDocument, fill it, then pass it to
 * writeDataPackageToStream.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.OutputStream;

public final class HyTertiaryWriter {

	private HyTertiaryWriter() {

	}

	public static HyTertiary createDocument() {
		final HyTertiary ti2 = new HyTertiary();
		// Taking the version from the schema enum keeps the written document tied to 2R4.
		ti2.setVersion(EnumTi2Schema.VERSION_2R4.getVersion());
		return ti2;
	}

	public static void writeDataPackageToStream(final HyTertiary ti2, final OutputStream outputStream,
			final ImportExportContext importExportContext) throws IOException {
		// The zip flag and cipher key are read from the context on each call, so one document can
		// be written with different settings.
		ReadWriteHelper.writeObjectToStream(ti2, outputStream, importExportContext.isZipUnzip(),
				importExportContext.getCipherKey(), false);
	}

}
