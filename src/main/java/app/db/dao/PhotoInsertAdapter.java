/*
 * Supplies the SQL text and parameter bindings for inserting PhotoEntity rows into the photos
 * table. The constructor fixes a conflict mode, b returns the matching INSERT statement with
 * twelve placeholders, and a binds the entity's fields to those placeholders in column order.
 * Phototime conversion goes through the owning PhotoDaoImpl's dateTimeConverter.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

public final class PhotoInsertAdapter extends EntityInsertAdapter {

    /** 0 inserts or replaces, any other value inserts or aborts. */
    public final int mode;

    /**
     * Owning DAO; only its dateTimeConverter is read, when binding phototime.
     */
    public final PhotoDaoImpl dao;

    public PhotoInsertAdapter(final PhotoDaoImpl dao, final int mode) {
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public String b() {
        // Both statements list the same twelve columns in the same order, so the bindings in a fit
        // either mode; under REPLACE a key conflict removes the old row before the new one is
        // inserted.
        switch (mode) {
            case 0:
                return "INSERT OR REPLACE INTO `photos` (`photoid`,`phototime`,`mid`,`filename`,`meterserial`,`invalidmeterserial`,`comment`,`category`,`uploaded`,`web`,`networkcode`,`replacesmid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `photos` (`photoid`,`phototime`,`mid`,`filename`,`meterserial`,`invalidmeterserial`,`comment`,`category`,`uploaded`,`web`,`networkcode`,`replacesmid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void a(final SQLiteStatement statement, final Object object) {
        final PhotoEntity entity = (PhotoEntity) object;
        if (entity.getPhotoid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPhotoid());
        }
        final String _tmp;
        // Phototime is stored as the text the converter produces; a null string is bound as SQL
        // NULL.
        _tmp = dao.dateTimeConverter.dateTimeToString(entity.getPhototime());
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, _tmp);
        }
        if (entity.getMid() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.getMid());
        }
        if (entity.getFilename() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getFilename());
        }
        if (entity.getMeterserial() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getMeterserial());
        }
        if (entity.getInvalidMeterSerial() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getInvalidMeterSerial());
        }
        if (entity.getComment() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getComment());
        }
        if (entity.getCategory() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getCategory());
        }
        // Unlike the nullable columns, uploaded is bound directly with no null branch, so this
        // column always receives an integer.
        statement.bindLong(9, entity.getUploaded());
        final int _tmp_1;
        // The boolean web flag is stored as an integer, 1 for true and 0 for false.
        _tmp_1 = entity.getWeb() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getNetworkCode() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, entity.getNetworkCode());
        }
        // Like uploaded, replacesmid is bound with no null branch; it fills the twelfth and last
        // placeholder.
        statement.bindLong(12, entity.getReplacesMid());
    }
}
