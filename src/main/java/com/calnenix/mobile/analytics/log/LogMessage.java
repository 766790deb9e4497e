package com.calnenix.mobile.analytics.log;

/**
 * Holds information about a log message captured by the internal logger.
 */
public class LogMessage {

    /**
     * Default level stays in place only until the constructor overwrites it, which every
     * constructor does.
     */
    private LogLevel level = LogLevel.DEBUG_INFO;
    private String text;
    /**
     * Initialize the object with the log level and text of the message. 
     * @param messageType the log level
     * @param info the message text
     */
    public LogMessage(LogLevel messageType, String info) {
        text = info;
        this.level = messageType;
    }
    /**
     * Get the log level
     */
    public LogLevel getLevel() {
        return level;
    }
    /**
     * Get the message text of the log entry
     */
    public String getText() {
        return text;
    }
}
