/*
 * Binds a meter action entity onto the six placeholders of an insert into the meteractions table
 * and picks the conflict clause by kind. bind and createQuery must stay aligned: placeholder
 * indexes 1 to 6 follow the column order actiondId, mid, category, categorytypename, title,
 * message in the SQL text.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.MeterActionEntity;

public final class MeterActionInsertAdapter extends EntityInsertAdapter {

   @Override
   public void bind(SQLiteStatement stmt, Object value) {
      switch (kind) {
         case 0: {
            final MeterActionEntity entity = (MeterActionEntity) value;
            // Nullable fields are bound as SQL NULL rather than passed to bindLong or bindText.
            // mid is a primitive int and is always bound as a number.
            if (entity.getActiondId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, entity.getActiondId());
            }
            stmt.bindLong(2, (long) (entity.getMid()));
            // The category goes through the owner DAO's converter first, and a null string from it
            // is stored as NULL.
            final String _tmp = owner.meterActionCategoryConverter.MeterActionCategoryToString(entity.getCategory());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindText(3, _tmp);
            }
            if (entity.getCategorytypename() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindText(4, entity.getCategorytypename());
            }
            if (entity.getTitle() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindText(5, entity.getTitle());
            }
            if (entity.getMessage() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindText(6, entity.getMessage());
            }
            break;
         }
         // Every kind other than 0 binds the same six values in the same order; only the statement
         // text from createQuery differs.
         default: {
            final MeterActionEntity entity = (MeterActionEntity) value;
            if (entity.getActiondId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, entity.getActiondId());
            }
            stmt.bindLong(2, (long) (entity.getMid()));
            final String _tmp = owner.meterActionCategoryConverter.MeterActionCategoryToString(entity.getCategory());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindText(3, _tmp);
            }
            if (entity.getCategorytypename() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindText(4, entity.getCategorytypename());
            }
            if (entity.getTitle() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindText(5, entity.getTitle());
            }
            if (entity.getMessage() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindText(6, entity.getMessage());
            }
            break;
         }
      }
   }

   @Override
   public String createQuery() {
      // Kind 0 replaces an existing row with a conflicting key, while any other kind aborts the
      // statement on a conflict.
      switch (kind) {
         case 0: {
            return "INSERT OR REPLACE INTO `meteractions` (`actiondId`,`mid`,`category`,`categorytypename`,`title`,`message`) VALUES (?,?,?,?,?,?)";
         }
         default: {
            return "INSERT OR ABORT INTO `meteractions` (`actiondId`,`mid`,`category`,`categorytypename`,`title`,`message`) VALUES (?,?,?,?,?,?)";
         }
      }
   }

   /**
    * Both are set once in the constructor. kind picks both the SQL and the bind branch, and owner
    * supplies the category converter.
    */
   private final int kind;
   private final MeterActionDaoImpl owner;

   public MeterActionInsertAdapter(MeterActionDaoImpl owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }
}
