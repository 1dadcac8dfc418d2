/*
 * Declares no methods beyond IInterface; ModuleInstallServiceProxy writes instances into install
 * parcels.
 */
package moduleinstall;

import android.os.IInterface;

public interface IModuleInstallListener extends IInterface {
}
