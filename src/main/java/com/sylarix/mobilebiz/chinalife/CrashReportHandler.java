package com.sylarix.mobilebiz.chinalife;

/**
 *异常报告处理器 
 */
class CrashReportHandler implements Thread.UncaughtExceptionHandler {

	final CustomApplication application;

	CrashReportHandler(CustomApplication customapplication) {
		application = customapplication;
	}

	private String buildErrorText(Throwable throwable) {
		StringBuffer stringbuffer = new StringBuffer();
		stringbuffer.append("Error:").append(throwable.getMessage()).append("\n");
		StackTraceElement astacktraceelement[] = throwable.getStackTrace();
		for (int i = 0; i < astacktraceelement.length; i++) {
			StackTraceElement stacktraceelement = astacktraceelement[i];
			stringbuffer.append("at ").append(stacktraceelement.toString())
					.append("\n");
		}
		return stringbuffer.toString();
	}

	private void appendCauses(Throwable throwable, StringBuffer stringbuffer) {
		if (throwable != null) {
			stringbuffer.append(buildErrorText(throwable));
			appendCauses(throwable.getCause(), stringbuffer);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		StringBuffer stringbuffer = new StringBuffer(buildErrorText(throwable));
		// The causes are appended after the top trace; the report is written to the error stream
		// before the process ends.
		appendCauses(throwable.getCause(), stringbuffer);
		System.err.println(stringbuffer.toString());
		// Ends the process with a failure status.
		System.exit(1);
	}
}
