/*
 * Keeps a shared ZoomState within limits while the user drags and zooms. Scale stays in 1..6, and
 * the position x, y stays in a band around 0.5 that widens as the zoomed factor grows. The
 * per-axis zoomed factors come from ZoomState using the ratio held by a ZoomRatio model, which
 * this controller observes so that ratio changes re-clamp the state. setRatioModel must be called
 * before drag, zoom or update, since each reads ratioModel.
 */
package com.sylarix.mobile.widget;

import java.util.Observable;
import java.util.Observer;

public class ZoomController implements Observer
{

    private static final float MIN_SCALE=1F;

    private static final float MAX_SCALE=6F;

    private final ZoomState state;

    private ZoomRatio ratioModel;

    final ImageZoomView owner;

    public ZoomController(ImageZoomView owner)
    {
        this.owner=owner;
        this.state=new ZoomState(owner);
    }

    private float getMargin(float zoom)
    {
        // A zoom of 2 gives 0.25, allowing 0.25..0.75; a zoom of 1 or below gives 0, which pins
        // the position at 0.5.
        return Math.max(0.0F,0.5F * ((zoom-1.0F) / zoom));
    }

    private void clampScale()
    {
        if(this.state.getScale()<MIN_SCALE)
        {
            this.state.setScale(MIN_SCALE);
        }else if(this.state.getScale()>MAX_SCALE)
        {
            this.state.setScale(MAX_SCALE);
        }
    }

    private void clampPosition()
    {
        float ratio=this.ratioModel.getRatio();
        float zoomX=this.state.getZoomedX(ratio);
        float zoomY=this.state.getZoomedY(ratio);
        float minX=0.5F-getMargin(zoomX);
        float maxX=getMargin(zoomX)+0.5F;
        float minY=0.5F-getMargin(zoomY);
        float maxY=getMargin(zoomY)+0.5F;
        if(this.state.getX()<minX)
        {
            this.state.setX(minX);
        }
        if(this.state.getX()>maxX)
        {
            this.state.setX(maxX);
        }
        if(this.state.getY()<minY)
        {
            this.state.setY(minY);
        }
        if(this.state.getY()>maxY)
        {
            this.state.setY(maxY);
        }
    }

    public ZoomState getState()
    {
        return this.state;
    }

    /**
     * Moves the observer registration so only the current ratio model triggers update.
     * ratioModel must not be null.
     */
    public void setRatioModel(ZoomRatio ratioModel)
    {
        if(this.ratioModel!=null)
        {
            this.ratioModel.deleteObserver(this);
        }
        this.ratioModel=ratioModel;
        this.ratioModel.addObserver(this);
    }

    public void drag(float x,float y)
    {

        float ratio=this.ratioModel.getRatio();
        // Dividing by the zoomed factor turns a view-relative delta into content units: dx 0.1 at
        // a zoomed X of 2 moves x by 0.05.
        this.state.setX(this.state.getX() + x / this.state.getZoomedX(ratio));
        this.state.setY(this.state.getY() + y / this.state.getZoomedY(ratio));
        clampPosition();
        this.state.notifyObservers();
    }

    /**
     * factor is the scale factor; focusX and focusY are the focus point in 0..1
     * view units. The position shift keeps that point still.
     */
    public void zoom(float factor,float focusX,float focusY)
    {
        float ratio=this.ratioModel.getRatio();
        float oldZoomX=this.state.getZoomedX(ratio);
        float oldZoomY=this.state.getZoomedY(ratio);
        this.state.setScale(this.state.getScale() * factor);
        // Scale is clamped before the new zoomed factors are read, so the shift matches the scale
        // actually kept.
        clampScale();
        float newZoomX=this.state.getZoomedX(ratio);
        float newZoomY=this.state.getZoomedY(ratio);
        // A zoomed X going from 1 to 2 with focusX 0.75 adds (1 - 0.5) * 0.25 = 0.125 to x.
        this.state.setX(this.state.getX() + (1.0F / oldZoomX-1.0F / newZoomX) * (focusX-0.5F));
        this.state.setY(this.state.getY() + (1.0F / oldZoomY-1.0F / newZoomY) * (focusY-0.5F));
        clampPosition();
        this.state.notifyObservers();
    }

    @Override
    public void update(Observable observable,Object data)
    {
        // Re-clamps when the ratio model changes but does not notify the state's observers; the
        // changes stay pending until the next notifyObservers.
        clampScale();
        clampPosition();
    }
}
