/*
 * Holds the data-export entries a device returns for the get request and offers per-entry
 * accessors on them. performExtractFromAsn1 takes the RESP_DATA_EXPORTS from the PDU's scheduling
 * and data-export choices. performMappingFromAsn1 replaces the items list with its entries, and
 * performMappingToAsn1 wraps the same list back into a PDU. Each accessor takes a position i
 * within items and unwraps one field of that entry. It throws IndexOutOfBoundsException when i is
 * outside 0 to getFtpPackageExportCount() minus 1.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.asn1.ti2.DATA_EXPORT_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.PACKAGE_TYPE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_DATA_EXPORTS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public final class FtpPackageExportsResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_DATA_EXPORTS> {

	private final List<DATA_EXPORT_LIST_ITEM> items = new ArrayList<DATA_EXPORT_LIST_ITEM>();

	@Override
	public RESP_DATA_EXPORTS performExtractFromAsn1(PDU pdu) {
		return pdu.getMessage().getScheduling().getData_export().getResponse_data_exports();
	}

	@Override
	public void performMappingFromAsn1(RESP_DATA_EXPORTS asn1) {
		// Clearing before addAll means that decoding twice on one instance leaves only the second
		// response's entries.
		items.clear();

		items.addAll(asn1.getValue());
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType asn1 = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType asn1SchedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType asn1SchedulingChoiceTypeDataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
		RESP_DATA_EXPORTS asn1RespDataExport = new RESP_DATA_EXPORTS();

		// data
		asn1RespDataExport.setValue(items);

		// glue together
		asn1SchedulingChoiceTypeDataExportChoiceType.selectResponse_data_exports(asn1RespDataExport);
		asn1SchedulingChoiceType.selectData_export(asn1SchedulingChoiceTypeDataExportChoiceType);
		asn1.selectScheduling(asn1SchedulingChoiceType);
		pdu.setMessage(asn1);
	}

	@Override
	public Class<RESP_DATA_EXPORTS> getMessageType() {
		return RESP_DATA_EXPORTS.class;
	}

	public int getFtpPackageExportCount() {
		return items.size();
	}

	public int getIndex(int i) {
		// Unwraps the INDEX wrapper of the entry's own index to a plain int.
		return items.get(i).getIndex().getValue();
	}

	public String getName(int i) {
		// The name is held encoded in the entry and is converted to a String by
		// UTF8StringUtils.decode.
		return UTF8StringUtils.decode(items.get(i).getName());
	}

	public Long getRetries(int i) {
		return items.get(i).getRetries();
	}

	public int getFtpIndex(int i) {
		return items.get(i).getFtp_index().getValue();
	}

	public PACKAGE_TYPE.EnumType getPackageType(int i) {
		return items.get(i).getPackage_typ().getValue();
	}

	public CONNECTION_TYPE getConnectionType(int i) {
		DATA_EXPORT_LIST_ITEM con = items.get(i);
		// The connection type is optional in an entry; null is returned when the entry does not
		// carry one.
		if (con.isConnection_typePresent()) {
			return con.getConnection_type();
		}
		return null;
	}

	public Integer getDataSourceIndex(int i) {
		return items.get(i).getSource_index().getValue();
	}

	public Long getDelay(int i) {
		// Delay is optional; when the entry has none, null is returned instead of unwrapping the
		// SECOND value.
		if ((items.get(i) instanceof DATA_EXPORT_LIST_ITEM) && items.get(i).getDelay() != null) {
			return items.get(i).getDelay().getValue();
		} else {
			return null;
		}
	}

	public byte[] getEncryptionKey(int i) {
		// Returns the raw key bytes from the BINARY_STRING wrapper, or null when no key is set.
		if (items.get(i).getEncryption_key() != null) {
			return items.get(i).getEncryption_key().getValue();
		} else {
			return null;
		}
	}

	public Boolean getEncryptionStatus(int i) {
		return items.get(i).getEncryption_status();
	}

	public Integer getFtpFallbackIndex(int i) {
		// Null means the entry has no fallback FTP index; otherwise the INDEX wrapper is unwrapped
		// to its value.
		if ((items.get(i) instanceof DATA_EXPORT_LIST_ITEM) && items.get(i).getFtp_fallback_index() != null) {
			return items.get(i).getFtp_fallback_index().getValue();
		} else {
			return null;
		}

	}

	public int getTimerIndex(int i) {
		return items.get(i).getTimer_index().getValue();
	}

	public Boolean getCompressionStatus(int i) {
		return items.get(i).getCompression_status();
	}

}
