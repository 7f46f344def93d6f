/*
 * A name and value pair of strings, exposed only through getters.
 */
package com.alterel.echat.bean;

public class ConfigBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
