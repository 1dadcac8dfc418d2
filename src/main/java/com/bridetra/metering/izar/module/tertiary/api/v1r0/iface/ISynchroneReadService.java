package com.bridetra.metering.izar.module.tertiary.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Synchrone read service for read meter data/raw meter data with the given import export context.
 */
public interface ISynchroneReadService {

	/**
	 * Read meterdata synchrone based on the given import export context.
	 * 
	 * @return Collection of Meterdata
	 * @throws IOException
	 */
	Collection<IzarMeterData> readMeterData(ImportExportContext context, InputStream in) throws IOException;

	/**
	 * Read raw meterdata synchrone based on the given import export context.
	 * 
	 * @return Collection of Raw Meter data
	 * @throws IOException
	 */
	Collection<RawMessage> readRawMeterData(ImportExportContext context, InputStream in) throws IOException;
}
