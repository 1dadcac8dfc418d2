/*
 * Gathers the replies of one data package: transaction results, acknowledgements, cancel
 * responses, status responses, and at most one list response. Each list is created empty in the
 * constructor and grows through its add method. getType reports DPP, while
 * IzarDeviceCommandPackage reports DCP.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandAcknowledgement;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandCancelResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandListResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandStatusResponse;

import java.util.ArrayList;
import java.util.List;

public class IzarDeviceCommandResponsePackage extends IzarDataPackage {

    private final List<IzarCommandAcknowledgement> acknowledgements;
    private final List<IzarCommandCancelResponse> cancelResponses;
    /**
     * The only non-list field. It has no initializer, so it is null until setListResponse runs,
     * and each later call replaces the earlier value.
     */
    private IzarCommandListResponse listResponse;
    private final List<IzarCommandStatusResponse> statusResponses;
	private final List<IzarCommandTransactionResult> transactionResults;

    /**
     * After the package info is passed to IzarDataPackage, the four lists start empty, so getters
     * on a fresh package return empty lists, never null.
     */
    public IzarDeviceCommandResponsePackage(IzarDataPackageInfo dataPackageInfo) {
        super(dataPackageInfo);

        this.transactionResults = new ArrayList<IzarCommandTransactionResult>();
        this.acknowledgements = new ArrayList<IzarCommandAcknowledgement>();
        this.cancelResponses = new ArrayList<IzarCommandCancelResponse>();
        this.statusResponses = new ArrayList<IzarCommandStatusResponse>();
    }

    public void addAcknowledge(IzarCommandAcknowledgement acknowledgement) {
        this.acknowledgements.add(acknowledgement);
    }

    public void addCancelResponse(IzarCommandCancelResponse cancelResponse) {
        this.cancelResponses.add(cancelResponse);
    }

    /**
     * Appends in call order. A result is not compared with earlier ones that share its
     * transactionUuid, so duplicates are kept side by side.
     */
    public void addResult(IzarCommandTransactionResult result) {
        this.transactionResults.add(result);
    }

    public void addStatusResponse(IzarCommandStatusResponse statusResponse) {
        this.statusResponses.add(statusResponse);
    }

    public List<IzarCommandAcknowledgement> getAcknowledgements() {
        return this.acknowledgements;
    }

    public List<IzarCommandCancelResponse> getCancelResponses() {
        return this.cancelResponses;
    }

    public IzarCommandListResponse getListResponse() {
		return listResponse;
	}

    public List<IzarCommandStatusResponse> getStatusResponses() {
        return this.statusResponses;
    }

    /**
     * Returns the internal list itself, so callers can add or remove results directly. Each
     * result's own frames, by contrast, are read-only through getFrames.
     */
    public List<IzarCommandTransactionResult> getTransactionResults() {
        return this.transactionResults;
    }

	/**
	 * Constant value, whatever the lists contain.
	 */
	@Override
	public EnumHyTertiaryType getType() {
		return EnumHyTertiaryType.DPP;
	}

    public void setListResponse(IzarCommandListResponse listResponse) {
        this.listResponse = listResponse;
    }
}
