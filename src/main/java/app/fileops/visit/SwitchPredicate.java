/*
 * Holds a catalogue of stateless predicates selected by an integer kind, each testing only its
 * argument with no captured target. The branches cover delete options, null checks, meter status
 * and alarm classification, telegram records, JSON introspection, permission names, installed
 * driver package names, archive entries and channels. Each branch casts t to the type its kind
 * expects, so a mismatched argument raises ClassCastException. Kinds above 29 behave as kind 29.
 */
package app.fileops.visit;

import android.content.pm.ApplicationInfo;

import app.driver.installer.ItronDriver;
import app.driver.installer.UniversalDriver;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.KamstrupReadingInterpreter;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusDataBlock;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.ser.BeanSerializerFactory;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.masters.rfmaster.ItronRadianReader;
import com.norvezo.common.masters.rfmaster.RadianRequestBuilder;
import com.norvezo.common.miu.RadianMiu;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.reading.itron.cyble5.Cyble5ReadParser;
import com.norvezo.common.reading.norvovia.NorvoviaReadParser;

import java.nio.channels.SeekableByteChannel;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.UnparseableExtraFieldData;
import org.apache.commons.compress.archivers.zip.ZipSplitReadOnlySeekableByteChannel;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.file.StandardDeleteOption;
import org.slf4j.Logger;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;

public final class SwitchPredicate implements java.util.function.Predicate<Object>
{
    /**
     * Selects the branch in test and stays fixed for the instance's life.
     */
    public final int kind;

    public SwitchPredicate(final int kind) { this.kind = kind; }

    @SuppressWarnings({"PMD.CyclomaticComplexity", "squid:MethodCyclomaticComplexity"})
    @Override
    public boolean test(final Object t) { switch(kind) {
        // Kind 0 compares by identity, which is enough because enum constants are singletons.
        case 0: return (t == StandardDeleteOption.OVERRIDE_READ_ONLY);
        case 1: return StandardDeleteOption.a((PathDeleteOption)t);
        // Kind 2 is true for any non-null throwable; a non-Throwable argument throws
        // ClassCastException before the check.
        case 2: return Objects.nonNull((Throwable)t);
        case 3: return KamstrupReadingInterpreter
            .isTamperDefinition((StatusDefinition)t);
        case 4: return MbusTelegramParser
            .isRecordActive((MBusDataBlock)t);
        case 5: return StdKeyDeserializers.a(
            (com.fasterxml.jackson.databind.introspect
                .b_2)t);
        case 6: return ((com.fasterxml.jackson.databind
            .JsonNode)t).isNull();
        case 7: return BeanSerializerFactory.a(
            (com.fasterxml.jackson.databind.introspect
                .r_2)t);
        case 8: return ItronRadianReader.isTrueEntry(
            (Map.Entry)t);
        case 9: return RadianRequestBuilder.isMiuNonNull(
            (RadianMiu)t);
        case 10: return NorvoviaReadParser.isMagneticTamperAlarm(
            (Alarm)t);
        case 11: return NorvoviaReadParser.isLeakAlarm(
            (Alarm)t);
        case 12: return NorvoviaReadParser.isBackflowAlarm(
            (Alarm)t);
        // Kind 13 matches the Bluetooth connect permission string ignoring case; a null t throws
        // NullPointerException because equalsIgnoreCase is called on it.
        case 13: {
            final String s = (String)t;
            final Logger logger = ItronDriver.logger;
            return s.equalsIgnoreCase(
                ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT
                    .getPermission());
        }
        // Kind 14 matches an installed application by exact package name; Objects.equals makes a
        // null packageName simply false.
        case 14: {
            final ApplicationInfo info = (ApplicationInfo)t;
            final Logger logger = ItronDriver.logger;
            return Objects.equals(info.packageName
                , "com.itron.wh.androiddriver.driverservice");
        }
        // Kind 15 works like kind 13 but for the Bluetooth scan permission, with the same
        // NullPointerException on a null string.
        case 15: {
            final String s = (String)t;
            final Logger logger = UniversalDriver.logger;
            return s.equalsIgnoreCase(
                ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN
                    .getPermission());
        }
        // Kind 16 works like kind 14 against a different fixed driver-service package name.
        case 16: {
            final ApplicationInfo info = (ApplicationInfo)t;
            final Logger logger = UniversalDriver.logger;
            return Objects.equals(info.packageName
                , "com.itron.wh.universaldriver.androiddriverservice");
        }
        // Kind 17 only tests for null: the cast lets null through, so null yields false while a
        // wrong type throws.
        case 17: return Objects.nonNull((SevenZArchiveEntry)t);
        // Kind 18 reads the entry's own flag and throws NullPointerException on a null entry, so
        // it must not receive entries that kind 17 would reject.
        case 18: return ((SevenZArchiveEntry)t).isEmptyStream();
        case 19: return TarArchiveEntry.a(
            (TarArchiveStructSparse)t);
        // Kind 20 returns false for null, as isInstance does, instead of throwing like the casting
        // branches.
        case 20: return UnparseableExtraFieldData.class
            .isInstance(t);
        case 21: return ZipSplitReadOnlySeekableByteChannel
            .a((Path)t);
        // Kind 22 reports whether the channel is still open; for example, it returns false once
        // the channel has been closed.
        case 22: return ((SeekableByteChannel)t).isOpen();
        case 23: return CompositeFileComparator
            .a((Integer)t);
        case 24: // null check, then a cast that can never succeed
            t.getClass();
            throw new ClassCastException();
        case 25: return Objects.nonNull((java
            .util.concurrent.ConcurrentMap<?,?>)t);
        case 26: return PathUtils
            .a((DeleteOption)(t));
        case 27: return Cyble5ReadParser
            .isDetectionAlarm((Alarm)t);
        case 28: return Cyble5ReadParser
            .isTamperAlarm((Alarm)t);
        // An unlisted kind falls through to the kind 29 branch because default sits directly above
        // it.
        default:
        case 29: return Cyble5ReadParser
            .isLeakAlarm((Alarm)t);
    }}
}
