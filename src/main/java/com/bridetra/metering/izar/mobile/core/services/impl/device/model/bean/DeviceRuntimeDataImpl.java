/*
 * Holds mutable per-device session data: identification details, firmware version parts, the last
 * readout and its timestamp, the user role, communication and write keys, and UI preferences. Most
 * of these are exposed through Lombok-generated getters and setters. Two explicit methods guard
 * the rest: the available user group can be assigned only once, and the four write keys are set
 * together so that the writePasswords flag always matches them. The type parameters fix the
 * concrete application layer type, the creation item type and the device identifier type.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUi;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceStaticData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link IDeviceRuntimeData}.
 *
 */
public final class DeviceRuntimeDataImpl< L extends IApplicationLayer, I, ID extends Identifiable > implements IDeviceRuntimeData< L, I, ID >
{
  /** The logger. */
  private static final Logger logger = LoggerFactory.getLogger( DeviceRuntimeDataImpl.class );

  /**
   * The device error list
   */
  @Getter
  @Setter
  private List< DeviceErrorDesc > status;

  @Getter
  @Setter( AccessLevel.PUBLIC )
  private boolean syncDateTime;

  @Getter
  @Setter( AccessLevel.PUBLIC )
  private EnumUserRole userRole;

  @Getter
  @Setter
  private IReadonlyRamData lastReadoutRamData;

  @Getter
  @Setter
  private long lastReadoutTimestamp;

  @Getter
  @Setter( value = AccessLevel.PUBLIC )
  private boolean productionMode;

  /**
   * Independent of specificApplicationLayer; setting one does not update the other.
   */
  @Getter
  @Setter
  private IApplicationLayer applicationLayer;

  /**
   * The same kind of layer typed as L, held separately from applicationLayer.
   */
  @Getter
  @Setter
  private L specificApplicationLayer;

  /**
   * Stays STANDARD until setAvailableUserGroup is first called. There is no Lombok setter, so that
   * method is the only way to change it.
   */
  @Getter
  private UserGroup availableUserGroup = UserGroup.STANDARD;

  /**
   * Becomes true on the first setAvailableUserGroup call and is never reset, which blocks every
   * later change.
   */
  @Getter
  private boolean availableUserGroupSet;

  @Getter
  @Setter
  private HexString communicationPassword;

  /**
   * Not set directly; setWriteKeys recomputes it from the four keys below.
   */
  @Getter
  private boolean writePasswords;

  /**
   * These four keys have getters only, and setWriteKeys assigns them together.
   */
  @Getter
  private HexString writeOpticalPassword;

  @Getter
  private HexString writeSitpUtlKey;

  @Getter
  private HexString writeRealdataPriosKey;

  @Getter
  private HexString writeOpenMeteringKey;

  @Getter
  @Setter
  private I creationItem;

  /**
   * device information
   */
  @Getter
  @Setter
  private String deviceFabricationNumber;

  /**
   * device information
   */
  @Getter
  @Setter
  private Integer deviceGeneration;

  /**
   * device information
   */
  @Getter
  @Setter
  private Integer deviceMedium;

  /**
   * device information
   */
  @Getter
  @Setter
  private Integer deviceRadioModuleType;

  /**
   * device information
   */
  @Getter
  @Setter
  private String deviceSerialNumber;

  /**
   * device information
   */
  @Getter
  @Setter
  private String deviceSpdeNumber;

  /**
   * The device identifier.
   */
  @Getter
  @Setter
  private ID deviceIdentifier;

  /** The static device data. */
  @Getter
  @Setter
  private IDeviceStaticData staticData;

  /** The main firmware version associated with the device's firmware. */
  @Getter
  @Setter
  private Integer deviceFirmwareVersionMain;

  /** The patch firmware version associated with the device's firmware. */
  @Getter
  @Setter
  private Integer deviceFirmwareVersionPatch;

  /** The sub firmware version associated with the device's firmware. */
  @Getter
  @Setter
  private Integer deviceFirmwareVersionSub;


  /**
   * delivered manufacturer bytes
   */
  @Getter
  @Setter
  private HexString deviceManufacturerBytes;

  /**
   * The manufacturer letter code.
   */
  @Getter
  @Setter
  private String deviceManufacturerLetterCode;

  /**
   * device information
   */
  @Getter
  @Setter
  private String deviceOwnershipNumber;

  /**
   * Lombok generates no setter of its own because this method already exists.
   */
  public void setLastReadoutTimestamp( long lastReadoutTimestamp )
  {
    this.lastReadoutTimestamp = lastReadoutTimestamp;
  }

  /**
   * The user group can only be set once; later attempts are logged and ignored.
   */
  public void setAvailableUserGroup( UserGroup ug )
  {
    // The check runs before the assignment, so the first call wins even if it passes null. For
    // example, set(a) followed by set(b) leaves a and logs an error.
    if ( availableUserGroupSet )
    {
      logger.error( "Cannot set user group! It has already been set." );
    }
    else
    {
      availableUserGroupSet = true;
      this.availableUserGroup = ug;
    }
  }

  /**
   * The defaults NONE and OFFICE apply until a caller sets other values.
   */
  @Getter
  @Setter( value = AccessLevel.PUBLIC )
  private EnumConfigUiPrefix runtimeUiPrefix = EnumConfigUiPrefix.NONE;

  @Getter
  @Setter( value = AccessLevel.PUBLIC )
  private EnumConfigUi runtimeUiPreferred = EnumConfigUi.OFFICE;

  /**
   * Sets the write keys; writePasswords is set if at least one of them is given.
   */
  public void setWriteKeys( //
      final HexString writeOpticalPassword, //
      final HexString writeRealdataPriosKey, //
      final HexString writeOpenMeteringKey, //
      final HexString writeSitpUtlKey )
  {
    // All four keys are overwritten, so passing null clears a key that was set earlier.
    this.writeOpticalPassword = writeOpticalPassword;
    this.writeRealdataPriosKey = writeRealdataPriosKey;
    this.writeOpenMeteringKey = writeOpenMeteringKey;
    this.writeSitpUtlKey = writeSitpUtlKey;
    // For example, setWriteKeys(null, null, key, null) yields true, while four nulls yield false
    // and clear all earlier keys.
    this.writePasswords = ( ( writeOpticalPassword != null ) || ( writeRealdataPriosKey != null ) || ( writeOpenMeteringKey != null ) || ( writeSitpUtlKey != null ) );
  }

}
