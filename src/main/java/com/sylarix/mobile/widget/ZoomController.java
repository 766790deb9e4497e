package com.sylarix.mobile.widget;

import java.util.Observable;
import java.util.Observer;

/**
 * Applies drag and zoom to a ZoomState. It keeps the scale within 1..6 and the centre within
 * margins set by the zoomed size.
 */
public class ZoomController implements Observer
{

    private static final float MIN_SCALE=1F;

    private static final float MAX_SCALE=6F;

    private final ZoomState state;

    private ZoomRatio ratioModel;

    final ImageZoomView owner;

    public ZoomController(ImageZoomView paramImageZoomView)
    {
        this.owner=paramImageZoomView;
        this.state=new ZoomState(paramImageZoomView);
    }

    /**
     * Gives half the share of the content lying beyond the view. Zoom 2 gives 0.25, so the centre
     * stays in 0.25..0.75; zoom 1 or less gives 0.
     */
    private float getMargin(float paramFloat)
    {
        return Math.max(0.0F,0.5F * ((paramFloat-1.0F) / paramFloat));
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

    /**
     * Needs ratioModel, so setRatioModel must have been called before drag, zoom or update.
     */
    private void clampPosition()
    {
        float f1=this.ratioModel.getRatio();
        float f2=this.state.getZoomedX(f1);
        float f3=this.state.getZoomedY(f1);
        float f4=0.5F-getMargin(f2);
        float f5=getMargin(f2)+0.5F;
        float f6=0.5F-getMargin(f3);
        float f7=getMargin(f3)+0.5F;
        if(this.state.getX()<f4)
        {
            this.state.setX(f4);
        }
        if(this.state.getX()>f5)
        {
            this.state.setX(f5);
        }
        if(this.state.getY()<f6)
        {
            this.state.setY(f6);
        }
        if(this.state.getY()>f7)
        {
            this.state.setY(f7);
        }
    }

    public ZoomState getState()
    {
        return this.state;
    }

    /**
     * Moves the observer registration so only the current ratio model triggers update.
     * paramZoomRatio must not be null.
     */
    public void setRatioModel(ZoomRatio paramZoomRatio)
    {
        if(this.ratioModel!=null)
        {
            this.ratioModel.deleteObserver(this);
        }
        this.ratioModel=paramZoomRatio;
        this.ratioModel.addObserver(this);
    }

    public void drag(float x,float y)
    {

        float f=this.ratioModel.getRatio();
        // Dividing by the zoomed size moves the image the same screen distance at any zoom.
        this.state.setX(this.state.getX() + x / this.state.getZoomedX(f));
        this.state.setY(this.state.getY() + y / this.state.getZoomedY(f));
        clampPosition();
        this.state.notifyObservers();
    }

    /**
     * paramFloat1 is the scale factor; paramFloat2 and paramFloat3 are the focus point in 0..1
     * view units. The position shift keeps that point still.
     */
    public void zoom(float paramFloat1,float paramFloat2,float paramFloat3)
    {
        float f1=this.ratioModel.getRatio();
        float f2=this.state.getZoomedX(f1);
        float f3=this.state.getZoomedY(f1);
        this.state.setScale(this.state.getScale() * paramFloat1);
        clampScale();
        float f4=this.state.getZoomedX(f1);
        float f5=this.state.getZoomedY(f1);
        // For example, zooming from 1 to 2 at focus x 1.0 moves x by (1 - 0.5) * 0.5 = 0.25.
        this.state.setX(this.state.getX() + (1.0F / f2-1.0F / f4) * (paramFloat2-0.5F));
        this.state.setY(this.state.getY() + (1.0F / f3-1.0F / f5) * (paramFloat3-0.5F));
        clampPosition();
        this.state.notifyObservers();
    }

    /**
     * Runs when the ratio model notifies. It only clamps and leaves notifying the state's
     * observers to the caller.
     */
    @Override
    public void update(Observable observable,Object data)
    {
        clampScale();
        clampPosition();
    }
}
