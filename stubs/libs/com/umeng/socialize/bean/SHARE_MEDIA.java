// Stand-in for the UMeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA
// (own code written from this app's callers; not the SDK's source).
package com.umeng.socialize.bean;

/** The platforms a share can go to; toString() is the name shown on the share board. */
public enum SHARE_MEDIA {
    QQ("QQ"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SMS("短信");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    @Override
    public String toString() {
        return showWord;
    }
}
