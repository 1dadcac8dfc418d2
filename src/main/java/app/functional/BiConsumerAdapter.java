/*
 * Adapts one captured target to java.util.function.BiConsumer. The int variant is fixed at
 * construction and picks which of three bodies accept runs. Both fields are final and set only in
 * the constructor, so an instance keeps its behaviour for its whole life.
 */
package app.functional;

import com.bridetra.metering.izar.license.api.v2.api.jws.Feature;
import com.bridetra.metering.izar.license.lic.json.LicenseDescriptor;

import java.time.LocalDate;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    // Selects which consumer body this instance runs on the captured target.
    public final int variant;
    public final Object target;

    public BiConsumerAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Only 0 and 1 have their own case. Any other value, such as 2 or -1, takes the default
        // branch, which needs the target to be a Functions.FailableBiConsumer.
        switch (this.variant) {
            case 0:
                Failable.r((FailableBiConsumer) this.target, obj, obj2);
                return;
            case 1:
                LicenseDescriptor.updateLatestExpiration((LocalDate[]) this.target, (String) obj, (Feature) obj2);
                return;
            default:
                Functions.j((Functions.FailableBiConsumer) this.target, obj, obj2);
                return;
        }
    }
}
