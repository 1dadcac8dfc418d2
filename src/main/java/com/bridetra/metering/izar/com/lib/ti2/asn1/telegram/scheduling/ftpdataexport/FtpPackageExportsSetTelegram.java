/*
 * Builds the request that writes a device's list of data-export entries, one DATA_EXPORT_LIST_ITEM
 * per export. A caller adds entries with addFtpPackageExport, which returns the position to pass
 * as i to the setters, and then fills each entry's fields. performMappingToAsn1 wraps the items
 * list under the scheduling and data-export choices of a PDU. performMappingFromAsn1 does the
 * reverse for a decoded request and moves listindex to the item count, so later additions go after
 * the decoded entries. The device is expected to answer with an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.BINARY_STRING;
import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.asn1.ti2.DATA_EXPORT_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PACKAGE_TYPE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SECOND;
import com.bridetra.metering.asn1.ti2.SET_DATA_EXPORTS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

public final class FtpPackageExportsSetTelegram extends AbstractTertiaryRequestTelegram<SET_DATA_EXPORTS> {

	/**
	 * Counts entries created by addFtpPackageExport. It gives each new entry its index and insert
	 * position, and performMappingFromAsn1 sets it to the number of decoded items.
	 */
	private int listindex = 0;
	/**
	 * Entries in the order they are encoded; a position in this list is the i that every setter
	 * takes.
	 */
	@Getter
	private final List<DATA_EXPORT_LIST_ITEM> items = new ArrayList<DATA_EXPORT_LIST_ITEM>();

	@Override
	public SET_DATA_EXPORTS performExtractFromAsn1(PDU pdu) {
		return pdu.getMessage().getScheduling().getData_export().getSet_data_exports();
	}

	@Override
	public void performMappingFromAsn1(SET_DATA_EXPORTS asn1) {
		items.clear();
		items.addAll(asn1.getValue());
		// Keeping listindex equal to the list size lets addFtpPackageExport insert at the end:
		// three decoded items give the next entry index 3 at position 3.
		listindex = items.size();
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType asn1 = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType asn1SchedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType asn1SchedulingChoiceTypeDataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
		SET_DATA_EXPORTS asn1SchedulingSetDataExport = new SET_DATA_EXPORTS();

		// data
		asn1SchedulingSetDataExport.setValue(items);

		// glue together
		asn1SchedulingChoiceTypeDataExportChoiceType.selectSet_data_exports(asn1SchedulingSetDataExport);
		asn1SchedulingChoiceType.selectData_export(asn1SchedulingChoiceTypeDataExportChoiceType);
		asn1.selectScheduling(asn1SchedulingChoiceType);
		pdu.setMessage(asn1);
	}

	@Override
	public int getType() {
		// Type code 1 for the write request, against 0 for FtpPackageExportsGetTelegram.
		return 1;
	}

	@Override
	public Class<SET_DATA_EXPORTS> getMessageType() {
		return SET_DATA_EXPORTS.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	public int addFtpPackageExport() {
		DATA_EXPORT_LIST_ITEM newdata = new DATA_EXPORT_LIST_ITEM();
		// Starts from defaults, then sets delay, FTP index and timer index to fresh wrapper
		// objects and clears the fallback index. An entry therefore has these values even if the
		// caller never sets them.
		newdata.initWithDefaults();
		newdata.setDelay(new SECOND());
		newdata.setFtp_index(new INDEX());
		newdata.setFtp_fallback_index(null);
		newdata.setTimer_index(new INDEX());
		
		// The post-increment gives the entry the old counter value as its index, and listindex-1
		// then refers to that same value for the insert position and the return. For example, with
		// listindex at 2 the entry gets index 2, lands at position 2, and 2 is returned.
		newdata.setIndex(new INDEX(listindex++));
		
		items.add(listindex-1, newdata);
		return listindex -1;
	}

	/**
	 * Overrides the index assigned by addFtpPackageExport; the entry's list position i stays
	 * unchanged.
	 */
	public void setIndex(int i, int ftpindex) {
		items.get(i).setIndex(new INDEX(ftpindex));
	}

	public void setName(int i, String newname) {
		items.get(i).setName(UTF8StringUtils.encode(newname));
	}

	public void setRetries(int i, long newretries) {
		items.get(i).setRetries(newretries);
	}

	public void setFtpIndex(int i, int newftpindex) {
		items.get(i).setFtp_index(new INDEX(newftpindex));
	}

	public void setPackageTyp(int i, PACKAGE_TYPE.EnumType newtype) {
		PACKAGE_TYPE packagetype = new PACKAGE_TYPE();
		packagetype.setValue(newtype);
		items.get(i).setPackage_typ(packagetype);
	}

	public void setConnectionType(int i, CONNECTION_TYPE newtype) {
		items.get(i).setConnection_type(newtype);
	}

	public void setDataSourceIndex(int i, int newindex) {
		items.get(i).setSource_index(new INDEX(newindex));
	}

	public void setDelay(int i, long newdelay) {
		items.get(i).setDelay(new SECOND(newdelay));
	}

	/**
	 * The byte array is wrapped as a BINARY_STRING without touching the encryption status;
	 * setCipherKey sets both together.
	 */
	public void setEncryptionKey(int i, byte[] key) {
		items.get(i).setEncryption_key(new BINARY_STRING(key));
	}

	public void setEncryptionStatus(int i, boolean newstatus) {
		items.get(i).setEncryption_status(newstatus);
	}

	public void setFtpFallbackIndex(int i, int newftpfallbackindex) {
		items.get(i).setFtp_fallback_index(new INDEX(newftpfallbackindex));
	}

	public void setTimerIndex(int i, int newtimerindex) {
		items.get(i).setTimer_index(new INDEX(newtimerindex));
	}

	public void setCompressionStatus(int i, boolean newcompressionstatus) {
		items.get(i).setCompression_status(newcompressionstatus);
	}

	/**
	 * Writes the same compression_status field as setCompressionStatus, so whichever is called
	 * last wins.
	 */
	public void setGzCompression(int i, boolean newgzcompression) {
		items.get(i).setCompression_status(newgzcompression);
	}

	/**
	 * A null key removes the key and turns encryption off. Otherwise the key's encoded bytes are
	 * stored and encryption is turned on, so key and status always change together here.
	 */
	public void setCipherKey(int i, SecretKey cipherKey) {
		if (cipherKey == null)
		{
			items.get(i).setEncryption_key(null);
			items.get(i).setEncryption_status(false);
		} else
		{
			items.get(i).setEncryption_key(new BINARY_STRING(cipherKey.getEncoded()));
			items.get(i).setEncryption_status(true);
		}
	}

}
