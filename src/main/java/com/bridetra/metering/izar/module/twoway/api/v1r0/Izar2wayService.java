/*
 * Finds an I2wayServiceSPI implementation through ServiceLoader on first use and caches it in the
 * single shared INSTANCE, so later calls return the cached implementation without another lookup.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0;

import java.util.ServiceLoader;

public final class Izar2wayService
{
	public static final Izar2wayService INSTANCE = new Izar2wayService();
	
	private I2wayServiceSPI readoutInterpret;

	private Izar2wayService()
	{
	}

	public final I2wayServiceSPI getDefault2wayHelper()
	{
		synchronized (this)
		{
			if (readoutInterpret == null)
			{
				ServiceLoader<I2wayServiceSPI> liHWParsers = ServiceLoader.load(I2wayServiceSPI.class);

				// only the first registered implementation is used
				for (I2wayServiceSPI serviceSPI : liHWParsers)
				{
					readoutInterpret = serviceSPI;
					break;
				}
			}
		}
		// Returns null when no implementation is registered, and in that case the next call
		// searches again.
		return readoutInterpret;
	}
}
