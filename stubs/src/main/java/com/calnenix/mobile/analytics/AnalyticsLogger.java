// Stand-in for the analytics SDK's logger interface (implemented by the in-tree log.CalnenixLogger).
package com.calnenix.mobile.analytics;

public interface AnalyticsLogger {
	void info(String message);
	void info(String message, Throwable throwable);
	void debug(String message);
	void debug(String message, Throwable throwable);
	void error(String message);
	void error(String message, Throwable throwable);
	void warn(String message);
	void warn(String message, Throwable throwable);
	void alwaysLog(String message);
	void alwaysLog(String message, Throwable throwable);
}
