/*
 * A checked exception carrying a message and, optionally, the exception that caused it.
 */
package com.calnenix.mobile.analytics.exception;

public class AnalyticsException extends Exception {
    private static final long serialVersionUID = 8747644258348111893L;

    public AnalyticsException(String s) {
        super(s);
    }

    public AnalyticsException(String s, Exception cause) {
        super(s, cause);
    }
}
