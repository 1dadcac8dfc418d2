/*
 * Base for secondary-protocol devices. The constructor builds a link-layer interface named after
 * the module type and id, registers the device as its connection listener and sets its hex mode.
 * startLink and stopLink drive that link, and once the link reports the interface initialized, the
 * subclass's processFrame runs.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.device;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.SecondaryProtocolInterface;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.ConnectionListener;

import lombok.Getter;

public abstract class SecondaryDevice implements ConnectionListener {

    @Getter
    private final SecondaryProtocolInterface linkLayer;

    /**
     * Constructor.
     */
    public SecondaryDevice(final EnumModuleType moduleType, final int id, IPhysicalWriterReader physicalInterface,
            boolean hexMode) {
        // The link name is the enum constant name, a hyphen and the id, so id 3 ends the name in
        // "-3".
        final String name = moduleType.name() + "-" + Integer.toString(id);
        this.linkLayer = new SecondaryProtocolInterface(name, physicalInterface, moduleType);
        this.linkLayer.getCallbacks().setConnectionListener(this);
        this.linkLayer.setHexMode(hexMode);
    }

    public abstract void processFrame();

    public final void startLink() {
        linkLayer.connect();
    }

    public final void stopLink() {
        linkLayer.stop();
    }

    @Override
    public final void onInterfaceInitialized() {
        // The subclass runs once the link reports the interface as initialized.
        processFrame();
    }
}
