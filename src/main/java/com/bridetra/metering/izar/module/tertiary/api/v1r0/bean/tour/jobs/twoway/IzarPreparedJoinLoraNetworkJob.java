/*
 * Prepared two-way job tagged at construction with the JOIN_LORA_NETWORK description name.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarPreparedJoinLoraNetworkJob extends IzarPreparedTwoWayJob {

    public IzarPreparedJoinLoraNetworkJob() {
        setDescription(TwoWayJobDescription.JOIN_LORA_NETWORK.name());
    }
}
