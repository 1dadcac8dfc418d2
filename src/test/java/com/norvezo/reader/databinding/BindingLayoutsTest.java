package com.norvezo.reader.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norvezo.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The meter screens' bindings find their views in the inflated layouts (ids by name and by number). */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static View inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        return inflater.inflate(layout, new FrameLayout(inflater.getContext()), false);
    }

    @Test
    public void meterDetailBindingsFindTheirViews() {
        View icon = inflate(R.layout.meter_detail_icon_value);
        GarsaRelIconValueBinding iconBinding = new GarsaRelIconValueBindingImpl(null, icon);
        assertSame(icon.findViewById(R.id.meter_details_icon), iconBinding.itemIcon);
        assertSame(icon.findViewById(R.id.meter_details_supplimental), iconBinding.itemText);

        // This binding names its view by its built number, so the layout's id must keep it.
        View notice = inflate(R.layout.safeguard_notice_edit_text);
        assertSame(notice.findViewById(2131297033),
                new SafeguardNoticeEditTextBindingImpl(null, notice).noticeEditText);
    }

    @Test
    public void previousReadRowHasEveryRequiredView() {
        PreviousReadBinding binding = PreviousReadBinding.bind(inflate(R.layout.previous_read));
        assertNotNull(binding.readIndex);
        assertNotNull(binding.readerName);
    }
}
