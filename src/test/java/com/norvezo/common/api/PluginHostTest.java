package com.norvezo.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import app.menu.MenuItem2;
import app.menu.MenuItemWithId;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.syvivik.SelnoTecManagerImpl;
import com.norvezo.reader.syvivik.SyviVikPluginHost;
import com.norvezo.readerapi.standin.ReaderPluginStandIn;
import com.norvezo.stubs.backend.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15: once an activity of the app is resumed (here the main menu after sign-in) the application
 * starts PluginService; a plugin app offering the reader-plugin service is bound by it, and a meter
 * the reading screen's plugin host shows goes to the plugin, whose menu item comes back through
 * the host binder to the reading screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        AppUi.assumeInBuild(AppUi.LOGIN, AppUi.MAIN_MENU);
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void pluginGetsTheDisplayedMeterAndAddsAMenuItem() throws Exception {
        AppUi.signInToMenu();
        Application app = ApplicationProvider.getApplicationContext();

        Intent started = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService())
            if (next.getComponent() != null && PluginService.class.getName().equals(next.getComponent().getClassName()))
                started = next;
        assertNotNull("the application did not start the plugin service", started);

        // a plugin app is installed
        ComponentName plugin = new ComponentName("com.example.plugin", "com.example.plugin.PluginEntry");
        ServiceInfo info = new ServiceInfo();
        info.packageName = plugin.getPackageName();
        info.name = plugin.getClassName();
        info.metaData = new Bundle();
        info.metaData.putInt("protocolVersion", 5);
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        shadowOf(app.getPackageManager()).addIntentFilterForService(plugin, new IntentFilter(PluginManager.SERVICE_READER_INTENT));
        ReaderPluginStandIn standIn = new ReaderPluginStandIn();
        shadowOf(app).setComponentNameAndServiceForBindService(plugin, standIn);

        PluginService service = Robolectric.buildService(PluginService.class, started).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PluginService.class), service.onBind(started));
        AppUi.await(() -> standIn.host);
        assertNotNull("the plugin was not bound", standIn.host);

        // the reading screen's plugin host shows the route's first meter
        SyviVikPluginHost host = new SyviVikPluginHost(app, new SelnoTecManagerImpl(SelnoTecManager.getInstance()));
        assertTrue("the route has no meters", Route.getUnfilteredRouteItems().getRouteItemsArray().length > 0);
        Meter meter = Meter.Companion.getMeterFromDbOrNull(Route.getUnfilteredRouteItems().getRouteItemsArray()[0]);
        host.onMeterDisplayed(meter);
        List<MenuItem2> items = AppUi.await(() -> host.getPluginMenuItems().getValue().isEmpty() ? null : host.getPluginMenuItems().getValue());

        assertEquals(meter.getSerial(), standIn.displayed.get(0).getSerial());
        assertNotNull("no menu item came back from the plugin", items);
        assertEquals(new MenuItemWithId("Check " + meter.getSerial(), 1), items.get(0));
    }
}
