/*
 * Logger that discards every call: each method, including errorOrThrowInDebug, has an empty body,
 * so it neither writes, throws nor keeps any state.
 */
package com.norvovia.sirtlib;

import com.norvovia.sirt.log.Logger;

/**
 * Final and package-private, so only code in this package can create one.
 */
final class NullLogger implements Logger{

	@Override
	public final void e(String tag, String message) {

	}

	@Override
	public final void i(String tag, String message) {

	}

	@Override
	public final void d(String tag, String msg) {

	}

	@Override
	public final void v(String tag, String msg) {

	}

	@Override
	public final void errorOrThrowInDebug(String tag, RuntimeException e) {

	}

	@Override
	public final void e(String tag, String message, Throwable throwable) {

	}

	@Override
	public final void d(String tag, String msg, Throwable throwable) {

	}

	@Override
	public final void v(String tag, String msg, Throwable throwable) {

	}

	@Override
	public final void logIntoFile(String tag, String message) {

	}

}
