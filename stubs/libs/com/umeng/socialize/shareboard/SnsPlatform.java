// Stand-in for the UMeng share SDK's com.umeng.socialize.shareboard.SnsPlatform
// (own code written from this app's callers; not the SDK's source).
package com.umeng.socialize.shareboard;

/** An entry of the share board, as its click is reported. */
public class SnsPlatform {

    /** The entry's shown name. */
    public String mShowWord;

    public SnsPlatform(String showWord) {
        this.mShowWord = showWord;
    }
}
