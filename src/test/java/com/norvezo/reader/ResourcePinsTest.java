package com.norvezo.reader;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Built code holds resource ids as numbers (values/public*.xml pin them): each number must
 * name the resource its caller means, of the type the caller asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {

    @Test
    public void numbersHeldByCodeNameTheResourcesTheyMean() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // NavigationManeuverImage's arrow colour, the sync screen's "send logs" item and icon,
        // the trouble-code list's comment icon, the turn-by-turn panel's layout and its distance text
        assertEquals("com.norvezo.reader:color/white", res.getResourceName(2131100505));
        assertEquals("com.norvezo.reader:string/send_logs", res.getResourceName(2131821993));
        assertEquals("com.norvezo.reader:drawable/sync_logs", res.getResourceName(2131231277));
        assertEquals("com.norvezo.reader:drawable/tem_comment", res.getResourceName(2131231286));
        assertEquals("com.norvezo.reader:layout/turn_by_turn_instruction_panel", res.getResourceName(2131493146));
        assertEquals("com.norvezo.reader:id/step_distance_text", res.getResourceName(2131297392));
        // the Birdz G3 configure screen's scroll view and divider, found by number by its binding
        assertEquals("com.norvezo.reader:id/scrollView", res.getResourceName(2131297278));
        assertEquals("com.norvezo.reader:id/view3", res.getResourceName(2131297555));
        // MeterBrandSelectedListener resets the model list from this array: an array, not an anim
        assertEquals(0, res.getStringArray(2130903047).length);
    }
}
