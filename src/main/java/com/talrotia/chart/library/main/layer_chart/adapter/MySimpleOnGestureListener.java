/*
 * Gesture listener that answers false to scroll and fling events whose starting MotionEvent e1 is
 * null, and otherwise returns the default SimpleOnGestureListener result.
 */
package com.talrotia.chart.library.main.layer_chart.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onScroll(MotionEvent e1 , MotionEvent e2, float distanceX, float distanceY) {
        // Returning false reports the event as not consumed.
        if(e1==null) return false;
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if(e1==null) return false;
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
