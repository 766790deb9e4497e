package com.daldetro.ebz.ui.loginandregister;

/**
 * Interface for tracking window position changes in the activity.
 */
public interface PositionChangeListener {
    void onPositionChanged(int visibility, int top, int left, int right);
}
