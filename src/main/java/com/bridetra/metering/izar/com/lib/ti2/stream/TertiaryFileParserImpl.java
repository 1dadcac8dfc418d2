/*
 * Hands out tertiary file read services, chosen by format (binary or XML) and by kind (stream or
 * synchronous), each as a shared INSTANCE singleton. Every getter repeats one gate: it fetches the
 * LicenseService singleton, calls validate(), and only then checks the format's feature. Binary
 * getters check TERTIARY_COM_BINFILE and XML getters check TERTIARY_COM_XMLFILE. A failed gate
 * yields null rather than an exception, so callers must null-check the result.
 */
package com.bridetra.metering.izar.com.lib.ti2.stream;

import com.bridetra.metering.izar.system.data.semantic.lookup.RenviTia;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.ITertiaryFileParserSPI;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.IStreamReadService;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.ISynchroneReadService;

/**
 * Dispatch and select version specific IO interfaces.<br>
 * 
 * <p>A service is only returned when the license is valid and contains the matching feature.</p>
 *
 */
public final class TertiaryFileParserImpl implements ITertiaryFileParserSPI {
	
    @Override
	public IStreamReadService getLegacyBinaryStreamReadService() {
		LicenseService licSvc = LicenseService.getInstance();
		// The || short-circuits, so hasFeature is never called when validate() fails.
		if(!licSvc.validate() || !licSvc.hasFeature(Feature.TERTIARY_COM_BINFILE)) {
			return null;
		}
		return com.bridetra.metering.izar.com.lib.ti2.bin.stream.StreamReadService.INSTANCE;
	}

	@Override
	@Deprecated
	public ISynchroneReadService getLegacyBinarySynchroneReadService() {
		LicenseService licSvc = LicenseService.getInstance();
		if(!licSvc.validate() || !licSvc.hasFeature(Feature.TERTIARY_COM_BINFILE)) {
			return null;
		}
		return com.bridetra.metering.izar.com.lib.ti2.bin.ReadWriteService.INSTANCE;
	}
	
	@Override
	public IStreamReadService getLegacyXmlStreamReadService() {
		LicenseService licSvc = LicenseService.getInstance();
		if(!licSvc.validate() || !licSvc.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
			return null;
		}
		// Unlike getXmlStreamReadService, this returns a stream service from the ti1 xml package,
		// not the ti2 one.
		return com.bridetra.metering.izar.com.lib.ti1.xml.stream.Ti1XmlStreamService.INSTANCE;
	}

	@Override
	public IStreamReadService getXmlStreamReadService() {
		LicenseService licSvc = LicenseService.getInstance();
		if(!licSvc.validate() || !licSvc.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
			return null;
		}
		return com.bridetra.metering.izar.com.lib.ti2.xml.stream.StreamReadService.INSTANCE;
	}


	@Override
	@Deprecated
	public ISynchroneReadService getXmlSynchroneReadService() {
		LicenseService licSvc = LicenseService.getInstance();
		if(!licSvc.validate() || !licSvc.hasFeature(Feature.TERTIARY_COM_XMLFILE)) {
			return null;
		}
		// Uses the same XML feature gate as the stream getters; only the returned singleton
		// differs.
		return com.bridetra.metering.izar.com.lib.ti2.xml.ReadWriteService.INSTANCE;
	}

	
}
