/*
 * Holds one integer id per data-binding variable name, with _all at 0 and the named entries taking
 * each value from 1 to 25 exactly once. Other code passes these ids when setting or reporting a
 * bound variable. The numbers are unique but are not in the order the names are listed.
 */
package com.alterel.echat;

public class BR {
  public static final int _all = 0;

  public static final int account = 25;

  public static final int app_name = 20;

  public static final int avatarClick = 8;

  public static final int bean = 14;

  public static final int blog = 7;

  public static final int blogClick = 19;

  public static final int buyHandler = 21;

  public static final int errorClick = 12;

  public static final int file = 10;

  public static final int gift = 2;

  public static final int handler = 3;

  public static final int itemClick = 16;

  public static final int msg = 1;

  public static final int msgType = 4;

  public static final int onClickListener = 17;

  public static final int onItemCLick = 13;

  public static final int product = 15;

  public static final int product1 = 6;

  public static final int product2 = 5;

  public static final int product3 = 9;

  public static final int record = 11;

  public static final int showCall = 24;

  public static final int user = 23;

  public static final int userId = 18;

  public static final int userLoadSuccess = 22;
}
