/*
 * Declares creation of the four UI model element kinds: screens, tabs, subgroups and operations.
 * INSTANCE is the shared UiFactoryImpl singleton, so reading it loads that class and runs its
 * registry lookup.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.util;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.UiFactoryImpl;

public interface IUiFactory {
    IUiFactory INSTANCE = UiFactoryImpl.eINSTANCE;

    IOperation createOperation();

    IScreen createScreen();

    ISubGroup createSubGroup();

    ITab createTab();
}
