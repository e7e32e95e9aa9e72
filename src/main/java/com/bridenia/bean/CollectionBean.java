/*
 * Holds one name string, readable only through its getter.
 */
package com.bridenia.bean;

public class CollectionBean {
    private String name;

    public String getName() { return name; }
}
