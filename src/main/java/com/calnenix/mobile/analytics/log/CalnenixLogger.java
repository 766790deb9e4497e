/*
 * Routes log messages to registered observers or to the Android log, and only while
 * AnalyticsConfig reports logging as enabled. Each public info, debug, error, warn and alwaysLog
 * method passes the stored tag text and a fixed LogLevel to one private dispatcher. If there is at
 * least one observer, a LogMessage is built and broadcast, and nothing reaches the Android log. If
 * there are none, the level picks the Log method.
 */
package com.calnenix.mobile.analytics.log;

import android.util.Log;

import com.calnenix.mobile.analytics.AnalyticsConfig;
import com.calnenix.mobile.analytics.AnalyticsLogger;

import java.util.Observable;

/**
 * CalnenixLogger passes log messages to its observers, or to the Android log
 * when it has none.
 */
public class CalnenixLogger extends Observable implements AnalyticsLogger {

	/**
	 * The tag text is read through getTag on every call, so a later setTag on this LogTag changes
	 * the tag of all following messages.
	 */
	private final LogTag tag;

	/**
	 * Create the logger specifying the tag to be used.
	 * @param tag
	 */
	public CalnenixLogger(LogTag tag){
		this.tag = tag;
	}

	/**
	 * Create the logger with a new LogTag holding the given text.
	 * @param tag The tag to be used to identify the calling class.
	 */
	protected CalnenixLogger(String tag){
		this.tag = new LogTag(tag);
	}

	private void logMessage(String tag, String message,Throwable throwable, LogLevel logLevel){
		if(AnalyticsConfig.isLoggingEnabled()){
			if(countObservers() > 0){
				// Observable only notifies observers after setChanged, so without this call
				// notifyObservers would do nothing.
				setChanged();
				if (throwable != null){
					// Observers get no stack trace: the throwable's message is appended straight
					// onto the text with no separator, so "Failed" and "timeout" become
					// "Failedtimeout".
					notifyObservers(new LogMessage(logLevel, message + throwable.getMessage()));
				}
				else{
					notifyObservers(new LogMessage(logLevel,message));
				}
			}else{
				switch (logLevel) {
				// ALWAYS_LOG is written at verbose level through Log.v.
				case ALWAYS_LOG:
					if (throwable != null){
						Log.v(tag, message,throwable);
					}
					else{
						Log.v(tag, message);
					}
					break;
				case WARNING:
					if (throwable != null){
						Log.w(tag, message,throwable);
					}else{
						Log.w(tag, message);
					}
					break;
				case ERROR:
					if (throwable != null){
						Log.e(tag, message,throwable);
					}else{
						Log.e(tag, message);
					}
					break;
				case INFORMATION:
					if (throwable != null){
						Log.i(tag, message,throwable);
					}else{
						Log.i(tag, message);
					}
					break;
				case DEBUG_INFO:
					if (throwable != null){
						Log.d(tag, message,throwable);
					}else{
						Log.d(tag, message);
					}
					break;
				// Any other level is logged at debug level and drops the throwable.
				default:
					Log.d(tag, message);
					break;
				}
			}
        }
    }

	@Override
	public void info(String message){
		logMessage(tag.getTag(),message,null,LogLevel.INFORMATION);
	}
	@Override
	public void info(String message, Throwable throwable){
		logMessage(tag.getTag(),message,throwable,LogLevel.INFORMATION);
	}
	@Override
	public void debug(String message){
		logMessage(tag.getTag(),message,null,LogLevel.DEBUG_INFO);
	}
	@Override
	public void debug(String message, Throwable throwable){
		logMessage(tag.getTag(),message,throwable,LogLevel.DEBUG_INFO);
	}
	@Override
	public void error(String message){
		logMessage(tag.getTag(),message,null,LogLevel.ERROR);
	}
	@Override
	public void error(String message, Throwable throwable){
		logMessage(tag.getTag(),message,throwable,LogLevel.ERROR);
	}
	@Override
	public void warn(String message){
		logMessage(tag.getTag(),message,null,LogLevel.WARNING);
	}
	@Override
	public void warn(String message, Throwable throwable){
		logMessage(tag.getTag(),message,throwable,LogLevel.WARNING);
	}
	@Override
	public void alwaysLog(String message) {
		logMessage(tag.getTag(),message,null,LogLevel.ALWAYS_LOG);
	}
	@Override
	public void alwaysLog(String message, Throwable throwable) {
		logMessage(tag.getTag(),message,throwable,LogLevel.ALWAYS_LOG);
	}

}
