package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation;

import java.util.List;

public interface IDeviceOperationResult {
   /**
    * Gets the results.
    *
    * @return the results
    */
   List<?> getContents
   (
   );

   /**
    * Gets the type.
    *
    * @return the type
    */
   EnumOperationResultType getType
   (
   );

   /**
    * These three return nothing, so any effect lands on this result itself.
    */
   void inverseOrder();

   void removeLastEntry();

   void sortByDateNewToOld();

   /**
    * The kind of result, as returned by getType.
    */
   enum EnumOperationResultType {
      EMPTY,
      MBUS_TELEGRAM,
      MBUS_DATA_RECORDS,
      SIMPLE,
      COMMAND_LIST,
      COMMAND_LOG,
   }
}
