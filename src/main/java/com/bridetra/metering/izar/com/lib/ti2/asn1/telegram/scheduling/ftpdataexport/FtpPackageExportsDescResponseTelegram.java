/*
 * Carries a device's description of its data-export capabilities: which optional fields it
 * supports, which connection types it accepts, list size limits and the package types it offers.
 * performExtractFromAsn1 pulls the RESP_DATA_EXPORTS_DESC out of a decoded PDU's scheduling
 * branch. performMappingFromAsn1 copies that description into the fields, and performMappingToAsn1
 * builds a PDU back from the fields. Lombok generates getters and setters for every field, and the
 * two package-type queries scan the types list filled during decoding.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.asn1.ti2.DATA_EXPORT_LIST_DESC;
import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PACKAGE_TYPE;
import com.bridetra.metering.asn1.ti2.PACKAGE_TYPE_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_DATA_EXPORTS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class FtpPackageExportsDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_DATA_EXPORTS_DESC> {
	private boolean supportsDelay;
	private boolean supportsFallbackIndex;
	private boolean supportsName;
	private boolean supportsRetries;
	/**
	 * Boxed, unlike the flags around it, so it can hold null as well as true or false.
	 */
	private Boolean supportsCompression;
	private Boolean supportsEncryption;
	private boolean supportConnectionTypeSelection;
	private boolean supportConnectionTypeFtp;
	private boolean supportConnectionTypeSftp;
	private int maxItems;
	private int currentItem;
	private final List<PACKAGE_TYPE> types = new ArrayList<PACKAGE_TYPE>();

	@Override
	public RESP_DATA_EXPORTS_DESC performExtractFromAsn1(PDU pdu) {
		PDU.MessageChoiceType.SchedulingChoiceType scheduling = pdu.getMessage().getScheduling();
		// When the PDU has no scheduling choice, null is returned instead of a description.
		if (scheduling != null) {
			return scheduling.getData_export().getResponse_data_exports_desc();
		}
		return null;
	}

	@Override
	public void performMappingFromAsn1(RESP_DATA_EXPORTS_DESC asn1) {
		supportsDelay = asn1.getValue().getSupports_delay();
		supportsFallbackIndex = asn1.getValue().getSupports_ftp_fallback_index();
		supportsName = asn1.getValue().getSupports_name();	
		supportsRetries = asn1.getValue().getSupports_retries();
		supportsCompression = asn1.getValue().getSupports_compression();
		supportsEncryption = asn1.getValue().getSupports_encryption();
		supportConnectionTypeSelection = asn1.getValue().isConnection_type_descPresent();
		
		// When the device lists connection types, each entry marks its type as supported: sftp
		// sets the SFTP flag and every other value sets the FTP flag, so a list of ftp and sftp
		// sets both. Without the list, plain FTP alone is assumed and selection is reported as
		// unsupported.
		if(asn1.getValue().isConnection_type_descPresent()) {
			for(CONNECTION_TYPE connectiontype : asn1.getValue().getConnection_type_desc().getValue()) {
				supportConnectionTypeSelection = true;
				
				switch(connectiontype.getValue()) {
				case sftp:
					supportConnectionTypeSftp = true;
					break;					
				default:
					supportConnectionTypeFtp = true;
				}
			}
		} else {
			supportConnectionTypeSelection = false;
			supportConnectionTypeFtp = true;
			supportConnectionTypeSftp = false;
		}
		
		maxItems = asn1.getValue().getList_desc().getMax_items();
		
		// current_items is optional; when it is absent, currentItem keeps whatever value it
		// already held, which is 0 on a fresh instance.
		if(asn1.getValue().getList_desc().getCurrent_items() != null) 
		{
			currentItem = asn1.getValue().getList_desc().getCurrent_items();
		}
		
		// Clearing first makes a repeated decode replace the package types rather than append to
		// them.
		types.clear();
		types.addAll(asn1.getValue().getPackage_type_desc().getValue());
		
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {
		PDU.MessageChoiceType asn1 = new PDU.MessageChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType asn1SchedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
		PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType asn1SchedulingChoiceTypeDataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
		RESP_DATA_EXPORTS_DESC asn1SchedulingRespDataExportsDesc = new RESP_DATA_EXPORTS_DESC();
		DATA_EXPORT_LIST_DESC asn1DataExportListDesc = new DATA_EXPORT_LIST_DESC();
		LIST_DESC asn1ListDesc = new LIST_DESC();
		
		// data
		asn1ListDesc.setMax_items(maxItems);
		asn1ListDesc.setCurrent_items(currentItem);
		
		asn1DataExportListDesc.setList_desc(asn1ListDesc);
		asn1DataExportListDesc.setSupports_delay(supportsDelay);
		asn1DataExportListDesc.setSupports_ftp_fallback_index(supportsFallbackIndex);
		asn1DataExportListDesc.setSupports_name(supportsName);
		asn1DataExportListDesc.setSupports_retries(supportsRetries);
		asn1DataExportListDesc.setPackage_type_desc(new PACKAGE_TYPE_DESC(types));		
		
		asn1SchedulingRespDataExportsDesc.setValue(asn1DataExportListDesc);	
		
		// glue together
		asn1SchedulingChoiceTypeDataExportChoiceType.selectResponse_data_exports_desc(asn1SchedulingRespDataExportsDesc);
		asn1SchedulingChoiceType.selectData_export(asn1SchedulingChoiceTypeDataExportChoiceType);
		asn1.selectScheduling(asn1SchedulingChoiceType);
		pdu.setMessage(asn1);
	}

	@Override
	public Class<RESP_DATA_EXPORTS_DESC> getMessageType() {
		return RESP_DATA_EXPORTS_DESC.class;
	}

	/**
	 * Linear scan of the decoded package types: it returns true as soon as one equals
	 * metering_data_package, and false for an empty list.
	 */
	public boolean getSupportsMeterDataPackage() {
		for(PACKAGE_TYPE type : types) {
			if(type.getValue() == PACKAGE_TYPE.EnumType.metering_data_package) {
				return true;
			}
		}
		return false;
		
	}
	
	/**
	 * Same scan as getSupportsMeterDataPackage, looking for diagnostic_data_package instead.
	 */
	public boolean getSupportsDiagnosticDataPackage() {
		for(PACKAGE_TYPE type : types) {
			if(type.getValue() == PACKAGE_TYPE.EnumType.diagnostic_data_package) {
				return true;
			}
		}
		return false;
		
	}
	
}
