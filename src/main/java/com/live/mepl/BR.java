/*
 * Binding property ids; onChange handlers compare against _all (0).
 */
package com.live.mepl;

public class BR {
  public static final int _all = 0;

  public static final int paramLogin = 1;
}
