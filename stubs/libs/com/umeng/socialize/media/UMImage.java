// Stand-in for the UMeng share SDK's com.umeng.socialize.media.UMImage
// (own code written from this app's callers; not the SDK's source).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share (with its description and thumbnail), or the thumbnail of a shared link. */
public class UMImage {

    private final Bitmap bitmap;
    private String description;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
