package com.norvezo.reader.screens.meterconfiguration.radian;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.LocationAwareActivity;
import com.norvezo.reader.R;

/**
 * Hosts ItronConfigureFragment for the meter and read named by the intent extras.
 */
public class ItronConfigureActivity extends LocationAwareActivity {
    public Meter meter;
    public Read read;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Meter meter = this.meter;
        // Only with both meter and read present does this return -1 (Activity.RESULT_OK) with both
        // ids. Otherwise it returns 33, adding meter_id only when the read is missing.
        if (meter == null || this.read == null) {
            Read read = this.read;
            if (read == null) {
                intent.putExtra("meter_id", meter.getMid());
            }
            setResult(33, intent);
        } else {
            intent.putExtra("meter_id", meter.getMid());
            intent.putExtra("read_id", this.read.getReadId());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itron_configure);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_base));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.cl_root_itron_configure), false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Meter meterByMid = Route.getMeterByMid((Integer) extras.getSerializable("meter_id"));
            this.meter = meterByMid;
            if (meterByMid == null) {
                ItronConfigureFragment.log.debug("Can't configure Itron meter (mid: " + extras.getSerializable("meter_id") + ") as it's null");
                Toast.makeText(this, "Can't configure Itron meter as it's null", 1).show();
                finish();
                return;
            }
            // An absent read_id makes getInt return 0, which is passed to getRead as is.
            this.read = Route.getInstance().getRead(extras.getInt("read_id"));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only when none is tagged "configure", so recreation keeps the
        // restored fragment instead of stacking a second one.
        if (fragmentManager.findFragmentByTag("configure") == null) {
            ItronConfigureFragment itronConfigureFragment = ItronConfigureFragment.newInstance(this.read, this.meter);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.itron_configure_container, itronConfigureFragment, "configure");
            ft.commit();
        }
    }
}
