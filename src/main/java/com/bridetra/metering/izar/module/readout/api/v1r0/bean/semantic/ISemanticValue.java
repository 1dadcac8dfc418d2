package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

/**
 * Main semantic value.
 * <ul>
 * <li>Date time / time / duration.</li>
 * <li>Current date time / time.</li>
 * <li>Device medium (WMBus Device Category).</li>
 * <li>{tag, label}</li>
 * <ul/>
 *
 *
 */
public interface ISemanticValue {
    /**
     * Bean UID.
     *
     * @return String
     */
    String getUid();

    /**
     * Main id string.
     *
     * @return String
     */
    String getMainIdStr();
}
