/*
 * Builds and reads the request that changes a device's data-export settings, turning encryption
 * and compression of exports on or off. The caller sets the two flags, and performMappingToAsn1
 * packs them into a DATA_EXPORT_OPTIONS inside SET_DATA_EXPORT_OPTIONS under the data-export and
 * scheduling choices of a PDU. On the receiving side, performMappingFromAsn1 reads the flags back.
 * The device answers with a plain AckTelegram rather than a data reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport;

import com.bridetra.metering.asn1.ti2.DATA_EXPORT_OPTIONS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_DATA_EXPORT_OPTIONS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

/** Request */
public final class FtpPackageExportOptionsSetTelegram extends AbstractTertiaryRequestTelegram<SET_DATA_EXPORT_OPTIONS> {
  /**
   * Both flags default to false, so a request sent without setting them asks for both features to
   * be false.
   */
  @Getter @Setter public boolean encryption;
  @Setter @Getter public boolean compression;

  @Override
  public int getType() {
    // Returns 1, which differs from the get requests, which return 0, and from the clear request,
    // which returns 3.
    return 1;
  }

  @Override
  public void performMappingFromAsn1(final SET_DATA_EXPORT_OPTIONS p_payload) {
    this.encryption = p_payload.getValue().getEncryption();
    this.compression = p_payload.getValue().getCompression();
  }

  @Override
  public SET_DATA_EXPORT_OPTIONS performExtractFromAsn1(final PDU p_pdu) {
    return p_pdu.getMessage().getScheduling().getData_export().getSet_data_export_options();
  }

  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement>
         getExpectedResponseTelegram() {
    // The new settings are not echoed back; FtpPackageExportOptionsGetTelegram reads them.
    return new AckTelegram();
  }

  @Override
  public Class<SET_DATA_EXPORT_OPTIONS> getMessageType() {
    return SET_DATA_EXPORT_OPTIONS.class;
  }

  @Override
  public void performMappingToAsn1(final PDU p_pdu) {
    final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType schedulingChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType();
    final PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType dataExportChoiceType = new PDU.MessageChoiceType.SchedulingChoiceType.Data_exportChoiceType();
    final SET_DATA_EXPORT_OPTIONS setDataExportOptions = new SET_DATA_EXPORT_OPTIONS();
    final DATA_EXPORT_OPTIONS value = new DATA_EXPORT_OPTIONS();
    value.setCompression(this.compression);
    value.setEncryption(this.encryption);
    setDataExportOptions.setValue(value);
    dataExportChoiceType.selectSet_data_export_options(setDataExportOptions);
    schedulingChoiceType.selectData_export(dataExportChoiceType);
    messageChoiceType.selectScheduling(schedulingChoiceType);
    p_pdu.setMessage(messageChoiceType);
  }
}
