package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.stubs.backend.BackendServer;
import com.norvezo.stubs.host.ShadowMapLayer;
import com.norvezo.stubs.host.ShadowNativeMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J3, asset management: on route R500 of network ASST (tagged allow-surveys) a meter's reading
 * screen shows the asset form filled with the meter's data; a field edited on the form is saved
 * with the read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class AssetFormTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void anAssetFieldEditedOnTheFormIsSavedWithTheRead() throws Exception {
        Activity menu = AppUi.signInToMenu("assets", "assetspass");
        GarsaRelFragment fragment = ReadRouteMetersTest.openFirstMeter(menu);
        assertEquals(5001, fragment.getMeter().getMid());

        // the asset form shows the meter's data
        FragmentAssetManagementFormBinding form = AppUi.await(() -> {
            Fragment f = fragment.getChildFragmentManager().findFragmentByTag("assetManagementFragment");
            return f != null && f.getView() != null ? DataBindingUtil.getBinding(f.getView()) : null;
        });
        assertNotNull("the reading screen shows no asset form", form);
        assertEquals("SN5001", form.meterSerial.getText().toString());
        assertEquals("A. Brook", form.accountName.getText().toString());
        assertEquals("01234 500100", form.phonenumber.getText().toString());
        assertEquals("Aquanor", String.valueOf(form.meterBrand.getSelectedItem()));

        // an edit to the form is saved with the read
        form.accountName.setText("A. Brookes");
        fragment.binding.index.setText("1234");
        fragment.binding.replaceOrSaveReadButton.performClick();
        Meter saved = AppUi.await(() -> {
            Meter m = Route.getMeterByMid(5001);
            return m != null && m.getCurrentReading() != null ? m : null;
        });
        assertNotNull("no read was stored for the meter", saved);
        String survey = saved.getCurrentReading().getSurveyDataString();
        assertTrue("the read does not carry the edited account name: " + survey,
                survey != null && survey.contains("A. Brookes"));
    }
}
