package com.bridetra.metering.izar.module.device.twoway.plugins.mbus.diehlmetering.impl.izar_rcig5;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.AbstractTask;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-way M-Bus task of the receiver that carries named parameters and builds the payloads sent
 * to the meter from them.
 */
public abstract class ParameterizedTask extends AbstractTask<ITwoWaySecurityContext, ITwoWayProtocolSpecifica> {

    private List<Parameter> parameters = new ArrayList<>();

    protected ParameterizedTask(final String taskName) {
        super("mbus", taskName, null);
    }

    @Override
    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(final List<Parameter> parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean isValidParameterSet() {
        return true;
    }

    /** The payloads to send, built from the parameters. */
    public abstract List<HexString> buildPayloads();

    /** An optional byte sent with the payloads, null for none. */
    public abstract Byte getOptionalByte();
}
