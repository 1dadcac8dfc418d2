package com.norvezo.reader.screens.meterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.GarsaRelFragment;
import com.norvezo.reader.screens.troublecodes.TroubleCodeCategoriesActivity;
import com.norvezo.reader.screens.troublecodes.TroubleCodeCategoriesFragment;
import com.norvezo.reader.screens.troublecodes.TroubleCodeListActivity;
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
 * J3: on route R700 of CODE the reading screen's predefined-comments button opens the trouble-code
 * picker; its category "Access problems" opens the list of its codes, and "Meter buried" picked
 * there comes back to the reading screen's trouble-code field and is saved with the read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapLayer.class, ShadowNativeMapView.class})
public class TroubleCodePickerTest {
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
    public void aCodePickedInACategoryIsSavedWithTheRead() throws Exception {
        Activity menu = AppUi.signInToMenu("coder", "coderpass");
        GarsaRelFragment fragment = ReadRouteMetersTest.openFirstMeter(menu);
        Activity detail = fragment.requireActivity();

        fragment.binding.predefinedComments.performClick();
        Intent codes = AppUi.nextStarted();
        TroubleCodeCategoriesActivity picker = AppUi.start(codes);
        RecyclerView categories = AppUi.await(() -> {
            TroubleCodeCategoriesFragment f = (TroubleCodeCategoriesFragment) picker.getSupportFragmentManager().findFragmentByTag("comment_fragment");
            return f != null && f.binding.list.getChildCount() > 0 ? f.binding.list : null;
        });
        assertNotNull("the picker shows no category", categories);
        assertEquals("Access problems", texts(categories.getChildAt(0)));
        categories.getChildAt(0).performClick();

        Intent category = AppUi.nextStarted();
        TroubleCodeListActivity codeList = AppUi.start(category);
        ListView codeRows = AppUi.await(() -> {
            ListView l = codeList.findViewById(R.id.commentList);
            return l != null && l.getChildCount() > 0 ? l : null;
        });
        assertNotNull("the category lists no code", codeRows);
        assertEquals("Meter buried", texts(codeRows.getChildAt(0)));
        ((CheckBox) codeRows.getChildAt(0).findViewById(R.id.db_checkbox)).performClick();
        View select = codeList.findViewById(R.id.selectComments);
        assertTrue("the Select button is off screen", select.getWidth() > 0 && select.getRight() <= codeRows.getWidth());
        select.performClick();
        assertTrue("the code list did not finish", codeList.isFinishing());
        shadowOf(picker).receiveResult(category, shadowOf(codeList).getResultCode(), shadowOf(codeList).getResultIntent());
        assertTrue("the picker did not finish", picker.isFinishing());
        shadowOf(detail).receiveResult(codes, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertNotNull("the trouble-code field does not show the code", AppUi.await(() -> fragment.binding.troubleCodes.getObjects()
                .stream().anyMatch(code -> "Meter buried".equals(((TroubleCode) code).getName()))));
        int mid = fragment.getMeter().getMid();
        fragment.binding.replaceOrSaveReadButton.performClick();
        Meter saved = AppUi.await(() -> {
            Meter m = Route.getMeterByMid(mid);
            return m != null && m.getCurrentReading() != null ? m : null;
        });
        assertNotNull("the read with the code was not saved", saved);
        assertTrue(java.util.Arrays.stream(saved.getCurrentReading().getTroubleCodes().toIntArray()).anyMatch(id -> id == 51));
    }

    private static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
