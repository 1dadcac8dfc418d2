package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.ReadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A route's database opened through Room: a meter and a read written through the DAOs come back
 * with what was written, the read counts as not uploaded for its meter, and the meter's bookmark
 * is found through the read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteDatabaseTest {

    @Test
    public void meterAndReadComeBackThroughTheDaos() {
        AppHolder.INSTANCE.setAppInstance(ApplicationProvider.getApplicationContext());
        AppDatabase db = AppDatabase.Companion.openOrCreateDatabase("route-test", true);
        try {
            MeterEntity meter = new MeterEntity();
            meter.setMid(42);
            meter.setSerial("S-42");
            meter.setMiu("7001");
            db.meterQueries().insertOrReplace(meter);

            ReadEntity read = new ReadEntity();
            read.setMid(42);
            read.setIndexL(1234L);
            long readId = db.readQueries().insertOrReplace(read);

            MeterEntity meterBack = db.meterQueries().getById(42);
            assertEquals("S-42", meterBack.getSerial());
            assertEquals("7001", meterBack.getMiu());
            assertNull(db.meterQueries().getById(43));

            ReadEntity readBack = db.readQueries().getById((int) readId);
            assertEquals(Integer.valueOf(42), readBack.getMid());
            assertEquals(Long.valueOf(1234L), readBack.getIndexL());
            assertEquals(1, db.readQueries().getUnuploadedReadCountForMid(42));

            // Uploading a read clears the bookmark of its meter: the bookmarked mids of the reads.
            db.bookmarkedMeterQueries().insertOrReplace(new BookmarkedMeterEntity(42));
            db.bookmarkedMeterQueries().insertOrReplace(new BookmarkedMeterEntity(7));
            assertEquals(java.util.Collections.singletonList(42),
                    db.bookmarkedMeterQueries().getBookmarkedMidsForReads(new int[] {(int) readId}));
        } finally {
            db.close();
        }
    }
}
