package com.sylarix.mobile.widget;

import java.util.Observable;

/**
 * Observable ratio value that ZoomController watches and uses to clamp the zoom state.
 */
class ZoomRatio extends Observable {
    private float ratio;

    final ImageZoomView owner;

    ZoomRatio(ImageZoomView paramImageZoomView) {
        this.owner = paramImageZoomView;
    }

    public float getRatio() {
        return this.ratio;
    }

    /**
     * Computes (p3/p4)/(p1/p2); for example, 200/100 over 100/100 gives 2.0. It only marks the
     * model changed; observers hear nothing until notifyObservers is called.
     */
    public void updateRatio(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
        float f = paramFloat3 / paramFloat4 / (paramFloat1 / paramFloat2);
        if (f != this.ratio) {
            this.ratio = f;
            setChanged();
        }
    }
}
