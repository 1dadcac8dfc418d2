package com.bridetra.metering.izar.module.internal.protocol.secondary.base;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.ModuleConnection;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.CompletionCallback;

import lombok.Getter;

public abstract class AbstractSecondaryModule implements CompletionCallback {

	@Getter
	private final ModuleConnection protocol;

   /**
    * Constructor: creates a protocol object with the given attributes.
    *
    * @param slotType  the type (media) of the secondary module
    * @param rcoslot  slot number of the module, used to create the instance name
    * @param iface    the physical interface
    * @param enabled  not used
    */
    public AbstractSecondaryModule(final EnumModuleType slotType, final int rcoslot, final IPhysicalWriterReader iface, boolean enabled) {
   	// Instance name is the slot type's name, a dash and the slot number, so slot 3 gives
   	// "<name>-3".
   	this.protocol = new ModuleConnection(slotType.name() + "-" + Integer.toString(rcoslot), iface, slotType);
   	// Registering here is what routes the connection's completion signal to onComplete and so to
   	// handleEvent.
   	protocol.getCallbackHandler().addCallback(this);
   	// The connection is always enabled; the enabled argument is ignored.
   	protocol.setEnabled(true);
    }

    /**
     * Starts the underlying module connection.
     */
     public final void start() {
    	protocol.start();
     }
     
     public final void stop() {
    	protocol.stop();
     }


    /**
     * Final so subclasses react to completion only through handleEvent.
     */
    @Override
    public final void onComplete() {
    	handleEvent();
    }


	/**
     * Hook for the class specific action after a transaction has finished.
     */
    public abstract void handleEvent();
}
