/*
 * Two-level map from sensor type name to alarm error code to handler, filled by register and read
 * by lookup.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.registry;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.alarm.handler.AlarmHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AlarmHandlerRegistry {

   private final Map<String, Map<String, AlarmHandler>> handlersByType = new ConcurrentHashMap();

   /**
    * A new type gets a fresh inner map; ConcurrentHashMap rejects null keys and values, so a null
    * type, code or handler throws NullPointerException.
    */
   public final void register(String sensorTypeName, String alarmErrorCode, AlarmHandler handler) {
      if(this.handlersByType.containsKey(sensorTypeName)) {
         Map handlers = (Map)this.handlersByType.get(sensorTypeName);
         // the first handler registered for an error code wins
         if(!handlers.containsKey(alarmErrorCode)) {
            handlers.put(alarmErrorCode, handler);
         }
      } else {
         ConcurrentHashMap newHandlers = new ConcurrentHashMap();
         newHandlers.put(alarmErrorCode, handler);
         this.handlersByType.put(sensorTypeName, newHandlers);
      }

   }

   public final AlarmHandler lookup(String sensorTypeName, String alarmErrorCode) {
      Map handlers = (Map)this.handlersByType.get(sensorTypeName);
      // An unknown type or an unknown code gives null, which the dispatcher treats as
      // uninterpretable.
      return handlers != null?(AlarmHandler)handlers.get(alarmErrorCode):null;
   }
}
