/*
 * An empty public class with no fields or methods.
 */
package com.alterel.echat;

public class DataBindingInfo {
}
