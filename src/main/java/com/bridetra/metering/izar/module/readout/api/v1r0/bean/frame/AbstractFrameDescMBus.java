package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDataContainer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.StringUtils;

/**
 * Frame description for MBus frames (for generic and minimal use)
 * 
 *
 */
public abstract class AbstractFrameDescMBus extends AbstractFrameDesc {

    /** the unprocessed L field value as byte */
    private byte lField;

    /** the unprocessed C field value as byte */
    private byte cField;

    /** the unprocessed M field value as byte array */
    private byte[] mField;

    /** the unprocessed A field secondary address as byte array */
    private byte[] aFieldSecondaryAddress;

    /** the unprocessed CI field value as byte */
    private byte ciField;

    /** the unprocessed and pure binary extended link layer data. Can be {@code null}. */
    @Getter
    private ValueFrame extendedLinkLayer;

    /** the unprocessed and pure binary AFL data. Can be {@code null}. Starting byte position provided in
     * {@link #aflStart} @see #getAflAsClass */
    private byte[] afl;

    /** Unique ID (if available) of the meter */
    private String meterDinAddr;

    /** Unique serial number (if available) of the meter */
    private String meterDeviceSpdeAddr;

    /**
     * {@code true}, if the meter has present a meterDeviceSpdeAddr that we considered as
     * "authentic"
     */
    private boolean meterDeviceSpdeAddrValid;

    /** protocol specific meter communication identification */
    private String mediumByte;

    /** Version information from MBus frame */
    private int version;

    /** the identification bytes of the manufacturer */
    private String manufacturer;

    /** the access number */
    private byte accessNo;

    /** device error status */
    private String errorFlagBytes;

    /** Payload information describing the contents of the frame */
    private EnumFrameContentType telegramContentType;

    /** {@code true} if an install frame was recognized */
    private boolean installFrame;

    /** {@code true} if a synchronize frame was recognized */
    private boolean synchronizeFrame;

    /** {@code true} if an application busy state was detected */
    private boolean applicationBusy;

    /** {@code true} if an application error was detected */
    private boolean applicationError;

    /** {@code true}, if a follow-up frame is expected. */
    @Getter
    @Setter
    private boolean hasFollowingFrame;

    /** key information of the SITP data (if present) */
    @Getter
    private SitpKeyInformation sitpKeyInformation;

    /** additional information about the state of the meter telegram */
    private ISitpData sitpContainer;

    /** the parsed security config field as object */
    private AbstractConfigField configurationField;

    /** the extracted signature (if present) */
    private byte[] formatSignature;

    /** The start byte of the Additional Link Field (AFL) */
    private int aflStart;

    /**
     * The L, C and CI fields are stored as raw signed Java bytes. Read them as 0..255 by masking
     * with 0xFF, as toString does.
     */
    public final byte getLField() {
        return lField;
    }

    public final void setLField(byte lField) {
        this.lField = lField;
    }

    public final byte getCField() {
        return cField;
    }

    public final void setCField(byte cField) {
        this.cField = cField;
    }

    /**
     * Array fields are cloned on the way in and on the way out. Callers cannot change the stored
     * bytes, and later changes to an array they passed are not seen.
     */
    public final byte[] getMField() {
        return mField == null ? null : mField.clone();
    }

    public final void setMField(byte[] mField) {
        this.mField = mField == null ? null : mField.clone();
    }

    /** Copies {@code length} bytes starting at {@code start}. */
    public final void setMField(byte[] source, int start, int length) {
        // A null source leaves the current mField unchanged, whereas setMField(byte[]) with null
        // clears it. start and length must lie within source, otherwise System.arraycopy throws.
        if (source != null) {
            mField = new byte[length];
            System.arraycopy(source, start, mField, 0, length);
        }
    }

    public final byte[] getAFieldSecondaryAddress() {
        return aFieldSecondaryAddress == null ? null : aFieldSecondaryAddress.clone();
    }

    public final void setAFieldSecondaryAddress(byte[] aFieldSecondaryAddress) {
        this.aFieldSecondaryAddress = aFieldSecondaryAddress == null ? null : aFieldSecondaryAddress.clone();
    }

    /** Copies {@code length} bytes starting at {@code start}. */
    public final void setAFieldSecondaryAddress(byte[] source, int start, int length) {
        // This follows the same rules as the slice variant of setMField: a null source keeps the
        // old value, and the range must lie within source.
        if (source != null) {
            aFieldSecondaryAddress = new byte[length];
            System.arraycopy(source, start, aFieldSecondaryAddress, 0, length);
        }
    }

    public final byte getCiField() {
        return ciField;
    }

    public final void setCiField(byte ciField) {
        this.ciField = ciField;
    }

    /**
     * afl holds only the AFL bytes. Their position in the frame is kept separately in aflStart,
     * and both must be set for getAflAsClass to be meaningful.
     */
    public final byte[] getAfl() {
        return afl == null ? null : afl.clone();
    }

    public final void setAfl(byte[] afl) {
        this.afl = afl == null ? null : afl.clone();
    }

    public final String getMeterDinAddr() {
        return meterDinAddr;
    }

    public final void setMeterDinAddr(String meterDinAddr) {
        this.meterDinAddr = meterDinAddr;
    }

    public final String getMeterDeviceSpdeAddr() {
        return meterDeviceSpdeAddr;
    }

    public final void setMeterDeviceSpdeAddr(String meterDeviceSpdeAddr) {
        this.meterDeviceSpdeAddr = meterDeviceSpdeAddr;
    }

    /**
     * This flag is independent of meterDeviceSpdeAddr. Setting the address never changes it, so
     * both must be set together.
     */
    public final boolean isMeterDeviceSpdeAddrValid() {
        return meterDeviceSpdeAddrValid;
    }

    public final void setMeterDeviceSpdeAddrValid(boolean meterDeviceSpdeAddrValid) {
        this.meterDeviceSpdeAddrValid = meterDeviceSpdeAddrValid;
    }

    public final String getMediumByte() {
        return mediumByte;
    }

    public final void setMediumByte(String mediumByte) {
        this.mediumByte = mediumByte;
    }

    public final int getVersion() {
        return version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final byte getAccessNo() {
        return accessNo;
    }

    public final void setAccessNo(byte accessNo) {
        this.accessNo = accessNo;
    }

    public final String getErrorFlagBytes() {
        return errorFlagBytes;
    }

    public final void setErrorFlagBytes(String errorFlagBytes) {
        this.errorFlagBytes = errorFlagBytes;
    }

    public final EnumFrameContentType getTelegramContentType() {
        return telegramContentType;
    }

    public final void setTelegramContentType(EnumFrameContentType telegramContentType) {
        this.telegramContentType = telegramContentType;
    }

    public final boolean isInstallFrame() {
        return installFrame;
    }

    public final void setInstallFrame(boolean installFrame) {
        this.installFrame = installFrame;
    }

    public final boolean isSynchronizeFrame() {
        return synchronizeFrame;
    }

    public final void setSynchronizeFrame(boolean synchronizeFrame) {
        this.synchronizeFrame = synchronizeFrame;
    }

    public final boolean isApplicationBusy() {
        return applicationBusy;
    }

    public final void setApplicationBusy(boolean applicationBusy) {
        this.applicationBusy = applicationBusy;
    }

    public final boolean isApplicationError() {
        return applicationError;
    }

    public final void setApplicationError(boolean applicationError) {
        this.applicationError = applicationError;
    }

    /**
     * The getter comes from Lombok, while the setter is written out so that it is final like the
     * other setters.
     */
    public final void setSitpKeyInformation(SitpKeyInformation sitpKeyInformation) {
        this.sitpKeyInformation = sitpKeyInformation;
    }

    public final ISitpData getSitpContainer() {
        return sitpContainer;
    }

    public final void setSitpContainer(ISitpData sitpContainer) {
        this.sitpContainer = sitpContainer;
    }

    public final AbstractConfigField getConfigurationField() {
        return configurationField;
    }

    public final void setConfigurationField(AbstractConfigField configurationField) {
        this.configurationField = configurationField;
    }

    public final byte[] getFormatSignature() {
        return formatSignature == null ? null : formatSignature.clone();
    }

    public final void setFormatSignature(byte[] formatSignature) {
        this.formatSignature = formatSignature == null ? null : formatSignature.clone();
    }

    /**
     * aflStart is 0 when never set, and getAflAsClass passes that 0 on unchanged.
     */
    public final int getAflStart() {
        return aflStart;
    }

    public final void setAflStart(int aflStart) {
        this.aflStart = aflStart;
    }

    /**
     * Helper function so subclasses don't have to handle the ell byte array layout.
     *
     * @return the extended link layer bytes or {@code null}
     */
    public final byte[] getEll() {
        // This unwraps the ValueFrame and returns null when no extended link layer was set.
        return extendedLinkLayer == null ? null : extendedLinkLayer.getData();
    }

    /**
     * Sets the extended link layer from a slice of the given byte array.
     *
     * @param headerVersion
     */
    public final void setExtendedLinkLayer(byte headerVersion, byte[] ellByteArray, int start, int length) {
        // A null array leaves an earlier extended link layer in place rather than clearing it.
        // headerVersion, start and length go to ValueFrame.fromSlice unchanged.
        if (ellByteArray != null) {
            this.extendedLinkLayer = ValueFrame.fromSlice(headerVersion, ellByteArray, start, length);
        }
    }

    /**
     * Helper function so subclasses don't have to handle the manufacturer specific config field
     *
     * @return the encryption mode, {@link EnumEncryptionMode#UNKNOWN} without a config field
     */
    public final EnumEncryptionMode getEncryptionMode() {
        // This goes through the getter and maps a missing config field to UNKNOWN, so callers need
        // no null check.
        AbstractConfigField tc = getConfigurationField();
        return tc == null ? EnumEncryptionMode.UNKNOWN : tc.getEncryptionMode();
    }

    /**
     * Gets the {@link #afl} byte array and wraps it in a small class that hides the details and facilitates the
     * exploitation of the fields (see {@link #afl}).
     *
     * @return the afl data wrapped in the provided class
     */
    public final Afl getAflAsClass() {
        // A new wrapper is built on every call. It receives the internal afl array, which may be
        // null, without a clone.
        return new Afl(aflStart, afl);
    }

    @Override
    public String toString() {

        // Only SitpDataContainer (its hex data) and EnumSitpStatus (its toString) are printed. A
        // null container or any other ISitpData leaves the text empty.
        String sitpDataMsg = ""; //$NON-NLS-1$
        if (sitpContainer != null) {
            if (sitpContainer instanceof SitpDataContainer) {
                sitpDataMsg = ((SitpDataContainer) sitpContainer).getHexData().toString();
            } else if (sitpContainer instanceof EnumSitpStatus) {
                sitpDataMsg = sitpContainer.toString();
            }
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append(StringUtils.isNotEmpty(meterDeviceSpdeAddr) ? ", meterDeviceSpdeAddr=" + meterDeviceSpdeAddr : ""); //$NON-NLS-1$ //$NON-NLS-2$
        // The "0x" prefix is literal and the strings are appended as stored, so a null prints as
        // "0xnull".
        buffer.append(", mediumByte=0x").append(mediumByte); //$NON-NLS-1$
        buffer.append(", version=").append(version); //$NON-NLS-1$
        buffer.append(", manufacturer=").append(manufacturer); //$NON-NLS-1$
        buffer.append(", errorFlagBytes=0x").append(errorFlagBytes); //$NON-NLS-1$
        buffer.append(", telegramContentType=").append(telegramContentType); //$NON-NLS-1$
        buffer.append(", installFrame=").append(installFrame); //$NON-NLS-1$
        buffer.append(", synchronizeFrame=").append(synchronizeFrame); //$NON-NLS-1$
        buffer.append(", applicationBusy=").append(applicationBusy); //$NON-NLS-1$
        buffer.append(", applicationError=").append(applicationError); //$NON-NLS-1$
        // Masking keeps the sign bit out of the hex text: byte -1 prints as "ff", not "ffffffff".
        buffer.append(", lField=0x").append(Integer.toHexString(lField & 0xFF)); //$NON-NLS-1$
        buffer.append(", cField=0x").append(Integer.toHexString(cField & 0xFF)); //$NON-NLS-1$
        buffer.append(", mField=[").append(HexString.getHumanReadableString(',', mField)).append(']'); //$NON-NLS-1$
        buffer.append(", aFieldSecondaryAddress=[").append(HexString.getHumanReadableString(',', aFieldSecondaryAddress)).append(']'); //$NON-NLS-1$
        buffer.append(", ciField=0x").append(Integer.toHexString(ciField & 0xFF)); //$NON-NLS-1$
        // The extended link layer and AFL parts appear only when present, and they follow the base
        // fields.
        buffer.append(extendedLinkLayer == null ? "" : //$NON-NLS-1$
                ", omsEll=[" + HexString.getHumanReadableString(',', extendedLinkLayer.getData()) + ']'); //$NON-NLS-1$
        buffer.append((afl != null ? ", omsAfl=[" + HexString.getHumanReadableString(',', afl) + ']' : "")); //$NON-NLS-1$ //$NON-NLS-2$
        // This goes through getEncryptionMode, so a missing config field shows as UNKNOWN.
        buffer.append(", encMode=").append(getEncryptionMode()); //$NON-NLS-1$
        buffer.append(", sitpContainer=").append(sitpDataMsg); //$NON-NLS-1$
        return buffer.toString();
    }

}
