/*
 * Fixed integer ids for binding variable names; DataBinderMapperImpl turns ids 0 to 5 back into
 * these same names.
 */
package com.mirorex.maxvpn;

public class BR {
  public static final int _all = 0;

  public static final int app = 1;

  public static final int country = 2;

  public static final int language = 3;

  public static final int server = 4;

  public static final int viewModel = 5;
}
