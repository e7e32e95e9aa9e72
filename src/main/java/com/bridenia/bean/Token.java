/*
 * A token string plus an int paid. Setters only, and paid defaults to 0.
 */
package com.bridenia.bean;

public class Token {
    private String token;
    private int paid;

    public void setToken(String token) { this.token = token; }
    public void setPaid(int paid) { this.paid = paid; }
}
