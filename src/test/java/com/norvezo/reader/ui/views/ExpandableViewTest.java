package com.norvezo.reader.ui.views;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import com.norvezo.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandableViewTest {

    @Test
    public void inflatesWithAttributesButNoTitle() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startsCollapsed, "true")
                .build();
        ExpandableView view = new ExpandableView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("", view.getCollapsedText());
    }
}
