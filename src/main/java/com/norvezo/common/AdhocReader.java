package com.norvezo.common;

import rx.Observable;
import com.norvezo.common.model.Read;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.ReplacementType;
import com.norvezo.common.reading.core.ReplacementDetails;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;

/**
 * Abstract class to define common methods between adhoc readers
 * so that common code can remain in the base class,
 * and model-specific code can be overridden in the derived classes
 */
public abstract class AdhocReader extends Fragment {

    /**
     * Implemented by the hosting activity to hear about MIU changes; miuChanged() only calls it
     * when the activity implements this interface.
     */
    public interface IRensaNorObserver {
        void miuChanged();
    }

    static public final String METER_SERIAL_UNKNOWN = "Unknown";
    static public final String ARGS_MIU = "args_miu";

    abstract public String getMiuString();

    /**
     * notifies the hosting activity, if it observes MIU changes, that the MIU has changed.
     */
    public void miuChanged() {
        FragmentActivity act = getActivity();
        // getActivity() is null while the fragment is detached, and instanceof on null is false,
        // so a detached fragment notifies nobody.
        if (act instanceof IRensaNorObserver) {
            ((IRensaNorObserver)act).miuChanged();
        }
    }

    /**
     * perform extra actions when a barcode result for the meter serial is recognised
     * @param serial
     * @param widget
     */
    public void meterSerialBarcodeResult(String serial, TextView widget) { }

    /**
     * hide/show extra elements specific to the adhoc derived class
     * @param replaceButton
     * @param secondButton
     * @param replacementType
     */
    public void setupButtons(Button replaceButton, Button secondButton, ReplacementType replacementType) {
        // default behaviour - buttons for adding a meter
        if (replacementType == ReplacementType.AddMeter)
            replaceButton.setText(ReaderApplication.getAppContext().getString(AppResources.string.save));

        else if (replacementType == ReplacementType.ReplaceMeter || replacementType==ReplacementType.ReplaceMiu)
            replaceButton.setText(ReaderApplication.getAppContext().getString(AppResources.string.replace));

        // secondButton may be absent. The default hides it, so a derived class that needs it must show it
        // again in its override.
        if (secondButton != null) {
            secondButton.setVisibility(View.GONE);
        }
    }

    /**
     * abstract method identifying that a fragment is active, and acceptable criteria have been met
     * to perform some validation action (e.g. replace meter, or add meter)
     */
     abstract public boolean validate();

    /**
     * could override to display a button to setup a new radio before starting the reading,
     * depending on specific capabilities and nature of the connected reader
     * @return true if a button should be shown to setup the radio
     */
    public boolean hasActionForMIUReplacement(int SourceDeviceTypeUID) {
        // Default when no radio setup is needed; derived readers override to offer the button.
        return false;
    }

    /**
     * could override to display a button to setup a new radio before starting the reading,
     * depending on specific capabilities and nature of the connected reader
     * @return the intent for the action, or null if there is none
     */
    public Intent hasActionForMeterReplacement(int SourceDeviceTypeUID, ReplacementDetails replacementDetails) {
        // A null result means no replacement action is offered.
        return null;
    }

    /**
     * abstract method asking for an Observable of the read which can actually start and backgrounded
     * process to fetch as standard a reading, as an interim solution, pass-in the progress reporter
     */
     abstract public Observable<Read> getReadDeferred(final Meter meter, final String notes, CollectionMethod collectionMethod, AMRMode readerHardwareType, ProgressReporter progresstext);

    /**
     * (helper method) to determine whether an Itron reader is in use
     * @return false by default
     */
    public boolean isItronReader() {
        return false;
    }

    /**
     * Rejects null, anything of five characters or fewer, and the "Unknown" placeholder. For
     * example, "12345" fails and "123456" passes.
     */
    public boolean validSerial(String serial) {
        if (serial == null) return false;
        if (serial.length() <= 5) return false;
        if (METER_SERIAL_UNKNOWN.equals(serial)) return false;
        return true;
    }

    /**
     * Readers that can work without a wireless reader override this to return false.
     */
    public boolean requiresWirelessReader() {
        return true;
    }

    /**
     * Only a button whose text is exactly the Replace or Save label runs the model-specific
     * validate(); any other button passes at once. A null view always goes to validate(). A
     * non-Button view throws ClassCastException.
     */
    public boolean validate(View v) {
        if (v != null && !((Button)v).getText().equals(ReaderApplication.getAppContext().getString(AppResources.string.replace)) && !((Button) v).getText().equals(ReaderApplication.getAppContext().getString(AppResources.string.save)))
            return true;
        else
            return validate();
    }
}
