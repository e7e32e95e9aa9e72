/*
 * Holds no data. With an event bus that routes by class, the type alone is the signal.
 */
package com.bridenia.event;

public class AuthenticEvent {
}
