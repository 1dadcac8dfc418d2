/*
 * Static pass-throughs to RadioInterpret.INSTANCE, so the first call to any of them triggers its
 * license loading and interpreter setup. The String overloads return an empty string on failure,
 * while interpret(byte[], byte[]) lets exceptions through.
 */
package com.bridetra.metering.izar.module.readout.text.impl;

public final class RadioInterpretStatic {

   public static String interpret(final String data) {
      return RadioInterpret.INSTANCE.interpret(data);
   }

   public static String interpret(final byte[] data, final byte[] key) {
      return RadioInterpret.INSTANCE.interpret(data, key);
   }

   public static String interpret(final String rawData, final String decryptKey) {
      return RadioInterpret.INSTANCE.interpret(rawData, decryptKey);
   }

   public static String interpretHead(final String rawData) {
      return RadioInterpret.INSTANCE.interpretHead(rawData);
   }

   public static void setSpdeFormat(final String index, final String codeAddress, final String dueDate) {
      RadioInterpret.INSTANCE.setSpdeFormat(index, codeAddress, dueDate);
   }
}
