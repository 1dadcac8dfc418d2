/*
 * Holds the reply that reports whether encryption and compression are currently enabled for data
 * exports. performMappingFromAsn1 copies both settings from the payload's DATA_EXPORT_OPTIONS
 * value. performMappingToAsn1 wraps them back in a RESP_DATA_EXPORT_OPTIONS under the data-export,
 * scheduling and message choices of a PDU, which is the path performExtractFromAsn1 reads.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.DATA_EXPORT_OPTIONS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_DATA_EXPORT_OPTIONS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

/** Response */
public final class FtpPackageExportOptionsResponseTelegram
    extends AbstractTertiaryResponseTelegram<RESP_DATA_EXPORT_OPTIONS> {
  /**
   * These are boxed Boolean fields, unlike the primitive flags of the description reply, so they
   * start as null until a payload is mapped or a value is set.
   */
  @Getter @Setter public Boolean encryptionEnabled;
  @Getter @Setter public Boolean compressionEnabled;

  @Override
  public void performMappingFromAsn1(final RESP_DATA_EXPORT_OPTIONS p_payload) {
    // Both values come from one DATA_EXPORT_OPTIONS, so a reply decoded here and re-encoded by
    // performMappingToAsn1 keeps the same pair.
    this.encryptionEnabled = p_payload.getValue().getEncryption();
    this.compressionEnabled = p_payload.getValue().getCompression();
  }

  @Override
  public RESP_DATA_EXPORT_OPTIONS performExtractFromAsn1(final PDU p_pdu) {
    return p_pdu.getMessage().getScheduling().getData_export().getResponse_data_export_options();
  }

  @Override
  public Class<RESP_DATA_EXPORT_OPTIONS> getMessageType() {
    return RESP_DATA_EXPORT_OPTIONS.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    final RESP_DATA_EXPORT_OPTIONS respDataExportOptions = new RESP_DATA_EXPORT_OPTIONS();
    final DATA_EXPORT_OPTIONS value = new DATA_EXPORT_OPTIONS();
    value.setEncryption(this.encryptionEnabled);
    value.setCompression(this.compressionEnabled);
    respDataExportOptions.setValue(value);
    dataExportChoiceType.selectResponse_data_export_options(respDataExportOptions);
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
