/*
 * Serves as one click listener for three fragments, choosing its behaviour from the mode given at
 * construction. Mode 0 launches the barcode scanner of a FixedNetworkAdhocFragment with barcode
 * splitting. Mode 1 builds scan parameters for a HomeriderCybleIotSnFragment that depend on its
 * collection method and launches its scanLauncher. Any other mode dismisses a PhotoDialogFragment.
 * The fragment must be of the type its mode expects, otherwise the cast in onClick throws
 * ClassCastException.
 */
package com.norvezo.reader;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.utils.BarcodeSplitter;
import com.norvezo.reader.utils.HomeriderBarcodePresenter;

import java.util.regex.Pattern;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * The mode selects the switch branch in onClick: 0, 1, or any other value for the photo
     * dialog.
     */
    public final int mode;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (mode) {
            // FixedNetworkAdhocFragment: launch the barcode scanner
            case 0:
                FixedNetworkAdhocFragment adhocFragment = (FixedNetworkAdhocFragment) fragment;
                ActivityResultLauncher resultLauncher = adhocFragment.resultLauncher;
                // A null launcher makes the click do nothing instead of throwing.
                if (resultLauncher != null) {
                    resultLauncher.launch(new BarcodeAnalysisParameters().withBarcodeSplitting(new BarcodeSplitter()));
                }
                break;
            // HomeriderCybleIotSnFragment.onCreateView
            case 1:
                Pattern serialPattern = HomeriderCybleIotSnFragment.SERIAL_PATTERN;
                HomeriderCybleIotSnFragment homeriderFragment = (HomeriderCybleIotSnFragment) fragment;
                BarcodeAnalysisParameters parameters = new BarcodeAnalysisParameters().withBarcodeSplitting(new BarcodeSplitter());
                CollectionMethod collectionMethod = homeriderFragment.collectionMethod;
                // For LPWANMobile the scan is limited to Data Matrix codes. Both branches add
                // HomeriderBarcodePresenter preprocessing and barcode splitting. A null collection
                // method takes the else branch.
                if (collectionMethod != null && collectionMethod.equals(CollectionMethod.LPWANMobile)) {
                    parameters.withDataMatrixOnly().withPreprocessing(new HomeriderBarcodePresenter());
                } else {
                    parameters.withPreprocessing(new HomeriderBarcodePresenter());
                }
                ActivityResultLauncher scanLauncher = homeriderFragment.scanLauncher;
                // scanLauncher is assigned in HomeriderCybleIotSnFragment.onCreateView, so a click
                // before the view exists is ignored here.
                if (scanLauncher != null) {
                    scanLauncher.launch(parameters);
                }
                break;
            // PhotoDialogFragment: close the dialog
            default:
                PhotoDialogFragment.Companion companion = PhotoDialogFragment.Companion;
                ((PhotoDialogFragment) fragment).dismiss();
                break;
        }
    }
}
