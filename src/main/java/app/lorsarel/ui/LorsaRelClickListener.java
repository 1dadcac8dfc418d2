/*
 * Turns a button press on the tamper reset screen into work, choosing the work by the action code
 * given at construction. For a reset, the corrected index is read from the binding, converted from
 * cubes to litres and passed to SelnoTecManager with the fragment's meter and adhoc source. The
 * outcome goes to a LorsaRelObserver for the same fragment.
 */
package app.lorsarel.ui;

import Ca.x0_2;

import android.view.View;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.utils.BigDecimalUtils;
import com.norvezo.reader.MeterPhotoManager;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.lorsarel.LorsaRelFragment;
import com.norvezo.reader.ui.async.RxFragment;

import java.math.BigDecimal;

import org.slf4j.Logger;

import rx.schedulers.Schedulers;

public final class LorsaRelClickListener implements View.OnClickListener {
    public final int action;
    public final LorsaRelFragment fragment;

    public LorsaRelClickListener(LorsaRelFragment lorsaRelFragment, int action) {
        this.action = action;
        this.fragment = lorsaRelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LorsaRelFragment lorsaRelFragment = this.fragment;
        // Action 0 resets the tamper with the corrected index, any other action takes a meter photo
        switch (this.action) {
            case 0:
                // The parsed value is null when the text is not a valid number. In that case the
                // reset is skipped and the field shows an error instead.
                BigDecimal bigDecimalValueFromString = BigDecimalUtils.getBigDecimalValueFromString(lorsaRelFragment.binding.correctedIndex.getText().toString());
                if (bigDecimalValueFromString != null) {
                    long litres = Conversion.cubesToLitres(bigDecimalValueFromString);
                    // Only spinner position 1 requests a history reset. Any other position,
                    // including no selection, passes false.
                    boolean resetHistory = lorsaRelFragment.binding.resetHistory.getSelectedItemPosition() == 1;
                    // The reset runs on the IO scheduler and its result is observed on the main
                    // thread, so the observer can touch views and finish the activity.
                    x0_2 observable = SelnoTecManager.getInstance().resetTamper(lorsaRelFragment.meter, lorsaRelFragment.adhocSource, litres, resetHistory).subscribeOn(Schedulers.io()).observeOn(Ea.a_2.mainThread());
                    RxFragment.subscribe(lorsaRelFragment.getFragmentManager(), observable, lorsaRelFragment.getString(2131821986), new LorsaRelObserver(lorsaRelFragment));
                    return;
                }
                lorsaRelFragment.binding.correctedIndex.setError(ResourceUtils.getString(lorsaRelFragment.getResources(), 2131821954));
                return;
            default:
                Logger log = LorsaRelFragment.log;
                MeterPhotoManager.instance.takePhotoForMeter(lorsaRelFragment.getActivity(), lorsaRelFragment.meter, false);
                return;
        }
    }
}
