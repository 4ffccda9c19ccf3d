// Stand-in for the security keyboard library's com.gs.keyboard.KeyboardType
// (own code written from this app's callers; not the library's source).
package com.gs.keyboard;

/** The key sets the keyboard can show; the app uses the digits only. */
public enum KeyboardType {
    NUMBER("1234567890");

    /** One key per character, laid out three to a row. */
    final String keys;

    KeyboardType(String keys) {
        this.keys = keys;
    }
}
