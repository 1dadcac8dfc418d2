package com.norvezo.reader.screens.replacements.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;
import com.norvezo.reader.screens.newmeter.NewMeterActivity;
import com.norvezo.reader.screens.replacements.miureaders.ManualAdhocFragment;
import com.norvezo.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J8: a read meter of the route is replaced from its reading screen's menu: the new meter's serial
 * and its first index are entered by hand, with a reason, and the replacement is saved (the route
 * asks for no signature, so none is drawn); then a new meter is installed from the meter list.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceMeterTest {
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
    public void aReadMeterIsReplaced() throws Exception {
        Activity menu = AppUi.signInToMenu();
        AppUi.bindPluginService();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MeterListActivity list = AppUi.start(AppUi.nextStarted());
        RecyclerView rows = AppUi.await(() -> list.mListFragment != null
                && list.mListFragment.binding.list.getChildCount() > 0 ? list.mListFragment.binding.list : null);
        rows.getChildAt(0).findViewById(R.id.moreDetailsLL).performClick();
        GarsaRelActivity detail = AppUi.start(AppUi.nextStarted());
        GarsaRelFragment reading = AppUi.await(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments())
                if (f instanceof GarsaRelFragment && ((GarsaRelFragment) f).binding != null)
                    return (GarsaRelFragment) f;
            return null;
        });
        reading.binding.index.setText("1234");
        reading.binding.replaceOrSaveReadButton.performClick();
        assertNotNull("the read was not saved", AppUi.await(() -> Route.getMeterByMid(1001).getCurrentReading()));

        shadowOf(detail).clickMenuItem(R.id.replace_meter);
        Intent replaceIntent = AppUi.nextStarted();
        assertNotNull("replacing the meter opened nothing", replaceIntent);
        assertEquals(ReplaceMeterActivity.class.getName(), replaceIntent.getComponent().getClassName());
        ReplaceMeterActivity replace = AppUi.start(replaceIntent);

        ManualAdhocFragment manual = AppUi.await(() -> replace.getSupportFragmentManager().findFragmentByTag("adhoc") instanceof ManualAdhocFragment
                && ((ManualAdhocFragment) replace.getSupportFragmentManager().findFragmentByTag("adhoc")).binding != null
                ? (ManualAdhocFragment) replace.getSupportFragmentManager().findFragmentByTag("adhoc") : null);
        assertNotNull("the new meter's manual index entry is not shown", manual);
        ((TextView) replace.getMeter_serial()).setText("SN9001");
        manual.binding.index.setText("7");
        replace.getReplacement_reason().getEditText().setText("Meter stuck");
        // the form scrolls, so its Replace button can be reached on a short screen
        android.view.ViewParent form = replace.findViewById(R.id.replaceBtn).getParent();
        while (form != null && form != replace.findViewById(R.id.scrollview)) form = form.getParent();
        assertNotNull("the Replace button is outside the form's scroll view", form);
        replace.findViewById(R.id.replaceBtn).performClick();

        assertTrue("the replacement did not finish", AppUi.await(replace::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(replace).getResultCode());
        Integer newMid = Route.getInstance().meterDao.getMidBySerial("SN9001");
        assertNotNull("the new meter was not stored", newMid);
        Meter replaced = Route.getMeterByMid(1001);
        assertTrue("the old meter is not marked replaced", replaced.isReplaced());
        Meter added = Route.getMeterByMid(newMid);
        assertNotNull("the new meter's first read was not stored", added.getCurrentReading());
        // the reason typed into the replacement form goes with the replacement's read
        assertTrue(added.getCurrentReading().getReplacementDataString(), added.getCurrentReading().getReplacementDataString().contains("Meter stuck"));

        // a meter not on the route is installed from the list's options menu: brand, model, size,
        // format and location come from the route, the serial and first index are typed
        list.handleEvent$app(MeterListMenuEvent.OnAddNewMeterMenu);
        Intent installIntent = AppUi.nextStarted();
        while (installIntent != null && !NewMeterActivity.class.getName().equals(installIntent.getComponent().getClassName()))
            installIntent = AppUi.nextStarted();
        assertNotNull("adding a new meter opened nothing", installIntent);
        NewMeterActivity install = AppUi.start(installIntent);
        ManualAdhocFragment entry = AppUi.await(() -> install.getDisplayedFragment() instanceof ManualAdhocFragment
                && ((ManualAdhocFragment) install.getDisplayedFragment()).binding != null ? (ManualAdhocFragment) install.getDisplayedFragment() : null);
        assertNotNull("the new meter's manual index entry is not shown", entry);
        for (int i = 0; i < install.binding.meterBrand.getCount(); i++)
            if ("Aquanor".equals(String.valueOf(install.binding.meterBrand.getItemAtPosition(i))))
                install.binding.meterBrand.setSelection(i);
        assertNotNull("the brand's models are not offered", AppUi.await(() -> install.binding.meterModel.getCount() > 1));
        install.binding.meterSerial.setText("SN9101");
        install.binding.meterModel.setSelection(1); // the route's model (0 asks to select one)
        install.binding.meterLocation.setSelection(1); // the route's second location code, "Inside"
        entry.binding.index.setText("3");
        install.binding.saveBtn.performClick();

        Intent installedDetail = AppUi.nextStarted();
        assertNotNull("the new meter's details did not open", installedDetail);
        assertEquals(GarsaRelActivity.class.getName(), installedDetail.getComponent().getClassName());
        Meter installed = Route.getMeterByMid(Route.getInstance().meterDao.getMidBySerial("SN9101"));
        assertTrue("the meter is not stored as new", installed.isNewlyAddedMeter());
        assertEquals(11, installed.getModel());
        assertEquals(1, installed.getMfid());
        assertEquals(2, installed.getMeterLocationEntity().getLid());
        assertNotNull("the new meter's first read was not stored", installed.getCurrentReading());
    }
}
