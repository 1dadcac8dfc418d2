package com.norvezo.reader.screens.transponders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.ui.notifications.NotificationEntry;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.screens.mainmenu.MenuItem2;
import com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity;
import com.norvezo.stubs.backend.BackendServer;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * J10: the stored transponder list could not be read, so the app cleared it and the main menu
 * posts a notice; the reader opens the notices from the transponders tile, follows the notice to
 * the transponder list, adds a transponder paired with the handheld through the wizard, and the
 * list shows it. In the wizard, a Bluetooth LE type's scan lists the radio in range with its
 * address and signal.
 */
@RunWith(RobolectricTestRunner.class)
public class TransponderListTest {
    private static final String LIST = "com.norvezo.reader.screens.transponders.TransponderListActivity";
    private static final String WIZARD = "com.norvezo.reader.screens.transponders.wizard.TransponderWizardActivity";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppUi.assumeInBuild(AppUi.LOGIN, AppUi.MAIN_MENU, LIST, WIZARD);
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    private static boolean noticeShown(String text) {
        for (NotificationEntry entry : ReaderNotifications.getInstance().getAllActiveNotificationsAsList())
            if (text.equals(entry.getDescriptionText()))
                return true;
        return false;
    }

    @Test
    public void addedPairedTransponderIsListed() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // the handheld is paired with transponders of several kinds; Bluetooth and location are on
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        String[] names = {"ITRBTRF-0001", "HROTRV5-0001", "SIRT-0001", "MBT1BLUE-0001", "WPO-BT-0001", "MASTER5_0001", "IMR-0001"};
        for (int i = 0; i < names.length; i++) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(String.format("00:11:22:33:44:%02X", i));
            shadowOf(device).setName(names[i]);
            bonded.add(device);
        }
        shadowOf(adapter).setBondedDevices(bonded);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // the stored list is damaged (an entry without type or address)
        ReaderConfig.INSTANCE.setTranspondersString("[{\"name\":\"old\"}]");
        TranspondersConfig.INSTANCE.reloadFromSettingsForTests();

        Activity menu = AppUi.signInToMenu();
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        Integer tile = AppUi.await(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++)
                if (((MenuItem2) grid.getAdapter().getItem(i)).getId() == 7)
                    return i;
            return null;
        });
        assertNotNull("no transponders tile", tile);
        // the menu shows its notices one after another; the tile opens them once one is active
        String cleared = app.getString(R.string.transponders_wiped);
        MenuItem2 item = (MenuItem2) grid.getAdapter().getItem(tile);
        for (int s = 0; s < 120 && !(item.isEnabled() && noticeShown(cleared)); s++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the notice of the cleared transponders did not come", noticeShown(cleared));
        grid.performItemClick(grid.getChildAt(tile), tile, tile);

        Activity notices = AppUi.start(AppUi.nextStarted());
        RecyclerView list = notices.findViewById(R.id.listview);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && cleared.contentEquals(((android.widget.TextView) holder.itemView.findViewById(R.id.description)).getText()))
                row = holder;
        }
        assertNotNull("no notice of the cleared transponders", row);
        row.itemView.findViewById(R.id.action).performClick();

        Intent listIntent = AppUi.nextStarted();
        assertEquals(LIST, listIntent.getComponent().getClassName());
        ActivityController<TransponderListActivity> listScreen = Robolectric.buildActivity(TransponderListActivity.class, listIntent).setup();
        TransponderListFragment fragment = (TransponderListFragment) listScreen.get().getSupportFragmentManager().findFragmentById(R.id.transponder_list);
        fragment.binding.newtransponderbutton.performClick();

        Intent wizardIntent = AppUi.nextStarted();
        assertEquals(WIZARD, wizardIntent.getComponent().getClassName());
        listScreen.pause();
        Activity wizard = AppUi.start(wizardIntent);
        // the info icon beside the MAC-address switch explains the MAC entry
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        wizard.findViewById(R.id.mac_address_info_icon).performClick();
        android.app.Dialog info = AppUi.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != shown ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : null);
        assertNotNull("the MAC-address info did not open", info);
        info.dismiss();
        // a Bluetooth LE type scans for radios in range: the list shows each one's address and signal
        TransponderWizardActivity bleWizard = (TransponderWizardActivity) wizard;
        int pairedType = bleWizard.binding.transponderTypes.getSelectedItemPosition();
        for (int i = bleWizard.binding.transponderTypes.getCount() - 1; i >= 0; i--)
            if (((TransponderType) bleWizard.binding.transponderTypes.getItemAtPosition(i)).isBle())
                bleWizard.binding.transponderTypes.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        bleWizard.binding.scanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothDevice radio = ShadowBluetoothDevice.newInstance("00:11:22:33:44:AA");
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(radio, null, -60, 0));
        View scanned = AppUi.await(() -> bleWizard.binding.bleDeviceList.getChildAt(0));
        assertNotNull("the scan list shows no radio", scanned);
        assertEquals("00:11:22:33:44:AA", ((TextView) scanned.findViewById(R.id.item_device_address)).getText().toString());
        assertEquals(app.getString(R.string.text_signal_2_bars), scanned.findViewById(R.id.item_device_signal_icon).getContentDescription());
        bleWizard.binding.transponderTypes.setSelection(pairedType);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(wizard).clickMenuItem(R.id.save);
        AppUi.await(wizard::isFinishing);
        assertTrue("the wizard did not save a transponder", wizard.isFinishing());

        Transponder added = TranspondersConfig.getTransponders().get(0);
        listScreen.resume();
        ListView rows = fragment.getListView();
        AppUi.await(() -> rows.getAdapter().getCount() > 0);
        assertEquals(added, ((TransponderListItem) rows.getAdapter().getItem(0)).getTransponder());
    }
}
