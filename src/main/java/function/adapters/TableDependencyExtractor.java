/*
 * Maps an entity to an int. The kind fixed at construction picks which static member of the table
 * dependency configuration receives the entity in extract. The six primitive-returning function
 * methods ignore the kind and pass their arguments unchanged to a static member of the matching
 * interface. Instances hold no state besides the kind, which never changes after construction.
 */
package function.adapters;

import app.db.dao.ConfigurationResult;
import app.db.dao.Identifiable;
import app.db.dao.MeterAttributesEntity;
import app.db.dao.MeterLinkEntity;
import app.db.dao.MeterSettingEntity;
import app.db.dao.PartialReadEntity;
import app.db.dao.ProgressEventEntity;
import app.db.dao.ReadExtra;
import app.db.dao.ReadMidEntity;
import app.db.dao.ReadRecord;
import app.db.dao.SurveyInfo;
import app.sync.Extractor;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.MeterNoteEntity;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.sync.TableDependencyConfig;

import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

/**
 * Extraction delegate for {@link TableDependencyConfig}
 */
public final class TableDependencyExtractor
        implements FailableToDoubleBiFunction, FailableToDoubleFunction, FailableToIntBiFunction, FailableToIntFunction, FailableToLongBiFunction, FailableToLongFunction, Extractor
{
    /**
     * Type of operation to perform.
     */
    private final int _kind;

    /**
     * {@inheritDoc}
     */
    @Override
    public double applyAsDouble(final Object arg0)
    {
        // Like the five overloads below, this method does not read _kind, so instances built with
        // different kinds behave identically here.
        return FailableToDoubleFunction.c(arg0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int applyAsInt(final Object arg0)
    {
        return FailableToIntFunction.d(arg0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long applyAsLong(final Object arg0)
    {
        return FailableToLongFunction.e(arg0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double applyAsDouble(final Object arg0, final Object arg1)
    {
        return FailableToDoubleBiFunction.f(arg0, arg1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int applyAsInt(final Object arg0, final Object arg1)
    {
        return FailableToIntBiFunction.b(arg0, arg1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long applyAsLong(final Object arg0, final Object arg1)
    {
        return FailableToLongBiFunction.a(arg0, arg1);
    }

    /**
     * Builds a new {@link TableDependencyExtractor}
     *
     * @param kind Type of operation to perform.
     */
    public TableDependencyExtractor(final int kind)
    {
        super();
        // The kind is never validated; any int is accepted, and an unlisted value only takes
        // effect later, through the default branch in extract.
        _kind = kind;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int extract(final Identifiable arg)
    {
        // Each case casts arg to the entity type its member takes, so a mismatched kind and entity
        // throws ClassCastException, while a null arg passes any cast and reaches the member as
        // null.
        switch (_kind)
        {
            // Kinds 6, 8, 14, 16, 17, 18 and 19 all accept a ReadMidEntity yet call different
            // members, so kinds sharing an entity type are not interchangeable.
            case 6:
                return TableDependencyConfig.p((ReadMidEntity) arg);
            // Likewise, kinds 7, 9 and 10 share ReadEntity, 20 and 21 share ConfigurationResult,
            // 24 and 25 share SurveyInfo, and 26 and 27 share MeterSettingEntity.
            case 7:
                return TableDependencyConfig.v((ReadEntity) arg);
            case 8:
                return TableDependencyConfig.A((ReadMidEntity) arg);
            case 9:
                return TableDependencyConfig.s((ReadEntity) arg);
            case 10:
                return TableDependencyConfig.h((ReadEntity) arg);
            case 11:
                return TableDependencyConfig.z((ReadRecord) arg);
            case 12:
                return TableDependencyConfig.q((PartialReadEntity) arg);
            case 13:
                return TableDependencyConfig.g((MeterAttributesEntity) arg);
            case 14:
                return TableDependencyConfig.y((ReadMidEntity) arg);
            case 15:
                return TableDependencyConfig.l((MeterLinkEntity) arg);
            case 16:
                return TableDependencyConfig.k((ReadMidEntity) arg);
            case 17:
                return TableDependencyConfig.x((ReadMidEntity) arg);
            case 18:
                return TableDependencyConfig.a((ReadMidEntity) arg);
            case 19:
                return TableDependencyConfig.j((ReadMidEntity) arg);
            case 20:
                return TableDependencyConfig.b((ConfigurationResult) arg);
            case 21:
                return TableDependencyConfig.n((ConfigurationResult) arg);
            case 22:
                return TableDependencyConfig.t((ProgressEventEntity) arg);
            case 23:
                return TableDependencyConfig.c((ReadExtra) arg);
            case 24:
                return TableDependencyConfig.m((SurveyInfo) arg);
            case 25:
                return TableDependencyConfig.r((SurveyInfo) arg);
            case 26:
                return TableDependencyConfig.e((MeterSettingEntity) arg);
            case 27:
                return TableDependencyConfig.i((MeterSettingEntity) arg);
            case 28:
                return TableDependencyConfig.u((MeterNoteEntity) arg);
            // Every kind without its own case, for example 0 to 5, 29 or any negative value, lands
            // here, so arg must then be a MeterActionEntity.
            default:
                return TableDependencyConfig.f((MeterActionEntity) arg);
        }
    }
}
