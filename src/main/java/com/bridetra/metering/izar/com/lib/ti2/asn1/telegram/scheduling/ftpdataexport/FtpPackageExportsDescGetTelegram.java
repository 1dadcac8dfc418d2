/*
 * Builds and reads the request that asks a device to describe its data exports, sent with an empty
 * GET_DATA_EXPORTS_DESC payload. performMappingToAsn1 nests that payload in the data-export,
 * scheduling and message choices of a PDU, and performExtractFromAsn1 follows the same path back.
 * getExpectedResponseTelegram supplies a new FtpPackageExportsDescResponseTelegram to receive the
 * reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.GET_DATA_EXPORTS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/** Request */
public final class FtpPackageExportsDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_DATA_EXPORTS_DESC> {

  @Override
  public int getType() {
    return 0;
  }

  @Override
  public void performMappingFromAsn1(final GET_DATA_EXPORTS_DESC p_payload) {
    // empty
  }

  @Override
  public GET_DATA_EXPORTS_DESC performExtractFromAsn1(final PDU p_pdu) {
    // Reads get_data_exports_desc, the exports description. This is not
    // get_data_export_options_desc, the options description used by
    // FtpPackageExportOptionsDescGetTelegram.
    return p_pdu.getMessage().getScheduling().getData_export().getGet_data_exports_desc();
  }

  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
         getExpectedResponseTelegram() {
    return new FtpPackageExportsDescResponseTelegram();
  }

  @Override
  public Class<GET_DATA_EXPORTS_DESC> getMessageType() {
    return GET_DATA_EXPORTS_DESC.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    // Must select the same branch that performExtractFromAsn1 reads; otherwise a telegram encoded
    // here would not be found when it is decoded.
    dataExportChoiceType.selectGet_data_exports_desc(new GET_DATA_EXPORTS_DESC());
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
