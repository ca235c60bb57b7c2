/*
 * Fixed integer keys, 0 through 8, one distinct value for each bindable name, with _all as 0.
 */
package com.ttlock.hotel.tenant;

public class BR {
  public static final int _all = 0;
  public static final int check = 5;
  public static final int device = 6;
  public static final int fingerPrint = 7;
  public static final int lift = 3;
  public static final int number = 1;
  public static final int power = 4;
  public static final int user = 8;
  public static final int viewModel = 2;
}
