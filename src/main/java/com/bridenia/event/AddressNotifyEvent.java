/*
 * Carries an int code in field. SHIPPING_ADDRESS_LIST_UPDATE, with value 1, is the only defined
 * code.
 */
package com.bridenia.event;

public class AddressNotifyEvent {
    public static final int SHIPPING_ADDRESS_LIST_UPDATE = 1;
    private int field;

    public int getField() { return field; }
    public void setField(int field) { this.field = field; }
}
