/*
 * Carries a login outcome: the login type used, one of the visitor or Facebook constants, and an
 * error message string.
 */
package com.alterel.echat.model;

/**
 * Login result: login type and error message.
 */
public class LoginResultData {

  public static final int TYPE_VISITOR = 1;
  public static final int TYPE_FACEBOOK = 2;

  private String error;
  private int loginType;

  public LoginResultData(int type, String error) {
    this.error = error;
    loginType = type;
  }

  public String getError() {
    return error;
  }

  public int getLoginType() {
    return loginType;
  }
}
