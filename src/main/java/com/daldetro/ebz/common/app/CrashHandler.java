/*
 * Handles uncaught exceptions by logging the throwable's message and stack frames under the tag
 * CrashHandler, followed by the same for each cause in turn, and then ends the process with exit
 * status 1.
 */
package com.daldetro.ebz.common.app;

class CrashHandler implements Thread.UncaughtExceptionHandler {
    final android.content.Context application;

    CrashHandler(final android.content.Context application) {
        super();
        this.application = application;
    }

    private String formatStackTrace(final Throwable throwable) {
        final StringBuffer sb = new StringBuffer();
        // A throwable with a null message is logged as "Error:null".
        sb.append("Error").append(":").append(throwable.getMessage())
                .append("\n");
        final StackTraceElement[] elements = throwable.getStackTrace();
        for (int i = 0; i < elements.length; ++i) {
            final StackTraceElement element = elements[i];
            sb.append("at").append(" ").append(element.toString()).append("\n");
        }
        return sb.toString();
    }

    /**
     * Recurses through getCause until it reaches null and appends one block per throwable, so a
     * chain A caused by B caused by C yields blocks in the order A, B, C.
     */
    private void appendStackTrace(final Throwable t, final StringBuffer sb) {
        if (t != null) {
            sb.append(this.formatStackTrace(t));
            final Throwable cause = t.getCause();
            this.appendStackTrace(cause, sb);
        }
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        final String stackTrace = this.formatStackTrace(throwable);
        final StringBuffer sb = new StringBuffer(stackTrace);
        this.appendStackTrace(throwable.getCause(), sb);
        android.util.Log.e("CrashHandler", sb.toString());
        System.exit(1);
    }
}
