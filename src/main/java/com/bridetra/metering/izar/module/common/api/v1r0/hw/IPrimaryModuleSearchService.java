/*
 * Declares searches for primary modules, over BT by module type or for a wired M-Bus center over a
 * chosen layer; each returns a list, takes a discovery listener, and can be cancelled.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.hw;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumPhysicalLayer;

import java.util.List;

public interface IPrimaryModuleSearchService {

    interface ISearchLister {
        void onModuleDiscovered(PrimaryModule module);
    }

    void cancelCurrentSearch();

    List<PrimaryModule> searchConfigOverBt(Object context, ISearchLister lister, EnumPrimaryModuleType type);

    List<PrimaryModule> searchReceiverOverBt(Object context, ISearchLister lister, EnumPrimaryModuleType type);

    List<PrimaryModule> searchWiredMBusCenter(EnumPhysicalLayer physicalLayer, ISearchLister lister);
}
