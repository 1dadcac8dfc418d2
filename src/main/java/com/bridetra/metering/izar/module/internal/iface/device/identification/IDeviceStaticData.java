/*
 * Describes the fixed properties of one device type. These include the device module, manufacturer
 * and key, generation, radio module type, the main/sub/patch version triple, the M-Bus and Prios
 * manufacturer bytes, the opto protocol, ignore flags, default communication timeouts and RAM data
 * names. The only setter is setUiScreenPrefix, so the UI screen prefix is the one property callers
 * can change.
 */
package com.bridetra.metering.izar.module.internal.iface.device.identification;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.utils.timing.Timeouts;

import java.util.List;

public interface IDeviceStaticData {

     EnumDeviceModule getEnumDeviceModule();

     String getDeviceManufacturer();

     String getDeviceKey();

     /**
      * Generation, radio module type and the version parts are boxed Integer values, so callers
      * must allow for null.
      */
     Integer getGeneration();

     boolean isHyGroupIgnore();

     Integer getRadioModuleType();

     Integer getMainVersion();

     Integer getSubVersion();

     Integer getPatchVersion();

     HexString getMBusManufacturer();

     String getPackageName();

     String getName();

     EnumProtocolLayer getOptoProtocol();

     HexString getPriosManufacturer();

     boolean isPriosIgnore();

     String getTestLabFeature();

     boolean isRestrictedToIndividualKeys();

     Timeouts getDefaultCommunicationProperties();

     boolean isRoleConceptSupported();

     void setUiScreenPrefix(final String uiScreenPrefix);

     String getUiScreenPrefix();

     List<String> getRamDataNames();

}
