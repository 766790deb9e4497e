package com.calnenix.mobile.analytics.log;

/**
 * Represents a tag that is used for logging with all log messages.  This can
 * be used to quickly identify related groups of log messages.
 */
public class LogTag {
    /**
     * Used when the no-argument constructor is chosen.
     */
    private String tag = "calnenix";
    /**
     * Initialize the Log Tag with the default calnenix tag.
     */
    public LogTag() {
    }
    /**
     * Initialize the tag with the specified value.
     */
    public LogTag(String initialTag) {
        tag = initialTag;
    }
    /**
     * Get the currently assigned tag.
     */
    public String getTag() {
        return tag;
    }
    /**
     * Set the tag for this object.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LogTag other = (LogTag)obj;

        if (tag == null) {
            if (other.tag != null) {
                return false;
            }
        }
        else if (!tag.equals(other.tag)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime*result + ((tag == null) ? 0 : tag.hashCode());

        return result;
    }
}
