/*
 * Gathers the requests of one data package headed for devices: generic and WMBus command
 * transactions, cancels, status requests, acknowledgements, and at most one list request. Each
 * list is created empty in the constructor and grows through its own add method. getType reports
 * DCP whatever the contents.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.generic.IzarGenericCommandTransaction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.mbus.IzarWMBusCommandTransaction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandAcknowledgement;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandCancel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandListRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.status.IzarCommandStatusRequest;

import java.util.ArrayList;
import java.util.List;

public class IzarDeviceCommandPackage extends IzarDataPackage {

    /**
     * The five lists are final and never null. listRequest is the single non-list value; it is
     * null until setListRequest runs and is replaced, not accumulated, by later calls.
     */
    private final List<IzarCommandAcknowledgement> acknowledgements;
	private final List<IzarCommandCancel> cancelRequests;
    private final List<IzarGenericCommandTransaction> genericCtos;
    private IzarCommandListRequest listRequest;
    private final List<IzarCommandStatusRequest> statusRequests;
    private final List<IzarWMBusCommandTransaction> wMBusCTOs;

	/**
	 * The package info goes to IzarDataPackage first, then every list starts empty, so a package
	 * with nothing added returns empty lists rather than null.
	 */
	public IzarDeviceCommandPackage(IzarDataPackageInfo dataPackageInfo) {
        super(dataPackageInfo);

		genericCtos = new ArrayList<IzarGenericCommandTransaction>();
        wMBusCTOs = new ArrayList<IzarWMBusCommandTransaction>();
        cancelRequests = new ArrayList<IzarCommandCancel>();
        statusRequests = new ArrayList<IzarCommandStatusRequest>();
        acknowledgements = new ArrayList<IzarCommandAcknowledgement>();
	}

    /**
     * The add methods append in call order with no null or duplicate check, since ArrayList
     * accepts both.
     */
    public void addAcknowledge(IzarCommandAcknowledgement acknowledgement) {
        acknowledgements.add(acknowledgement);
    }
    
	public void addCancel(IzarCommandCancel cancelRequest) {
		cancelRequests.add(cancelRequest);
	}

	public void addGenericCto(IzarGenericCommandTransaction genericCto) {
		genericCtos.add(genericCto);
	}

	public void addStatusRequest(IzarCommandStatusRequest statusRequest) {
		statusRequests.add(statusRequest);
	}

	public void addWMbusCTO(IzarWMBusCommandTransaction wMBusCto) {
		wMBusCTOs.add(wMBusCto);
	}

    /**
     * The getters return the live internal lists, not copies. Adding through a returned list has
     * the same effect as the matching add method, unlike the read-only
     * IzarCommandTransactionResult.getFrames.
     */
    public List<IzarCommandAcknowledgement> getAcknowledgements() {
        return acknowledgements;
    }
    
	public List<IzarCommandCancel> getCancelRequests() {
		return cancelRequests;
	}

	public List<IzarGenericCommandTransaction> getGenericCtos() {
		return genericCtos;
	}

	public IzarCommandListRequest getListRequest() {
        return listRequest;
    }

	public List<IzarCommandStatusRequest> getStatusRequests() {
		return statusRequests;
	}

	/**
	 * Constant value regardless of which lists hold entries, so an empty package also reports DCP.
	 */
	@Override
	public EnumHyTertiaryType getType() {
		return EnumHyTertiaryType.DCP;
	}

	public List<IzarWMBusCommandTransaction> getWMBusCtos() {
		return wMBusCTOs;
	}

    public void setListRequest(IzarCommandListRequest listRequest) {
        this.listRequest = listRequest;

	}
}
