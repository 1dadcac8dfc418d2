package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.version.entity.VersionInformation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static XML read and write of VersionInformation beans; the class holds no state.
 */
public final class VersionInformationService {


	/**
	 * Holds only static methods, so no instances are made.
	 */
	private VersionInformationService() {
		// disabled
	}

	/**
	 * Generic method that can be used to get a {@link VersionInformation} bean from an xml InputStream.
	 *
	 * @param inputStream the input source for this operation
	 * @return a {@link VersionInformation} instance
	 * @throws IOException if the {@link VersionInformation} instance cannot be read from the stream
	 */
	public static VersionInformation getVersionInformationFromStream(final InputStream inputStream) throws IOException {
		// The target type is fixed to VersionInformation, so the stream content must map to that
		// bean.
		return StreamBeanReader.readFromStream(VersionInformation.class, inputStream);
	}


	/**
	 * Generic method that can be used to write a {@link VersionInformation} bean using an xml OutputStream.
	 *
	 * @param versionInformation the input bean for this operation
	 * @param outputStream target for this operation
	 * @throws IOException if the {@link VersionInformation} instance cannot be written to the stream
	 */
	public static void writeVersionInformationToStream(final VersionInformation versionInformation, final OutputStream outputStream) throws IOException {
		// The three trailing arguments are the same on every call, so changing them changes how
		// every VersionInformation document is written.
		ReadWriteHelper.writeObjectToStream(versionInformation, outputStream, false, null, true);
	}


}
