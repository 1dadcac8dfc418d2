/*
 * Loads a HyTertiary document from a stream through ReadWriteHelper, applying the context's zip
 * flag and cipher key, and returns the whole document or a single MDP, TDP, TPP or PDP package.
 * extractMeterData takes a parsed document and makes a RawMessage from each meter-data entry whose
 * ra string is not empty. Every package getter parses the complete document and discards all but
 * the package it returns.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmMDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmPDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTour;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class HyTertiaryReader {

	private HyTertiaryReader(){}

	/**
	 * Classpath location of the hyTertiary schema under config/ti2/v2r2; Class.getResource gives
	 * null if that resource cannot be found.
	 */
	public static final URL SCHEMA = HyTertiaryReader.class.getResource("/config/ti2/v2r2/xsd/hyTertiary.xsd");

	public static HyTertiary getHyTertiaryFromStream(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {
		return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class);
	}

	/**
	 * Gathers messages from the MDP and then from each metering point of each tour in the TPP. MDP
	 * records therefore come before tour records, and each group keeps document order. An absent
	 * MDP or TPP is skipped.
	 */
	public static void extractMeterData(HyTertiary hyTertiary, Collection<RawMessage> meterDataDtos) {

		DmMDP mdp = hyTertiary.getMdp();
		if(mdp != null) {
			extractMeterData(mdp.getMd(), meterDataDtos);
		}

		DmTPP tpp = hyTertiary.getTpp();
		if(tpp != null) {

			for (DmTour dmTour : tpp.getTours()) {
				for (DmMeteringPoint dmMeteringPoint : dmTour.getPoints()) {
					extractMeterData(dmMeteringPoint.getDevice().getMd(), meterDataDtos);
				}
			}
		}
	}

	/**
	 * Adds a RawMessage for every entry whose ra is neither null nor empty, made from the ra hex
	 * bytes and the entry time in milliseconds. A null list leaves the collection unchanged.
	 */
	private static void extractMeterData(List<DmMeterData> mdList, Collection<RawMessage> meterDataDtos) {

		if(mdList == null) return;

		for(DmMeterData dmMeterData : mdList) {

			String ra = dmMeterData.getRa();
			if(StringUtils.isNoneEmpty(ra)) {

				meterDataDtos.add(new RawMessage(HexString.getByteArray(ra),
						Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dmMeterData.getTime())));
			}
		}
	}

	/**
	 * Returns only the MDP of the parsed document, or null when the document has none.
	 */
	public static DmMDP getMeterDataPackageFromStream(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {
		return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class).getMdp();
	}

	/**
	 * Returns only the TDP and drops the rest of the parsed document.
	 */
	public static DmTDP getTourDataPackageFromStream(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {
		return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class).getTdp();
	}

	/**
	 * Returns only the TPP, the tour package that extractMeterData iterates.
	 */
	public static DmTPP getTourProtocolPackageFromStream(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {
		return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class).getTpp();
	}

	/**
	 * Returns only the PDP, or null when the document lacks one.
	 */
	public static DmPDP getPrivilegeDataPackageFromStream(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {
		return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class).getPdp();
	}
}
