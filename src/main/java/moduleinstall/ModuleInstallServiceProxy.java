/*
 * Marshals module-install requests into parcels and sends each one as a binder transaction through
 * the BaseServiceProxy helpers. Each method obtains a parcel, writes its arguments in a fixed
 * order and transacts with its own code: 1 for checkModuleAvailability, 2 for installModule, 3 for
 * requestModuleInstall, 4 for checkModuleAvailabilityWithListener and 6 for
 * installModuleWithListener. The write order and the codes form the wire format, so changing
 * either breaks how the receiving side reads the parcel.
 */
package moduleinstall;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import api.DataImportListToken;

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import ipc.BaseServiceProxy;
import ipc.ParcelHelper;

public final class ModuleInstallServiceProxy extends BaseServiceProxy {

    public ModuleInstallServiceProxy(IBinder binder, String str) {
        super(binder, str);
    }

    public final void checkModuleAvailability(
            IModuleInstallCallbacks iModuleInstallCallbacks,
            ApiFeatureRequest apiFeatureRequest)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, iModuleInstallCallbacks);
        ParcelHelper.writeParcelable(parcel, apiFeatureRequest);
        // checkModuleAvailability and requestModuleInstall write identical argument layouts; only
        // the code, 1 here and 3 below, tells them apart.
        transact(parcel, 1);
    }

    public final void requestModuleInstall(
            IModuleInstallCallbacks iModuleInstallCallbacks,
            ApiFeatureRequest apiFeatureRequest)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, iModuleInstallCallbacks);
        ParcelHelper.writeParcelable(parcel, apiFeatureRequest);
        transact(parcel, 3);
    }

    public final void installModule(
            IModuleInstallCallbacks iModuleInstallCallbacks,
            ApiFeatureRequest apiFeatureRequest,
            IModuleInstallListener iModuleInstallListener)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, iModuleInstallCallbacks);
        ParcelHelper.writeParcelable(parcel, apiFeatureRequest);
        // The listener is written last; InstallModuleCall and InstallStatusCall pass null here.
        ParcelHelper.writeStrongInterface(parcel, iModuleInstallListener);
        transact(parcel, 2);
    }

    public final void checkModuleAvailabilityWithListener(
            DataImportListToken dataImportListToken,
            ApiFeatureRequest apiFeatureRequest)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, dataImportListToken);
        ParcelHelper.writeParcelable(parcel, apiFeatureRequest);
        transact(parcel, 4);
    }

    public final void installModuleWithListener(
            DataImportListToken dataImportListToken,
            IModuleInstallListener iModuleInstallListener)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        // Unlike the other methods, this writes no ApiFeatureRequest, only the token and the
        // listener.
        ParcelHelper.writeStrongInterface(parcel, dataImportListToken);
        ParcelHelper.writeStrongInterface(parcel, iModuleInstallListener);
        transact(parcel, 6);
    }
}
