/*
 * Binds a MeterActionEntity to the six placeholders of a meteractions insert for Room's
 * EntityInsertAdapter, with variant choosing the statement's conflict clause. The two bind
 * branches are the same code and fill the same positions: 1 actiondId, 2 mid, 3 category, 4
 * categorytypename, 5 title, 6 message, matching the column list in createQuery. The category is
 * turned into text with the converter held by the owning MeterActionDaoImpl.
 */
package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.model.MeterActionCategory;
import com.norvezo.reader.dbconverters.MeterActionCategoryConverter;

public final class MeterActionInsertAdapter extends EntityInsertAdapter {
   // 0 builds an INSERT OR REPLACE statement, any other value an INSERT OR ABORT one
   public final int variant;
   /**
    * The owning DAO, read only for its categoryConverter.
    */
   public final MeterActionDaoImpl dao;

   public MeterActionInsertAdapter(MeterActionDaoImpl dao, int variant) {
      this.variant = variant;
      this.dao = dao;
   }

   public final String createQuery() {
      String query = "";

      // Under OR REPLACE a row that clashes on a unique key is deleted and replaced; under OR
      // ABORT the clash fails the statement with a constraint error.
      switch(this.variant) {
      case 0:
         query = "INSERT OR REPLACE INTO `meteractions` (`actiondId`,`mid`,`category`,`categorytypename`,`title`,`message`) VALUES (?,?,?,?,?,?)";
         break;
      default:
         query = "INSERT OR ABORT INTO `meteractions` (`actiondId`,`mid`,`category`,`categorytypename`,`title`,`message`) VALUES (?,?,?,?,?,?)";
      }

      return query;
   }

   /**
    * Placeholders are 1-based, so position 1 is the first column in createQuery's list; changing
    * that list means changing both branches below.
    */
   public final void bind(SQLiteStatement statement, Object item) {
      switch(this.variant) {
      case 0:
         // The cast throws ClassCastException if item is not a MeterActionEntity.
         MeterActionEntity entity = (MeterActionEntity)item;
         // A null id binds NULL rather than a number.
         if(entity.getActiondId() == null) {
    	     statement.bindNull(1);
         } else {
    	     statement.bindLong(1, entity.getActiondId().intValue());
         }

         statement.bindLong(2, entity.getMid());
         MeterActionCategoryConverter converter = this.dao.categoryConverter;
         MeterActionCategory category = entity.getCategory();
         String categoryText = converter.MeterActionCategoryToString(category);
         // A null text from the converter binds NULL.
         if(categoryText == null) {
    	     statement.bindNull(3);
         } else {
    	     statement.bindText(3, categoryText);
         }

         if(entity.getCategorytypename() == null) {
    	     statement.bindNull(4);
         } else {
    	     statement.bindText(4, entity.getCategorytypename());
         }

         if(entity.getTitle() == null) {
    	     statement.bindNull(5);
         } else {
    	     statement.bindText(5, entity.getTitle());
         }

         if(entity.getMessage() == null) {
    		 statement.bindNull(6);
         } else {
    	     statement.bindText(6, entity.getMessage());
         }

         // Returns so control does not fall into the default branch.
         return;
      default:
    	 entity = (MeterActionEntity)item;
         if(entity.getActiondId() == null) {
    	     statement.bindNull(1);
         } else {
    	     statement.bindLong(1, entity.getActiondId().intValue());
         }

         statement.bindLong(2, entity.getMid());
         MeterActionCategoryConverter defaultConverter = this.dao.categoryConverter;
         MeterActionCategory defaultCategory = entity.getCategory();
         String defaultCategoryText = defaultConverter.MeterActionCategoryToString(defaultCategory);
         if(defaultCategoryText == null) {
    	     statement.bindNull(3);
         } else {
    	     statement.bindText(3, defaultCategoryText);
         }

         if(entity.getCategorytypename() == null) {
            statement.bindNull(4);
         } else {
    	     statement.bindText(4, entity.getCategorytypename());
         }

         if(entity.getTitle() == null) {
    	     statement.bindNull(5);
         } else {
            statement.bindText(5, entity.getTitle());
         }

         if(entity.getMessage() == null) {
            statement.bindNull(6);
         } else {
            statement.bindText(6, entity.getMessage());
         }

      }
   }
}
