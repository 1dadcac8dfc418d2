/*
 * Holds what is known about one connected device at runtime. This covers identity and firmware
 * values, manufacturer data, the application layer in use, its static data and status, and the
 * user group and role. It also holds communication and write passwords or keys, UI preferences and
 * the last RAM readout. Most members are getters. Only the user group, ownership number,
 * communication password, production mode and runtime UI choices have setters, so only these can
 * change after the object is built.
 */
package com.bridetra.metering.izar.module.internal.iface.device.identification;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUi;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;

import java.util.List;

public interface IDeviceRuntimeData<L extends IApplicationLayer, I, D extends Identifiable> {
     /**
      * The firmware and identity getters return boxed Integer, so they can return null, unlike the
      * primitive long timestamp.
      */
     Integer getDeviceGeneration();

     Integer getDeviceRadioModuleType();

     Integer getDeviceFirmwareVersionMain();

     Integer getDeviceFirmwareVersionSub();

     Integer getDeviceFirmwareVersionPatch();

     HexString getDeviceManufacturerBytes();

     String getDeviceManufacturerLetterCode();

     String getDeviceFabricationNumber();

     @Deprecated
     String getDeviceSerialNumber();

     @Deprecated
     String getDeviceSpdeNumber();

     Integer getDeviceMedium();

     String getDeviceOwnershipNumber();

     long getLastReadoutTimestamp();

     D getDeviceIdentifier();

     /**
      * Returns the layer typed only as IApplicationLayer; use getSpecificApplicationLayer when the
      * concrete L type is needed.
      */
     IApplicationLayer getApplicationLayer();

     L getSpecificApplicationLayer();

     I getCreationItem();

     IDeviceStaticData getStaticData();

     List<DeviceErrorDesc> getStatus();

     UserGroup getAvailableUserGroup();

     boolean isAvailableUserGroupSet();

     HexString getCommunicationPassword();

     EnumUserRole getUserRole();

     HexString getWriteSitpUtlKey();

     HexString getWriteOpenMeteringKey();

     HexString getWriteRealdataPriosKey();

     HexString getWriteOpticalPassword();

     /**
      * Boolean flag that sits next to the four write key and password getters above.
      */
     boolean isWritePasswords();

     EnumConfigUi getRuntimeUiPreferred();

     EnumConfigUiPrefix getRuntimeUiPrefix();

     boolean isSyncDateTime();

     boolean isProductionMode();

     IReadonlyRamData getLastReadoutRamData();

     /**
      * These setters are the only mutators; all other values are exposed read-only through this
      * interface.
      */
     void setAvailableUserGroup(final UserGroup availableUserGroup);

     void setDeviceOwnershipNumber(final String deviceOwnershipNumber);

     void setCommunicationPassword(final HexString communicationPassword);

     void setProductionMode(boolean productionMode);

     void setRuntimeUiPreferred(final EnumConfigUi uiPreferred);

     void setRuntimeUiPrefix(final EnumConfigUiPrefix configUiPrefix);

}
