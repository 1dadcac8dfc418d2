/*
 * Builds and parses the byte table that lists which records the device puts into its telegram, and
 * adds up the byte length of those records. getTelegramDefinition turns a list of contents into a
 * 32-byte table, or a 40-byte one for R4 when the revision isn't 4. parseTelegramDefinition reads
 * such a table back into an ordered set. The public R3 and R4 methods only set the isR4 flag and
 * the revision for these two. getDataRecordsLength adds fixed lengths directly and asks the first
 * matching length calculator for the others, while searchByVmt filters the known contents for a
 * device variant.
 */
package com.evnevan.device.module.common.sharky.telegram;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.EnumHexStringErr;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums.EnumRadioParams;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.sharky.ISharkyVariant;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("squid:S3358")
public class CommunicationTelegramContentsUtil {

	private static final Logger LOG = LoggerFactory.getLogger(CommunicationTelegramContentsUtil.class);

	/**
	 * Table layout: a header byte, then one byte per content (its subtable with the top two bits
	 * set), or two bytes for a content with a non-zero storage id (that byte, then the storage
	 * id), then the end-of-telegram byte, a 0 byte, and 0xFF padding up to the full length.
	 */
	private static HexString getTelegramDefinition(final List<CommunicationTelegramContentsEnumeration> telegramContents,
			final boolean isR4, final int rev) {

		int valueLength = 0x20;

		if (isR4 && rev != 4) {

			valueLength = 0x28;
		}

		final int[] values = new int[valueLength];

		// A LinkedHashSet drops duplicate contents but keeps the caller's order, which is the
		// order the bytes are written in.
		final Set<CommunicationTelegramContentsEnumeration> telegramContentsSet = new LinkedHashSet<>();

		telegramContentsSet.addAll(telegramContents);

		// Only the R4 layout carries the ownership number, so for R3 it is dropped even when
		// requested.
		if (!isR4) {
			telegramContentsSet.remove(CommunicationTelegramContentsEnumeration.OWNERSHIP_NUMBER);
		}

		// Storage ids 1 to 28 are scanned. For each id the scan notes whether the set holds its
		// due-date record (subtable 42 for R3, 43 for R4) and whether it holds other storage data
		// (subtables 38 to 52, or 39 to 53).
		for (int i = 1; i < 0x1D; i++) {

			boolean existsDueDateFromList = false;
			boolean existsDataFromSameDueDate = false;

			for (final CommunicationTelegramContentsEnumeration commObj : telegramContentsSet) {
				final int first = isR4 ? 43 : 42;
				final int second = isR4 ? 39 : 38;
				final int third = isR4 ? 53 : 52;
				if (commObj.getStorageId() == i) {
					if (commObj.getSubtable(isR4) == first) {
						existsDueDateFromList = true;
					} else if (commObj.getSubtable(isR4) >= second && commObj.getSubtable(isR4) <= third) {
						existsDataFromSameDueDate = true;
					}
				}
			}

			SelectableDataRecord dataRecord = null;

			// Ids 1 to 4 map to the two due dates and their previous values. Ids 5 to 28 map to
			// periodical log entries 1 to 24, so i = 7 gives log entry 3.
			switch (i) {

			case 1:
				dataRecord = SelectableDataRecordsList.DUEDATE_1;
				break;
			case 2:
				dataRecord = SelectableDataRecordsList.DUEDATE_2;
				break;
			case 3:
				dataRecord = SelectableDataRecordsList.DUEDATE_1_PREVIOUS;
				break;
			case 4:
				dataRecord = SelectableDataRecordsList.DUEDATE_2_PREVIOUS;
				break;
			default:

				dataRecord = SelectableDataRecord.create(SelectableDataRecordsList.PERIODICAL_LOG)
						.add(Integer.valueOf(i - 4)).create();
				break;

			}

			// data of a storage without its due date record gets the matching date record added
			if (existsDataFromSameDueDate && !existsDueDateFromList) {
				// The added entry uses 0x2A and 0x2B, the same due-date subtables the scan looks
				// for, and it goes after the caller's contents. It is added only after the inner
				// loop has finished, so the set is never changed while it is being iterated.
				telegramContentsSet.add(
						new CommunicationTelegramContentsEnumeration(0x2A, 0x2B, SelectableDataRecord.create(dataRecord)
								.add(SelectableDataRecordsList.DATE).create(), 0x06, true, i));
			}

		}

		// With nothing requested, energy alone is written, so the table always holds at least one
		// content.
		if (telegramContentsSet.isEmpty()) {

			telegramContentsSet.add(CommunicationTelegramContentsEnumeration.ENERGY);

		}

		final CommunicationTelegramContentsEnumeration[] telegramToSearch = new CommunicationTelegramContentsEnumeration[telegramContentsSet
				.size()];

		final CommunicationTelegramContentsEnumeration[] telegramArray = telegramContentsSet.toArray(telegramToSearch);

		int j = 0;

		values[j] = CommunicationTelegramContentsEnumeration.HEADER.getSubtable(isR4) | 0xC0;
		j++;

		// The condition j < valueLength - 2 keeps the last two slots free for the end marker and
		// the 0 byte. With 32 bytes, for example, content fills at most indices 1 to 29.
		for (int i = 0; j < valueLength - 2 && i < telegramArray.length; i++, j++) {

			final int subTable = telegramArray[i].getSubtable(isR4);

			if (telegramArray[i].getStorageId() == 0) {
				values[j] = subTable | 0xC0;
			} else {
				// A two-byte entry also needs j + 1 to stay below valueLength - 2. If it doesn't
				// fit, it is logged and j is stepped back, so the loop's j++ leaves the slot free
				// for a later one-byte entry.
				if (j < valueLength - 3) {
					values[j] = subTable | 0xC0;
					j++;
					values[j] = telegramArray[i].getStorageId();
				} else {
					LOG.info("Ignored value {} because the max definition bytes are exceeded", telegramArray[i]);
					j--;
				}
			}
		}

		values[j] = CommunicationTelegramContentsEnumeration.END_OF_TEL.getSubtable(isR4) | 0xC0;
		j++;

		values[j] = 0;
		j++;

		while (j < values.length) {

			values[j] = 0xFF;
			j++;
		}

		return new HexString(values);
	}

	/**
	 * Reverses getTelegramDefinition. The table must have exactly the length that method would
	 * build for the same flag and revision; any other length throws a length mismatch.
	 */
	private static final Set<CommunicationTelegramContentsEnumeration> parseTelegramDefinition(
			final HexString telegramContents, final boolean isR4, final int rev) {

		int checkValues = 0x20;

		if (isR4 && rev != 4) {
			checkValues = 0x28;
		}

		if (telegramContents.getByteCount() != checkValues) {
			throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH);
		}

		final Set<CommunicationTelegramContentsEnumeration> receivedValues = new LinkedHashSet<>();

		final byte[] contentToBeParsed = telegramContents.getByteArray();

		boolean isEnd = false;

		final byte header = contentToBeParsed[0];

		// A 0x00 header means an empty definition and gives an empty set. Only 0xC0 starts a
		// table; any other header can't be parsed.
		switch (header) {
		case 0x00:
			return receivedValues;

		case (byte) 0xC0:
			break;
		default:
			throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_VALUE);
		}

		for (int i = 1; i < contentToBeParsed.length && !isEnd; i++) {

			// Masking with 0x3F drops the two top bits the builder sets and leaves the subtable
			// number.
			final int subTable = contentToBeParsed[i] & 0x3F;

			CommunicationTelegramContentsEnumeration next = null;

			final int second = isR4 ? 39 : 38;
			final int third = isR4 ? 53 : 52;

			if (!isEnd) {

				if (subTable != CommunicationTelegramContentsEnumeration.END_OF_TEL.getSubtable(isR4)) {

					for (final CommunicationTelegramContentsEnumeration communicationTelegramContentsEnum : CommunicationTelegramContentsEnumeration.VALUES) {
						if (communicationTelegramContentsEnum.getSubtable(isR4) == subTable) {

							// A subtable in the storage range is followed by a storage-id byte,
							// which is consumed by advancing i. The content is then looked up by
							// both subtable and storage id, and next stays null if no known
							// content has that pair.
							if (subTable >= second && subTable <= third) {

								i++;

								final int storageId = contentToBeParsed[i] & 0xFF;

								LOG.debug("Found subtable {} with storage id {}.", subTable, storageId);

								for (final CommunicationTelegramContentsEnumeration communicationTelegramContentsEnum2 : CommunicationTelegramContentsEnumeration.VALUES) {
									if (communicationTelegramContentsEnum2.getSubtable(isR4) == subTable && communicationTelegramContentsEnum2.getStorageId() == storageId) {

										next = communicationTelegramContentsEnum2;

										LOG.debug("Nextelement {}", next);
										break;
									}
								}

							} else {

								LOG.debug("Found subtable {}.", subTable);

								next = communicationTelegramContentsEnum;

								LOG.debug("Nextelement {}", next);
							}

							break;
						}
					}
				} else {
					isEnd = true;
				}
			}

			// Unknown subtables are logged and skipped rather than failing the parse. The end
			// marker stops the loop, so the 0 byte and the padding after it are never read.
			if (!isEnd && next != null) {
				receivedValues.add(next);
			} else if (!isEnd && next == null) {
				LOG.error("Unknown subtable found with ID {}", subTable);
			}
		}

		// A table without an end marker counts as invalid and gives an empty set, not the contents
		// read so far.
		if (!isEnd) {
			LOG.error("Wrong end of telegram found");
			return new LinkedHashSet<>();
		}

		return receivedValues;
	}

	/**
	 * Fixed-length contents add their own length, and every other content uses the first
	 * calculator whose match accepts it. A result of 0, whether from no matching calculator or
	 * from a calculator returning 0, throws, so each variable content needs a calculator that
	 * yields a length.
	 */
	public <E extends IEnumParameters> int getDataRecordsLength(
			final Collection<CommunicationTelegramContentsEnumeration> telegramDefinitions,
			final IGenericRamData<E> genericRamData, final List<AbstractLengthCalculator> lengthCalculators) {

		int length = 0;

		for (final CommunicationTelegramContentsEnumeration telegramContent : telegramDefinitions) {
			if (telegramContent.isLengthFixed()) {
				length += telegramContent.getLength();
			} else {
				int lengthCalc = 0;
				for (final AbstractLengthCalculator lengthCalculator : lengthCalculators) {
					if (lengthCalculator.match(telegramContent)) {
						lengthCalc = lengthCalculator.calculate(genericRamData, telegramContent);
						break;
					}
				}
				if (lengthCalc == 0) {
					throw new ParameterRuntimeException(EnumRadioParams.TELEGRAM_LENGTH_FIXED,
							EnumParameterErrorMessage.PARAMETER_NULL);
				}
				length += lengthCalc;
			}
		}
		return length;
	}

	public final HexString getTelegramDefinitionR3(final List<CommunicationTelegramContentsEnumeration> telegramContent) {
		// The revision is only checked when isR4 is true, so Integer.MIN_VALUE has no effect here.
		return getTelegramDefinition(telegramContent, false, Integer.MIN_VALUE);
	}

	public final HexString getTelegramDefinitionR4(final List<CommunicationTelegramContentsEnumeration> telegramContent,
			final int fddlrev) {
		return getTelegramDefinition(telegramContent, true, fddlrev);
	}

	public final Set<CommunicationTelegramContentsEnumeration> parseTelegramDefinitionR3(
			final HexString telegramContent) {
		return parseTelegramDefinition(telegramContent, false, Integer.MIN_VALUE);
	}

	/**
	 * fddlrev sets the expected length: 4 means 32 bytes and any other value means 40, so it must
	 * match the revision the table was built with.
	 */
	public final Set<CommunicationTelegramContentsEnumeration> parseTelegramDefinitionR4(final HexString telegramContent,
			final int fddlrev) {
		return parseTelegramDefinition(telegramContent, true, fddlrev);
	}

	public final CommunicationTelegramContentsEnumeration searchByDataRecord(final SelectableDataRecord dataRecord) {
		return CommunicationTelegramContentsEnumeration.queryDataRecordMap(dataRecord);
	}

	/**
	 * When onlyr3 is false, contents with no R3 subtable (Integer.MIN_VALUE) are left out. When
	 * onlyvmt is true, only contents whose isVmt is true are kept.
	 */
	public final List<SelectableDataRecord> searchByVmt(final boolean onlyvmt, final boolean onlyr3,
			final ISharkyVariant variant, final boolean isSerialNumberPr0) {

		final List<SelectableDataRecord> retList = new ArrayList<>();

		for (final CommunicationTelegramContentsEnumeration elem : CommunicationTelegramContentsEnumeration.VALUES) {

			boolean condition = true;

			if (!onlyr3 && elem.getSubtableR3() == Integer.MIN_VALUE) {
				condition = false;
			}

			if ((!onlyvmt || elem.isVmt()) && condition) {

				// For the Sharky774 variant, contents whose data record args name either pulse
				// input are skipped.
				if (variant.isSharky774()) {

					if (!elem.getDataRecord().getArgs().contains(SelectableDataRecordsList.PULSEIN_1.getName())
							&& !elem.getDataRecord().getArgs().contains(SelectableDataRecordsList.PULSEIN_2.getName())) {
						retList.add(elem.getDataRecord());
					}
				} else {

					retList.add(elem.getDataRecord());
				}
			}
		}

		// These removals then take out the impulse-input and leak entries; each List.remove drops
		// only the first equal record.
		if (variant.isSharky774()) {

			retList.remove(CommunicationTelegramContentsEnumeration.IMPULSE_INPUT_1.getDataRecord());
			retList.remove(CommunicationTelegramContentsEnumeration.IMPULSE_INPUT_2.getDataRecord());
			retList.remove(CommunicationTelegramContentsEnumeration.IMPULSE_INPUT_1_OR_LEAK_MODUL.getDataRecord());
			retList.remove(CommunicationTelegramContentsEnumeration.IMPULSE_INPUT_2_OR_LEAK_MODUL.getDataRecord());
			retList.remove(CommunicationTelegramContentsEnumeration.LEAK_FLOW_RATE.getDataRecord());
			retList.remove(CommunicationTelegramContentsEnumeration.LEAK_FLOW_RATE_LEAK.getDataRecord());

		}

		// The manufacturer serial number stays in the list only when isSerialNumberPr0 is true.
		if (!isSerialNumberPr0) {
			retList.remove(CommunicationTelegramContentsEnumeration.MANUFACTURER_SERIAL_NUMBER.getDataRecord());
		}

		return retList;

	}

}
