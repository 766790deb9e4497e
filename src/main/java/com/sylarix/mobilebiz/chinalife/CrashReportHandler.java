package com.sylarix.mobilebiz.chinalife;

/**
 *异常报告处理器 
 */
class CrashReportHandler implements Thread.UncaughtExceptionHandler {

	final CustomApplication application;

	CrashReportHandler(CustomApplication customApplication) {
		application = customApplication;
	}

	private String buildErrorText(Throwable throwable) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("Error:").append(throwable.getMessage()).append("\n");
		StackTraceElement stackTrace[] = throwable.getStackTrace();
		for (int i = 0; i < stackTrace.length; i++) {
			StackTraceElement element = stackTrace[i];
			stringBuffer.append("at ").append(element.toString())
					.append("\n");
		}
		return stringBuffer.toString();
	}

	private void appendCauses(Throwable throwable, StringBuffer stringBuffer) {
		if (throwable != null) {
			stringBuffer.append(buildErrorText(throwable));
			appendCauses(throwable.getCause(), stringBuffer);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		StringBuffer stringBuffer = new StringBuffer(buildErrorText(throwable));
		// The causes are appended after the top trace; the report is written to the error stream
		// before the process ends.
		appendCauses(throwable.getCause(), stringBuffer);
		System.err.println(stringBuffer.toString());
		// Ends the process with a failure status.
		System.exit(1);
	}
}
