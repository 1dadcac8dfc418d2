/*
 * Builds and reads the request that clears a device's data exports; the payload has no fields, and
 * the device answers with an AckTelegram. performMappingToAsn1 selects an empty CLEAR_DATA_EXPORTS
 * in the data-export branch of the scheduling choice and sets it as the PDU's message.
 * performExtractFromAsn1 reads that same branch back.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.CLEAR_DATA_EXPORTS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

/** Request */
public final class FtpPackageExportsClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_DATA_EXPORTS> {

  @Override
  public int getType() {
    // Returns 3, against 0 for the get requests and 1 for the set request.
    return 3;
  }

  /**
   * The payload carries nothing, so there is no state to fill in.
   */
  @Override
  public void performMappingFromAsn1(final CLEAR_DATA_EXPORTS p_payload) {
    // empty
  }

  @Override
  public CLEAR_DATA_EXPORTS performExtractFromAsn1(final PDU p_pdu) {
    return p_pdu.getMessage().getScheduling().getData_export().getClear_data_exports();
  }

  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
      getExpectedResponseTelegram() {
    return new AckTelegram();
  }

  @Override
  public Class<CLEAR_DATA_EXPORTS> getMessageType() {
    return CLEAR_DATA_EXPORTS.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    // A fresh CLEAR_DATA_EXPORTS is used each time, with no fields set on it.
    dataExportChoiceType.selectClear_data_exports(new CLEAR_DATA_EXPORTS());
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
