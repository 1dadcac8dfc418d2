/*
 * Builds and reads the request for a device's current data-export settings; the request has no
 * fields. performMappingToAsn1 places an empty GET_DATA_EXPORT_OPTIONS in the data-export branch
 * of the scheduling choice of a PDU's message, and performExtractFromAsn1 follows that path back.
 * The expected reply is a FtpPackageExportOptionsResponseTelegram, which carries the encryption
 * and compression settings.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.GET_DATA_EXPORT_OPTIONS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/** Request */
public final class FtpPackageExportOptionsGetTelegram extends AbstractTertiaryRequestTelegram<GET_DATA_EXPORT_OPTIONS> {

  @Override
  public int getType() {
    return 0;
  }

  /**
   * There is nothing to copy: the payload has no fields, so decoding leaves this telegram
   * unchanged.
   */
  @Override
  public void performMappingFromAsn1(final GET_DATA_EXPORT_OPTIONS p_payload) {
    // empty
  }

  @Override
  public GET_DATA_EXPORT_OPTIONS performExtractFromAsn1(final PDU p_pdu) {
    return p_pdu.getMessage().getScheduling().getData_export().getGet_data_export_options();
  }

  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
         getExpectedResponseTelegram() {
    return new FtpPackageExportOptionsResponseTelegram();
  }

  @Override
  public Class<GET_DATA_EXPORT_OPTIONS> getMessageType() {
    return GET_DATA_EXPORT_OPTIONS.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    // This line is the only place where this request differs from the description request: the
    // empty payload is selected as get_data_export_options.
    dataExportChoiceType.selectGet_data_export_options(new GET_DATA_EXPORT_OPTIONS());
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
