package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceStaticData;
import com.bridetra.metering.izar.module.internal.utils.timing.Timeouts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * Bean containing static device information.
 * Implements {@link IDeviceStaticData}
 */
@Getter
public final class DeviceStaticData implements IDeviceStaticData {
    public static final Integer MAX_VALUE = Integer.MAX_VALUE;
    public static final HexString BROADCAST_ADDRESS = new HexString(new int[]{0xFF, 0xFF});
    private final Integer generation;
    private final Integer radioModuleType;
    private final HexString mBusManufacturer;
    private final HexString priosManufacturer;
    @NonNull
    private final Integer mainVersion;
    private final Integer subVersion;
    private final Integer patchVersion;
    @NonNull
    private final String name;
    @NonNull
    private final String packageName;
    @NonNull
    private final String deviceKey;
    @NonNull
    private final String deviceManufacturer;
    @NonNull
    private final EnumDeviceModule enumDeviceModule;
    private final Timeouts defaultCommunicationProperties;
    private final EnumProtocolLayer optoProtocol;
    /**
     * This is the only field that can change after construction; every other field is final.
     */
    @Setter
    private String uiScreenPrefix;
    private final boolean mBusSupported;
    private final String testLabFeature;
    /**
     * Never null: the constructor replaces a null argument with an empty list.
     */
    private final List<String> ramDataNames;
    private final boolean roleConceptSupported;
    private final boolean restrictedToIndividualKeys;
    private final boolean hyGroupIgnore;
    private final boolean priosIgnore;

    /**
     * Instantiates a new Device static data.
     *
     * @param generation                     the generation
     * @param radioModuleType                the radioModuleType
     * @param mBusManufacturer               the M-Bus manufacturer code
     * @param priosManufacturer              the prios manufacturer code
     * @param mainVersion                    the main version
     * @param subVersion                     the sub version
     * @param patchVersion                   the patch version
     * @param name                           the device name
     * @param packageName                    the package name
     * @param deviceKey                      the deviceKey
     * @param deviceManufacturer             the manufacturer
     * @param enumDeviceModule               the device module enum
     * @param defaultCommunicationProperties the default communication properties (timeouts)
     * @param optoProtocol                   the opto protocol
     * @param uiScreenPrefix                 the ui screen prefix to use for this device type
     * @param mBusSupported                  the m bus supported flag
     * @param testLabFeature                 the test lab feature
     * @param ramDataNames                   the RAMData names
     * @param roleConceptSupported           the role concept supported flag
     * @param restrictedToIndividualKeys     the restricted to individual keys flag
     * @param hyGroupIgnore                  the hy group ignore flag
     * @param priosIgnore                    the prios ignore flag
     */
    public DeviceStaticData(Integer generation, Integer radioModuleType, HexString mBusManufacturer, HexString priosManufacturer, Integer mainVersion, Integer subVersion, Integer patchVersion, String name, //
            String packageName, String deviceKey, String deviceManufacturer, EnumDeviceModule enumDeviceModule, Timeouts defaultCommunicationProperties, EnumProtocolLayer optoProtocol, //
            String uiScreenPrefix, boolean mBusSupported, String testLabFeature, List<String> ramDataNames, boolean roleConceptSupported, boolean restrictedToIndividualKeys, boolean hyGroupIgnore,
            boolean priosIgnore) {
        // Arguments are stored exactly as given, with no validation or defaulting except for
        // ramDataNames.
        super();
        this.generation = generation;
        this.radioModuleType = radioModuleType;
        this.priosManufacturer = priosManufacturer;
        this.mBusManufacturer = mBusManufacturer;
        this.mainVersion = mainVersion;
        this.subVersion = subVersion;
        this.patchVersion = patchVersion;
        this.name = name;
        this.packageName = packageName;
        this.deviceKey = deviceKey;
        this.deviceManufacturer = deviceManufacturer;
        this.enumDeviceModule = enumDeviceModule;
        this.defaultCommunicationProperties = defaultCommunicationProperties;
        this.optoProtocol = optoProtocol;
        this.uiScreenPrefix = uiScreenPrefix;
        this.mBusSupported = mBusSupported;
        this.testLabFeature = testLabFeature;
        // The result is a read-only view of the caller's list, not a copy, so later changes to
        // that list show through here.
        this.ramDataNames = Collections.unmodifiableList(ramDataNames == null ? new ArrayList<>(0) : ramDataNames);
        this.roleConceptSupported = roleConceptSupported;
        this.restrictedToIndividualKeys = restrictedToIndividualKeys;
        this.hyGroupIgnore = hyGroupIgnore;
        this.priosIgnore = priosIgnore;
    }

    @Override
    public List<String> getRamDataNames() {
        // Wrapping an already unmodifiable list again only adds another read-only view; callers
        // still cannot modify the list.
        return Collections.unmodifiableList(ramDataNames);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DeviceStaticData [generation=");
        // Nullable version numbers print as lowercase hex with a 0x prefix, e.g. 26 becomes
        // "0x1a". A negative value prints as its 32-bit two's complement, e.g. -1 becomes
        // "0xffffffff".
        String genAsString = generation == null ? "null" : ("0x" + Integer.toHexString(generation));
        String radioModuleTypeAsString = radioModuleType == null ? "null" : ("0x" + Integer.toHexString(radioModuleType));
        String subVersionAsString = subVersion == null ? "null" : ("0x" + Integer.toHexString(subVersion));
        String patchVersionAsString = patchVersion == null ? "null" : ("0x" + Integer.toHexString(patchVersion));
        builder.append(genAsString).append(", radioModuleType=").append(radioModuleTypeAsString).append(", mBusManufacturer=0x").append(mBusManufacturer);
        builder.append(", priosManufacturer=0x").append(priosManufacturer);
        // mainVersion is unboxed with no null guard, so toString throws NullPointerException if it
        // was constructed with null.
        builder.append(", mainVersion=0x")
                .append(Integer.toHexString(mainVersion)).append(", subVersion=").append(subVersionAsString).append(", patchVersion=").append(patchVersionAsString) //
                .append(", name=").append(name).append(", packageName=").append(packageName).append(", deviceKey=").append(deviceKey) //
                .append(", deviceManufacturer=").append(deviceManufacturer)//
                .append(", enumDeviceModule=").append(enumDeviceModule).append(", defaultCommunicationProperties=").append(defaultCommunicationProperties) //
                .append(", optoProtocol=").append(optoProtocol).append(", uiScreenPrefix=").append(uiScreenPrefix)//
                .append(", mBusSupported=").append(mBusSupported).append(", testLabFeature=").append(testLabFeature).append(", ramDataNames=").append(ramDataNames)//
                .append(", roleConceptSupported=").append(roleConceptSupported) //
                .append(", restrictedToIndividualkeys=").append(restrictedToIndividualKeys).append(']');
        return builder.toString();
    }
}
