/*
 * Builds and reads the request that asks a device to describe its data-export options; the request
 * has no fields of its own. performMappingToAsn1 wraps an empty GET_DATA_EXPORT_OPTIONS_DESC in
 * the data-export, scheduling and message choices of a PDU, and performExtractFromAsn1 walks the
 * same path back. getExpectedResponseTelegram pairs the request with
 * FtpPackageExportOptionsDescResponseTelegram, which holds the reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.GET_DATA_EXPORT_OPTIONS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/** Request */
public final class FtpPackageExportOptionsDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_DATA_EXPORT_OPTIONS_DESC> {

  @Override
  public int getType() {
    // Returns 0, the same value as the other get and describe requests here; the set request
    // returns 1 and the clear request returns 3.
    return 0;
  }

  @Override
  public void performMappingFromAsn1(final GET_DATA_EXPORT_OPTIONS_DESC p_payload) {
    // empty
  }

  @Override
  public GET_DATA_EXPORT_OPTIONS_DESC performExtractFromAsn1(final PDU p_pdu) {
    return p_pdu.getMessage().getScheduling().getData_export().getGet_data_export_options_desc();
  }

  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
      getExpectedResponseTelegram() {
    // A fresh response object is made on each call, so nothing is kept between calls.
    return new FtpPackageExportOptionsDescResponseTelegram();
  }

  @Override
  public Class<GET_DATA_EXPORT_OPTIONS_DESC> getMessageType() {
    return GET_DATA_EXPORT_OPTIONS_DESC.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    dataExportChoiceType.selectGet_data_export_options_desc(new GET_DATA_EXPORT_OPTIONS_DESC());
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
