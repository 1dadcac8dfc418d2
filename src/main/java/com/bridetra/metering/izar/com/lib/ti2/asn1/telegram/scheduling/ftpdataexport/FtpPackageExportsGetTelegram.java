/*
 * Builds the request that asks a device for its list of configured data exports. The request
 * carries no payload: performMappingToAsn1 only selects the get_data_exports branch under the
 * scheduling and data-export choices, and performMappingFromAsn1 has nothing to copy. The reply is
 * expected as a FtpPackageExportsResponseTelegram, which holds the decoded entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.GET_DATA_EXPORTS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpPackageExportsGetTelegram extends AbstractTertiaryRequestTelegram<GET_DATA_EXPORTS> {

	@Override
	public void performMappingFromAsn1(GET_DATA_EXPORTS asn1) {
	}

	@Override
	public GET_DATA_EXPORTS performExtractFromAsn1(PDU pdu) {
		// Walks the scheduling and data-export choices with no null checks, so it expects a PDU
		// that carries this request.
		return pdu.getMessage().getScheduling().getData_export().getGet_data_exports();
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType asn1 = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType asn1SchedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType asn1SchedulingChoiceTypeDataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
		GET_DATA_EXPORTS asn1SchedulingGetDataExport = new GET_DATA_EXPORTS();

		asn1SchedulingChoiceTypeDataExportChoiceType.selectGet_data_exports(asn1SchedulingGetDataExport);
		asn1SchedulingChoiceType.selectData_export(asn1SchedulingChoiceTypeDataExportChoiceType);
		asn1.selectScheduling(asn1SchedulingChoiceType);
		pdu.setMessage(asn1);
	}

	@Override
	public int getType() {
		// Type code 0 for the read request; the set request in this package reports 1.
		return 0;
	}

	@Override
	public Class<GET_DATA_EXPORTS> getMessageType() {
		return GET_DATA_EXPORTS.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A fresh response object is created on every call, so each request gets its own item
		// list.
		return new FtpPackageExportsResponseTelegram();
	}

}
