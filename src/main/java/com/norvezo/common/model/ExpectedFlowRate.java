/*
 * Serializable pair of low and high flow rates with only getters; the constructor takes the high
 * rate first, then the low one.
 */
package com.norvezo.common.model;

import java.io.Serializable;

public final class ExpectedFlowRate implements Serializable {
    private double lowFlowRate;
    private double highFlowRate;

    public ExpectedFlowRate(double highFlowRate, double lowFlowRate) {
        this.highFlowRate = highFlowRate;
        this.lowFlowRate = lowFlowRate;
    }

    public double getHighFlowRate() {
        return highFlowRate;
    }

    public double getLowFlowRate() {
        return lowFlowRate;
    }
}
