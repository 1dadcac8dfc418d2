/*
 * Carries a device's identification (address, type, description, name, hardware and software
 * versions, serial number and protocol version) as plain fields. performExtractFromAsn1 picks
 * RESP_IDENT out of a PDU and performMappingFromAsn1 copies it into the fields;
 * performMappingToAsn1 builds a new RESP_IDENT from the same fields, so one instance can either
 * decode a device's answer or be filled through setters and encoded. getHardwareVersion and
 * getSoftwareVersion format the version numbers as dotted strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.identification;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.IdentificationChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_IDENT;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.asn1.ti2.UINT8;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.asn1.ti2.VERSION;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

public final class IdentificationResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_IDENT> {

@Getter@Setter
  private String identifier = "";
/**
 * Defaults to Long.MIN_VALUE; encoding that default through intValue() keeps only the low 32 bits,
 * which are all zero, so it is sent as UINT8(0).
 */
@Getter@ Setter
  private Long deviceType = Long.MIN_VALUE;
@Getter@Setter
  private String typeDescription = "";
@Getter@Setter
  private String name = "";

@Getter@Setter
  private int hardwareVersionMain = 0;
@Getter@Setter
  private int hardwareVersionSub = 0;
@Getter@Setter
  private int hardwareVersionPatch = 0;

@Getter@Setter
  private int softwareVersionMain = 0;
@Getter@Setter
  private int softwareVersionSub = 0;
@Getter@Setter
  private int softwareVersionPatch = 0;
/**
 * Optional: null means the software version has no build number, both when decoded and when
 * encoded.
 */
@Getter@Setter
  private Long softwareVersionBuildNr;
@Getter@Setter
  private String serialnumber = "";
@Getter@Setter
  private VERSION protocolVersion;
  
  /**
   * Defaults the protocol version to 1.0.0 until a decoded response or setProtocolVersion replaces
   * it.
   */
  public IdentificationResponseTelegram() {
    protocolVersion = new VERSION();
    protocolVersion.setMain_version(new UINT8(1));
    protocolVersion.setSub_version(new UINT8(0));
    protocolVersion.setPatch_level(new UINT8(0));
  }

  @Override
  public Class<RESP_IDENT> getMessageType() {
    return RESP_IDENT.class;
  }

  
  
  /**
   * For example main 2, sub 1, patch 5 gives "2.1.5".
   */
  public String getHardwareVersion() {
    return Integer.toString(hardwareVersionMain) + "." + Integer.toString(hardwareVersionSub) + "."
        + Integer.toString(hardwareVersionPatch);
  }

  public String getSoftwareVersion() {
    StringBuilder sb = new StringBuilder();
    sb.append(softwareVersionMain);
    sb.append('.');
    sb.append(softwareVersionSub);
    sb.append('.');
    sb.append(softwareVersionPatch);
    if (softwareVersionBuildNr != null) {
      sb.append('.');
      sb.append(softwareVersionBuildNr);
    }

    return sb.toString();
  }

  @Override
  public RESP_IDENT performExtractFromAsn1(final PDU pdu) {
    return pdu.getMessage().getIdentification().getResponse_identification();
  }

  @Override
  public void performMappingFromAsn1(final RESP_IDENT message) {
    identifier = message.getIdentification_address().getValue();
    deviceType = message.getDevice_type().getValue().longValue();
    // The type description is decoded with UTF8StringUtils, while identifier and name are read
    // straight from their value.
    typeDescription = UTF8StringUtils.decode(message.getType_description());
    name = message.getName().getValue();
    hardwareVersionMain = message.getHardware_version().getMain_version().getValue();
    hardwareVersionSub = message.getHardware_version().getSub_version().getValue();
    hardwareVersionPatch = message.getHardware_version().getPatch_level().getValue();
    softwareVersionMain = message.getSoftware_version().getMain_version().getValue();
    softwareVersionSub = message.getSoftware_version().getSub_version().getValue();
    softwareVersionPatch = message.getSoftware_version().getPatch_level().getValue();
    // The build number is optional in the message, so a missing one becomes null instead of being
    // dereferenced.
    UINT32 build = message.getSoftware_version().getBuild_nr();
    softwareVersionBuildNr = (build == null ? null : build.getValue());

    serialnumber = message.getSerial_number();
    // The decoded protocol version object is kept as is and reused when encoding.
    protocolVersion = message.getProtocol_version();
  }

  @Override
  public void performMappingToAsn1(final PDU pdu) {
    // asn.1 - Struktur aufbauen
    MessageChoiceType msg = new MessageChoiceType();
    IdentificationChoiceType ident = new IdentificationChoiceType();

    // die eigentliche Identification ausfüllen
    RESP_IDENT resp = new RESP_IDENT();
    // trimToEmpty turns a null identifier into "" and strips surrounding whitespace; name and
    // serial number are passed unchanged.
    resp.setIdentification_address(new UTF8_STRING(StringUtils.trimToEmpty(identifier)));
    resp.setDevice_type(new UINT8(deviceType.intValue()));
    resp.setType_description(UTF8StringUtils.encode(StringUtils.trimToEmpty(typeDescription)));
    resp.setName(new UTF8_STRING(name));

    // hardwareversion
    VERSION hardwareVersion = new VERSION();
    hardwareVersion.setMain_version(new UINT8(hardwareVersionMain));
    hardwareVersion.setSub_version(new UINT8(hardwareVersionSub));
    hardwareVersion.setPatch_level(new UINT8(hardwareVersionPatch));
    resp.setHardware_version(hardwareVersion);

    // softwareversion
    VERSION softwareVersion = new VERSION();
    softwareVersion.setMain_version(new UINT8(softwareVersionMain));
    softwareVersion.setSub_version(new UINT8(softwareVersionSub));
    softwareVersion.setPatch_level(new UINT8(softwareVersionPatch));
    // The build number is written only when set, mirroring the null check on decode.
    if (softwareVersionBuildNr != null) {
      softwareVersion.setBuild_nr(new UINT32(softwareVersionBuildNr));
    }
    resp.setSoftware_version(softwareVersion);

    // protokollversion und serialnumber
    resp.setProtocol_version(protocolVersion);
    resp.setSerial_number(serialnumber);

    // die Baugruppe nun in den Ordern stecken
    ident.selectResponse_identification(resp);
    msg.selectIdentification(ident);
    pdu.setMessage(msg);
  }
}
