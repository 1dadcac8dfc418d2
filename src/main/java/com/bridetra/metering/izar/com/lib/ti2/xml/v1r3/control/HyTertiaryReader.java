/*
 * Reads a HyTertiary document from a stream through ReadWriteHelper, using the context's zip flag
 * and cipher key, and pulls parts out of it. One path turns the md records of the first Mdp into
 * RawMessage objects. Another returns the first package of a requested type, and a third returns
 * only the first Tdp. Each stream method parses the whole document itself and keeps only what it
 * returns, so a caller that needs several packages can call getHyTertiaryFromStream once and work
 * on that object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.control;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Adp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Cpp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Ddp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Edn;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Elp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Ldp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Md;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Mdp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Pdp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.RadioRecord;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Tdp;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;

public final class HyTertiaryReader {

	private HyTertiaryReader(){}

	/**
	 * Appends one RawMessage for each md record that carries an ra element, built from the ra
	 * value as hex bytes and the md time in milliseconds. Records without ra are skipped, and
	 * nothing is added when the Mdp list is null or empty. Only index 0 of the Mdp list is read,
	 * so md records under later Mdp entries are not collected.
	 */
	public static void extractMeterData(HyTertiary hyTertiary, Collection<RawMessage> meterDataList) {

		List<Mdp> mdp = hyTertiary.getMdp();
		if(mdp == null || mdp.isEmpty()) return;

		List<Md> md = mdp.get(0).getRecData().getMd();

		for(Md e : md) {

			RadioRecord ra = e.getRa();
			if(ra != null) {

				meterDataList.add(new RawMessage(HexString.getByteArray(ra.getValue()),
						Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(e.getTime())));
			}
		}
	}

	/**
	 * Tests classToLookFor against each package class in a fixed order and returns the first entry
	 * of the matching list. It returns null for a type that matches no branch or for a matching
	 * list that is null or empty. isAssignableFrom also matches supertypes, so Object.class hits
	 * the first branch and yields the first Adp; the branch order decides such cases.
	 */
	public static <T> T getDataPackageFromStream(InputStream inputStream, ImportExportContext importExportContext, Class<T> classToLookFor)
			throws IOException {

		HyTertiary hyTertiary = ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class);

		if(classToLookFor.isAssignableFrom(Adp.class)) {

			return (T) getFirstOrNull(hyTertiary.getAdp());

		} else if(classToLookFor.isAssignableFrom(Cpp.class)) {

			return (T) getFirstOrNull(hyTertiary.getCpp());

		} else if(classToLookFor.isAssignableFrom(Ddp.class)) {

			return (T) getFirstOrNull(hyTertiary.getDdp());

		} else if(classToLookFor.isAssignableFrom(Edn.class)) {

			return (T) getFirstOrNull(hyTertiary.getEdn());

		} else if(classToLookFor.isAssignableFrom(Elp.class)) {

			return (T) getFirstOrNull(hyTertiary.getElp());

		} else if(classToLookFor.isAssignableFrom(Ldp.class)) {

			return (T) getFirstOrNull(hyTertiary.getLdp());

		} else if(classToLookFor.isAssignableFrom(Mdp.class)) {

			return (T) getFirstOrNull(hyTertiary.getMdp());

		} else if(classToLookFor.isAssignableFrom(Pdp.class)) {

			return (T) getFirstOrNull(hyTertiary.getPdp());

		} else if(classToLookFor.isAssignableFrom(Tdp.class)) {

			return (T) getFirstOrNull(hyTertiary.getTdp());

		} else {

			return null;
		}
	}

	/**
	 * Returns element 0, or null when the list is null or empty, so callers cannot tell a missing
	 * list from an empty one.
	 */
	private static <T> T getFirstOrNull(List<T> dataPackageHolder) {

		if(dataPackageHolder == null || dataPackageHolder.isEmpty()) {

			return null;

		} else {

			return dataPackageHolder.get(0);
		}
	}

	public static HyTertiary getHyTertiaryFromStream(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {

		return ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class);
	}

	/**
	 * Returns only the first Tdp, or null when reading gives no document or no Tdp.
	 */
	public static Tdp getTourDataPackageFromStreamSaxReading(InputStream inputStream, ImportExportContext importExportContext)
			throws IOException {

		HyTertiary hyTertiary = ReadWriteHelper.readObjectFromStream(inputStream, importExportContext.isZipUnzip(), importExportContext.getCipherKey(), HyTertiary.class);

		// A null document returns null here instead of failing on getTdp.
		if(hyTertiary == null) return null;

		return getFirstOrNull(hyTertiary.getTdp());
	}
}
