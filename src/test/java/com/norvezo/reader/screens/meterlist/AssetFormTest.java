package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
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
        AppUi.bindPluginService();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MeterListActivity list = AppUi.start(AppUi.nextStarted());
        RecyclerView rows = AppUi.await(() -> list.mListFragment != null
                && list.mListFragment.binding.list.getChildCount() > 0 ? list.mListFragment.binding.list : null);
        assertNotNull("the meter list shows no rows", rows);
        rows.getChildAt(0).findViewById(R.id.moreDetailsLL).performClick();
        GarsaRelActivity detail = AppUi.start(AppUi.nextStarted());
        GarsaRelFragment fragment = AppUi.await(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments())
                if (f instanceof GarsaRelFragment && ((GarsaRelFragment) f).binding != null)
                    return (GarsaRelFragment) f;
            return null;
        });
        assertNotNull("the meter's reading screen did not open", fragment);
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
