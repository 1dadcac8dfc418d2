package app.dispatch2;

import android.content.Context;
import android.content.Intent;

import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity;

public final class BridetraDriverInstaller extends StubDriverInstaller {

    public BridetraDriverInstaller() {
        super("Bridetra");
    }

    @Override
    public boolean driverCanSpy() {
        return true;
    }

    @Override
    public boolean userAndDriverCanSpy() {
        Route route = Route.getInstanceOrNullWhenLoading();
        if (route == null) {
            return false;
        }
        // A null route means the route is still loading, so spying is refused. Unlike the base
        // rule, the Bridetra spy flag alone is also enough.
        return driverCanSpy() && (route.hhPowerUser || route.isBridetraSpyEnabled());
    }

    @Override
    public void launchSpy(Context context, Transponder transponder) {
        // Only the two Bridetra transponder types open the Izar spy. A null transponder or any other
        // type gets the not-implemented toast instead.
        if (transponder != null && (transponder.getTransponderType() == TransponderType.BridetraRdcMotion || transponder.getTransponderType() == TransponderType.Bridetra)) {
            Intent intent = new Intent(context, IzarSpyActivity.class);
            String macAddress = transponder.getMacaddress();
            if (macAddress != null) {
                intent.putExtra("macAddress", macAddress);
            }
            // Only plain Bridetra is flagged as legacyIzar; BridetraRdcMotion opens the same activity
            // without the flag.
            if (transponder.getTransponderType() == TransponderType.Bridetra) {
                intent.putExtra("legacyIzar", true);
            }
            if (context != null) {
                context.startActivity(intent);
            }
        } else {
            showNotImplemented(context);
        }
    }
}
