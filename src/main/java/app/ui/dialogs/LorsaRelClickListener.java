package app.ui.dialogs;

import android.view.View;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.utils.BigDecimalUtils;
import com.norvezo.reader.PhotoCaptureManager;
import com.norvezo.common.model.Read;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.lorsarel.LorsaRelFragment;
import com.norvezo.reader.ui.async.RxFragment;

import java.math.BigDecimal;

import com.norvezo.common.Result;
import com.norvezo.common.reading.core.exceptions.ReaderException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A single {@link android.view.View.OnClickListener} for the tamper reset fragment:
 * case 0 resets the tamper, any other case takes a photo of the meter.
 */
public final class LorsaRelClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final LorsaRelFragment fragment;

    public LorsaRelClickListener(LorsaRelFragment fragment, int caseSelector) {
        caseIndex = caseSelector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final LorsaRelFragment f = this.fragment;
        // Case 0 resets the tamper. Every other value takes a photo of the meter.
        switch (caseIndex) {
            case 0:
                // A null result means the text did not parse as a number. Then no reset starts,
                // and the error is shown on the corrected-index field instead.
                BigDecimal bigDecimalCorrectedIndex = BigDecimalUtils.getBigDecimalValueFromString(f.binding.correctedIndex.getText().toString());
                if (bigDecimalCorrectedIndex != null) {

                    long correctedValue = Conversion.cubesToLitres(bigDecimalCorrectedIndex);
                    // Only spinner position 1 resets history. Any other position keeps it.
                    boolean resetHistory = f.binding.resetHistory.getSelectedItemPosition() == 1;
                    // The reset work is subscribed on the IO scheduler so it stays off the thread
                    // handling the click.
                    // LorsaRelResultObserver takes the read wrapped in a Result, as the other read
                    // observers do.
                    final Observable<Result<Read, ReaderException>> deferredRead = SelnoTecManager.getInstance().resetTamper(f.meter, f.read, correctedValue, resetHistory)
                            .map(read -> Result.<Read, ReaderException>fromResult(read, null))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                    // The working message is shown while the read runs. The outcome goes to
                    // LorsaRelResultObserver.
                    RxFragment.subscribe(f.getFragmentManager(),
                            deferredRead,
                            f.getString(R.string.working),
                            new LorsaRelResultObserver(f));
                } else {
                    f.binding.correctedIndex.setError(StringUtils2.getString(f.getResources(), R.string.error_invalid_number_format));
                }
                return;
            default:
                PhotoCaptureManager.instance.takePhotoForMeter(f.getActivity(), f.meter, false);
                return;
        }
    }
}
