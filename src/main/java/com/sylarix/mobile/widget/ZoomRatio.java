package com.sylarix.mobile.widget;

import java.util.Observable;

/**
 * Observable ratio value that ZoomController watches and uses to clamp the zoom state.
 */
class ZoomRatio extends Observable {
    private float ratio;

    final ImageZoomView owner;

    ZoomRatio(ImageZoomView owner) {
        this.owner = owner;
    }

    public float getRatio() {
        return this.ratio;
    }

    /**
     * Computes (contentWidth/contentHeight)/(viewWidth/viewHeight); for example, 200/100 over 100/100 gives 2.0. It only marks the
     * model changed; observers hear nothing until notifyObservers is called.
     */
    public void updateRatio(float viewWidth, float viewHeight, float contentWidth, float contentHeight) {
        float newRatio = contentWidth / contentHeight / (viewWidth / viewHeight);
        if (newRatio != this.ratio) {
            this.ratio = newRatio;
            setChanged();
        }
    }
}
