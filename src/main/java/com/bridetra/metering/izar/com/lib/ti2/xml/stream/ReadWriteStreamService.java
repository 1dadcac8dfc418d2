/*
 * Parses EDN key data from a string, a byte array, a stream or a file into a HyTertiaryData
 * through ReadWriteService, then copies the key codes out of it into plain key beans. Three
 * private extractors each handle one key category: default keys, device keys and data concentrator
 * keys. Each extractor reads the 1R3 or the 2R1 object model and returns an empty list for any
 * other schema version. The public entry points differ only in how the input is wrapped and
 * whether deciphering and gunzipping are requested, and the class keeps no state between calls.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream;

import com.bridetra.metering.izar.com.lib.ti2.xml.HyTertiaryData;
import com.bridetra.metering.izar.com.lib.ti2.xml.ReadWriteService;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Devices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Edn;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Key;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.DmKey;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDeviceKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarEdnKeys;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Service for Read and Write operations to streams.
 */
@SuppressWarnings("PMD.CommentRequired")
public final class ReadWriteStreamService {

	/**
	 * Shared instance; the private constructor makes it the only one, and since there are no
	 * fields every call depends only on its arguments.
	 */
	public static final ReadWriteStreamService INSTANCE = new ReadWriteStreamService();

	private ReadWriteStreamService() {
		// to prevent outside instantiation
	}

	/**
	 * Plain-text entry point: the string is encoded as UTF-8 and parsed with no cipher key and no
	 * decompression.
	 */
	public IzarEdnKeys getEdnKeysFromEdn(final String ednString) throws IOException, HexStringException {
		return getEdnKeysFromEdn(ednString.getBytes(StandardCharsets.UTF_8), null, false);
	}

	/**
	 * The byte array may hold plain XML or data needing the cipher key and gunzip step; the
	 * wrapping stream is closed by try-with-resources once parsing returns or throws.
	 */
	public IzarEdnKeys getEdnKeysFromEdn(final byte[] ednStringOrBase64data, final String hexCipherKey, final boolean zipUnzip)
			throws IOException {
		try (final InputStream iStream = new ByteArrayInputStream(ednStringOrBase64data)) {
			return getEdnKeysFromEdn(iStream, hexCipherKey, zipUnzip);
		}
	}

	/**
	 * A null or empty hexCipherKey leaves the key array null, so no deciphering is requested;
	 * otherwise the hex text is converted to bytes. The stream is fully parsed once, and the same
	 * HyTertiaryData is then walked three times to fill default, device and data concentrator keys
	 * in that order. The caller keeps ownership of iStream, which is not closed here.
	 */
	public IzarEdnKeys getEdnKeysFromEdn(final InputStream iStream, final String hexCipherKey, final boolean zipUnzip) throws IOException {
		final IzarEdnKeys izarEdnKeys = new IzarEdnKeys(null);
		byte[] hexCipherKeyByteArray = null;
		if (hexCipherKey != null && !hexCipherKey.isEmpty()) {
			hexCipherKeyByteArray = HexString.getByteArray(hexCipherKey);
		}
		final ImportExportContext importExportContext = new ImportExportContext(zipUnzip, hexCipherKeyByteArray);
		final HyTertiaryData hyTertiaryData = ReadWriteService.INSTANCE.readHyTertiaryFromStream(iStream, importExportContext);
		izarEdnKeys.addDefaultKeys(extractDefaultKeysFromEdnHyTertiary(hyTertiaryData));
		izarEdnKeys.addDeviceDeviceKeys(extractDeviceDeviceKeysFromEdnHyTertiary(hyTertiaryData));
		izarEdnKeys.addDataConcentratorDeviceKeys(extractDataConcentratorDeviceKeyFromEdnHyTertiary(hyTertiaryData));
		return izarEdnKeys;
	}

	/**
	 * For 1R3 every Edn element is visited and the results are concatenated; for 2R1 there is a
	 * single EDN, which may be absent. A missing Devices section contributes nothing rather than
	 * failing.
	 */
	private List<IzarDeviceKey> extractDataConcentratorDeviceKeyFromEdnHyTertiary(final HyTertiaryData hyTertiaryData) {
		final List<IzarDeviceKey> dataConcentratorDeviceKeys = new ArrayList<IzarDeviceKey>();
		if (hyTertiaryData.isSchemaVersion(EnumTi2Schema.VERSION_1R3)) {
			for (final Edn edn : hyTertiaryData.getObjectV1R3().getEdn()) {
				final Devices allDevices = edn.getDevices();
				if (allDevices != null) {
					for (final Devices.DataConcentrator dataCon : allDevices.getDataConcentrator()) {
						final IzarDeviceKey izarDeviceKey = new IzarDeviceKey();
						// Ids are upper-cased with Locale.US so "ab12" becomes "AB12" whatever the
						// JVM default locale is, avoiding locale-specific case rules such as the
						// Turkish dotted i.
						izarDeviceKey.setDeviceId(dataCon.getDataConcentratorId().toUpperCase(Locale.US));
						// Key codes are copied in document order, and duplicates are kept.
						final List<String> keys = new ArrayList<String>();
						for (final Key key : dataCon.getKey()) {
							keys.add(key.getCode());
						}
						izarDeviceKey.setKeys(keys);
						dataConcentratorDeviceKeys.add(izarDeviceKey);
					}
				}
			}
		} else if (hyTertiaryData.isSchemaVersion(EnumTi2Schema.VERSION_2R1)) {
			final DmEDN dmEdn = hyTertiaryData.getObjectV2R1().getEdn();
			if (dmEdn != null) {
				final DmDevices allDevices = dmEdn.getDevices();
				if (allDevices != null) {
					for (final DmDevices.DataConcentrator dataCon : allDevices.getDataConcentrator()) {
						final IzarDeviceKey izarDeviceKey = new IzarDeviceKey();
						izarDeviceKey.setDeviceId(dataCon.getDataConcentratorId().toUpperCase(Locale.US));
						final List<String> keys = new ArrayList<String>();
						for (final DmKey key : dataCon.getKeys()) {
							keys.add(key.getCode());
						}
						izarDeviceKey.setKeys(keys);
						dataConcentratorDeviceKeys.add(izarDeviceKey);
					}
				}
			}
		}
		return dataConcentratorDeviceKeys;
	}

	/**
	 * Default keys from all Edn elements are flattened into one list of codes with no
	 * de-duplication; an Edn without a Default section is skipped.
	 */
	private List<String> extractDefaultKeysFromEdnHyTertiary(final HyTertiaryData hyTertiaryData) {
		final List<String> keys = new ArrayList<>();
		if (hyTertiaryData.isSchemaVersion(EnumTi2Schema.VERSION_1R3)) {
			for (final Edn edn : hyTertiaryData.getObjectV1R3().getEdn()) {
				final Edn.Default defaultKeys = edn.getDefault();
				if (defaultKeys != null) {
					for (final Key key : defaultKeys.getKey()) {
						keys.add(key.getCode());
					}
				}
			}
		} else if (hyTertiaryData.isSchemaVersion(EnumTi2Schema.VERSION_2R1)) {
			final DmEDN dmEdn = hyTertiaryData.getObjectV2R1().getEdn();
			// A missing EDN is treated like a missing Default section, so the result is simply
			// empty.
			final DmEDN.Default dmDefaultKeys = dmEdn != null ? dmEdn.getDefault() : null;
			if (dmDefaultKeys != null) {
				for (final DmKey dmKey : dmDefaultKeys.getKeys()) {
					keys.add(dmKey.getCode());
				}
			}
		}
		return keys;
	}

	/**
	 * Same walk as for data concentrators, but over plain devices, and the paired number is
	 * carried over as well.
	 */
	private List<IzarDeviceKey> extractDeviceDeviceKeysFromEdnHyTertiary(final HyTertiaryData hyTertiaryData) {
		final List<IzarDeviceKey> deviceKeys = new ArrayList<IzarDeviceKey>();
		if (hyTertiaryData.isSchemaVersion(EnumTi2Schema.VERSION_1R3)) {
			for (final Edn edn : hyTertiaryData.getObjectV1R3().getEdn()) {
				final Devices devices = edn.getDevices();
				if (devices != null) {
					for (final Devices.Device device : devices.getDevice()) {
						final IzarDeviceKey izarDeviceKey = new IzarDeviceKey();
						// Upper-cased with Locale.US for the same locale-independence as the data
						// concentrator ids.
						izarDeviceKey.setDeviceId(device.getDeviceId().toUpperCase(Locale.US));
						izarDeviceKey.setPairedDevice(device.getPairedNumber());
						final List<String> keys = new ArrayList<String>();
						for (final Key key : device.getKey()) {
							keys.add(key.getCode());
						}
						izarDeviceKey.setKeys(keys);
						deviceKeys.add(izarDeviceKey);
					}
				}
			}
		} else if (hyTertiaryData.isSchemaVersion(EnumTi2Schema.VERSION_2R1)) {
			final DmEDN dmEdn = hyTertiaryData.getObjectV2R1().getEdn();
			if (dmEdn != null) {
				final DmDevices allDevices = dmEdn.getDevices();
				if (allDevices != null) {
					for (final DmDevices.Device device : allDevices.getDevice()) {
						final IzarDeviceKey izarDeviceKey = new IzarDeviceKey();
						izarDeviceKey.setDeviceId(device.getDeviceId().toUpperCase(Locale.US));
						izarDeviceKey.setPairedDevice(device.getPairedNumber());
						final List<String> keys = new ArrayList<String>();
						for (final DmKey key : device.getKeys()) {
							keys.add(key.getCode());
						}
						izarDeviceKey.setKeys(keys);
						deviceKeys.add(izarDeviceKey);
					}
				}
			}
		}
		return deviceKeys;
	}

	/**
	 * Each single-category getter parses the whole document and keeps one key category only; no
	 * cipher key and no decompression are applied.
	 */
	public List<IzarDeviceKey> getDataConcentratorKeysFromEdn(final String ednString) throws IOException {
		final List<IzarDeviceKey> dataConcentratorKeys = new ArrayList<IzarDeviceKey>();
		try (final InputStream iStream = new ByteArrayInputStream(ednString.getBytes(StandardCharsets.UTF_8))) {
			final ImportExportContext importExportContext = new ImportExportContext(false, null);
			final HyTertiaryData hyTertiaryData = ReadWriteService.INSTANCE.readHyTertiaryFromStream(iStream, importExportContext);
			dataConcentratorKeys.addAll(extractDataConcentratorDeviceKeyFromEdnHyTertiary(hyTertiaryData));
		}
		return dataConcentratorKeys;
	}

	/**
	 * Same parsing as above, returning only the default key codes.
	 */
	public List<String> getDefaultKeysFromEdn(final String ednString) throws IOException {
		final List<String> defaultKeys = new ArrayList<>();
		try (final InputStream iStream = new ByteArrayInputStream(ednString.getBytes(StandardCharsets.UTF_8))) {
			final ImportExportContext importExportContext = new ImportExportContext(false, null);
			final HyTertiaryData hyTertiaryData = ReadWriteService.INSTANCE.readHyTertiaryFromStream(iStream, importExportContext);
			defaultKeys.addAll(extractDefaultKeysFromEdnHyTertiary(hyTertiaryData));
		}
		return defaultKeys;
	}

	/**
	 * Same parsing as above, returning only the device keys with their paired numbers.
	 */
	public List<IzarDeviceKey> getDeviceKeysFromEdn(final String ednString) throws IOException {
		final List<IzarDeviceKey> deviceKeys = new ArrayList<IzarDeviceKey>();
		try (final InputStream iStream = new ByteArrayInputStream(ednString.getBytes(StandardCharsets.UTF_8))) {
			final ImportExportContext importExportContext = new ImportExportContext(false, null);
			final HyTertiaryData hyTertiaryData = ReadWriteService.INSTANCE.readHyTertiaryFromStream(iStream, importExportContext);
			deviceKeys.addAll(extractDeviceDeviceKeysFromEdnHyTertiary(hyTertiaryData));
		}
		return deviceKeys;
	}

	public IzarEdnKeys getEdnKeysFromEdnFile(final String ednFileName, final String hexCipherKey) throws IOException, HexStringException {
		final String lowerCaseFileName = ednFileName.toLowerCase(Locale.US);
		// Both suffixes are tested because "x.gz.aes" does not end with ".gz"; for example
		// "Keys.GZ.AES" lowercases to "keys.gz.aes" and turns gunzip on, while "keys.xml" leaves
		// it off. Deciphering depends only on hexCipherKey, not on the extension.
		final boolean zipUnzip = lowerCaseFileName.endsWith(".gz.aes") || lowerCaseFileName.endsWith(".gz");
		// The file stream is opened here and therefore closed here.
		try (final InputStream iStream = new FileInputStream(new File(ednFileName))) {
			return getEdnKeysFromEdn(iStream, hexCipherKey, zipUnzip);
		}
	}

}
