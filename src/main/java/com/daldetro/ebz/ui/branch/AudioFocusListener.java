/*
 * FengongsiApplicationActivity passes this listener to requestAudioFocus and abandonAudioFocus; it
 * only logs each focus change and never touches the activity it holds.
 */
package com.daldetro.ebz.ui.branch;

import android.media.AudioManager;
import android.util.Log;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener{

	final FengongsiApplicationActivity activity;
	
	AudioFocusListener(FengongsiApplicationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAudioFocusChange(int focusChange) {
		Log.d("audioManager", "onAudioFocusChange: " + focusChange);
		
	}

}
