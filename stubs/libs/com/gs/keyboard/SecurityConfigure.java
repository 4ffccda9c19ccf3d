// Stand-in for the security keyboard library's com.gs.keyboard.SecurityConfigure
// (own code written from this app's callers; not the library's source).
package com.gs.keyboard;

/** Settings shared by SecurityKeyboards: the key set shown first. */
public class SecurityConfigure {

    KeyboardType defaultKeyboardType = KeyboardType.NUMBER;

    public SecurityConfigure setDefaultKeyboardType(KeyboardType type) {
        this.defaultKeyboardType = type;
        return this;
    }
}
