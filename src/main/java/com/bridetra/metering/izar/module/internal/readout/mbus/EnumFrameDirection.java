package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * Enum representing Frame directions:<br/>
 * UP// Telegram sent from Slave to Master
 * DOWN// Telegram sent from Master to Slave
 * 
 */
public enum EnumFrameDirection {
    /**
     * Declaration order fixes the ordinals, with UP_LINK first and DOWN_LINK second.
     */
    UP_LINK /** Telegram sent from Slave to Master */, DOWN_LINK /** Telegram sent from Master to Slave */;
}
