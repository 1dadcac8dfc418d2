package com.evnevan.device.module.common;

public interface IDataInformationBlock {

    /**
     * Returns the storage Id of the usage data.
     *
     */
    int getStorageId();

    /**
     * Returns the MBUS sub unit.
     *
     */
    int getSubUnit();

    /**
     * Returns the MBUS tariff.
     *
     */
    int getTariff();

    /**
     * An enum implementing this interface already satisfies this through Enum.name().
     */
    String name();

}
