/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.alterel.echat;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.alterel.echat.permission.C2D_MESSAGE";
  }
}
