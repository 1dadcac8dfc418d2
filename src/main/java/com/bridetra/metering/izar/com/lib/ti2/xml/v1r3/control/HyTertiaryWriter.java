/*
 * Static helper that hands an object to ReadWriteHelper for writing to an output stream, taking
 * the zip flag and cipher key from the supplied import/export context.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;

import java.io.IOException;
import java.io.OutputStream;

public final class HyTertiaryWriter {

	private HyTertiaryWriter() {
		// Disable public constructor
	}

	public static void writeDataPackageToStream(final Object p_Obj, final OutputStream p_OutputStream,
			final ImportExportContext p_ImportExportContext) throws IOException {
		// p_ImportExportContext must not be null, since both of its getters are called here; the
		// last argument is always passed as true.
		ReadWriteHelper.writeObjectToStream(p_Obj, p_OutputStream, p_ImportExportContext.isZipUnzip(), p_ImportExportContext.getCipherKey(), true);
	}
}
