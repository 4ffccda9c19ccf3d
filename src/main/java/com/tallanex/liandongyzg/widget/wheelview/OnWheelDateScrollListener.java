package com.tallanex.liandongyzg.widget.wheelview;

/**
 * Told when the user starts and stops turning a WheelDataView. When scrolling finishes the wheel's
 * current item is the one settled in the middle.
 */
public interface OnWheelDateScrollListener {

    void onScrollingStarted(WheelDataView wheel);

    void onScrollingFinished(WheelDataView wheel);
}
