package com.norvezo.syvivik.viewmodel.syvivik;

public final class SyviVikViewModelKeyAlias {
  /**
   * Same value as SyviVikViewModelKey; change both strings together.
   */
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel";
}
