// Stand-in for the UMeng share SDK's com.umeng.socialize.utils.ShareBoardlistener
// (own code written from this app's callers; not the SDK's source).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** Gets the entry picked on the share board. */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
