// Stand-in for the analytics SDK's log levels (used by the in-tree CalnenixLogger and LogMessage).
package com.calnenix.mobile.analytics.log;

public enum LogLevel {
	ALWAYS_LOG, WARNING, ERROR, INFORMATION, DEBUG_INFO
}
