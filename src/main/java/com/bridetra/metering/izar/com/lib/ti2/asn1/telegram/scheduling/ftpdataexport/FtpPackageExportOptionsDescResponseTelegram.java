/*
 * Holds the reply to the data-export options description request: two flags that tell whether the
 * device supports encryption and compression of exports. performMappingFromAsn1 copies both flags
 * out of the payload's DATA_EXPORT_OPTIONS_DESC value. performMappingToAsn1 builds the nested PDU
 * path that performExtractFromAsn1 walks, so encoding a reply and then decoding it gives back both
 * flags.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.DATA_EXPORT_OPTIONS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_DATA_EXPORT_OPTIONS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

/** Response */
public final class FtpPackageExportOptionsDescResponseTelegram
    extends AbstractTertiaryResponseTelegram<RESP_DATA_EXPORT_OPTIONS_DESC> {
  /**
   * Primitive flags start as false until a payload is mapped or a setter is called, so an unfilled
   * reply encodes both features as unsupported.
   */
  @Getter @Setter private boolean encryptionSupported;
  @Getter @Setter private boolean compressionSupported;

  @Override
  public void performMappingFromAsn1(final RESP_DATA_EXPORT_OPTIONS_DESC p_payload) {
    // Reads through getValue(), so the payload must carry its DATA_EXPORT_OPTIONS_DESC value.
    this.encryptionSupported = p_payload.getValue().getSupports_encryption();
    this.compressionSupported = p_payload.getValue().getSupports_compression();
  }

  @Override
  public RESP_DATA_EXPORT_OPTIONS_DESC performExtractFromAsn1(final PDU p_pdu) {
    return p_pdu.getMessage().getScheduling().getData_export().getResponse_data_export_options_desc();
  }

  @Override
  public Class<RESP_DATA_EXPORT_OPTIONS_DESC> getMessageType() {
    return RESP_DATA_EXPORT_OPTIONS_DESC.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    final RESP_DATA_EXPORT_OPTIONS_DESC respDataExportOptionsDesc = new RESP_DATA_EXPORT_OPTIONS_DESC();
    // The inner value is filled before it is attached. The choices are then selected from the
    // innermost outward, each into the one above it.
    final DATA_EXPORT_OPTIONS_DESC value = new DATA_EXPORT_OPTIONS_DESC();
    value.setSupports_compression(this.compressionSupported);
    value.setSupports_encryption(this.encryptionSupported);
    respDataExportOptionsDesc.setValue(value);
    dataExportChoiceType.selectResponse_data_export_options_desc(respDataExportOptionsDesc);
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
