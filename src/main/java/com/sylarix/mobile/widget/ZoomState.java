/*
 * Observable zoom model that holds scale and position x, y. Each setter marks it changed only when
 * the value differs, and observers hear nothing until notifyObservers is called. getZoomedX and
 * getZoomedY spread the scale over the two axes by the ratio: with ratio 2 and scale 3, zoomed X
 * is 3 and zoomed Y is 1.5.
 */
package com.sylarix.mobile.widget;

import java.util.Observable;

public class ZoomState extends Observable {
    private float scale;

    private float x;

    private float y;

    final ImageZoomView owner;

    public ZoomState(ImageZoomView owner) {
        this.owner = owner;
    }

    public float getX() {
        return this.x;
    }

    public float getZoomedX(float ratio) {
        return Math.min(this.scale,this.scale * ratio);
    }

    public float getY() {
        return this.y;
    }

    public float getZoomedY(float ratio) {
        return Math.min(this.scale,this.scale / ratio);
    }

    public float getScale() {
        return this.scale;
    }

    public void setX(float x) {
        if (x != this.x) {
            this.x = x;
            setChanged();
        }
    }

    public void setY(float y) {
        if (y != this.y) {
            this.y = y;
            setChanged();
        }
    }

    public void setScale(float scale) {
        if (scale != this.scale) {
            this.scale = scale;
            setChanged();
        }
    }
}
