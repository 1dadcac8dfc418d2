package com.bridetra.metering.izar.module.internal.iface.device.common.operationresult;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;

import java.util.Collections;
import java.util.List;

/**
 * A result with no contents; sorting, reversing and removing have nothing to act on and do
 * nothing.
 */
public class OperationResultEmpty implements IDeviceOperationResult {
    @Override
    public EnumOperationResultType getType() {
        return EnumOperationResultType.EMPTY;
    }

    @Override
    public List<Void> getContents() {
        return Collections.emptyList();
    }

    @Override
    public void sortByDateNewToOld() {
        // for the empty result nothing to do
    }

    @Override
    public void inverseOrder() {
        // for the empty result nothing to do
    }

    @Override
    public void removeLastEntry() {
        // for the empty result nothing to do
    }
}
