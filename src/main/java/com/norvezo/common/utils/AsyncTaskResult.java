/*
 * Holds the outcome of an asynchronous operation: a result, an exception, or an in-progress state
 * that a worker later settles through setResult or setException. A waiting thread calls
 * waitTillCompletion, which creates a one-count latch only while the operation is still in
 * progress. The setters count that latch down, and both sides touch it under the object's lock, so
 * a setter either runs before the check (no wait) or after the latch exists (it wakes the waiter).
 */
package com.norvezo.common.utils;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncTaskResult<T> {
    private static final Logger log = LoggerFactory.getLogger(AsyncTaskResult.class);

    /**
     * Created lazily by the first waiter; while it is null the setters skip the countdown.
     */
    private CountDownLatch countDownLatch;
    private Exception exception;

    private T result;
    /**
     * Only newInProgress sets this; the public constructors leave it false, so waitTillCompletion
     * returns at once for them.
     */
    private boolean inProgress;

    public AsyncTaskResult(T result) {
        this.result = result;
    }

    public AsyncTaskResult(Exception exception) {
        this.exception = exception;
    }

    public AsyncTaskResult() {
    }

    public static <T> AsyncTaskResult<T> newInProgress() {
        AsyncTaskResult<T> tAsyncTaskResult = new AsyncTaskResult<>();
        tAsyncTaskResult.inProgress = true;
        return tAsyncTaskResult;
    }

    public Throwable getException() {
        return this.exception;
    }

    public T getResult() {
        return this.result;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * True whenever no exception is set, including while still in progress.
     */
    public boolean isSuccessful() {
        return this.exception == null;
    }

    public synchronized void setException(Exception exception) {
        inProgress = false;
        this.exception = exception;

        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public synchronized void setResult(T result) {
        inProgress = false;
        this.result = result;

        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Make the current thread wait until the asynchronous operation has completed.
     *
     * @throws Exception This will throw the exception that occurred during the execution, if any.
     */
    public void waitTillCompletion() throws Exception {
        CountDownLatch latch = null;
        synchronized (this) {
            if (inProgress) {
                if (countDownLatch == null) {
                    countDownLatch = new CountDownLatch(1);
                }

                latch = countDownLatch;
            }
        }

        // Wait outside the lock so that setResult/setException can release the latch
        if (latch != null) {
            latch.await();
        }

        // setResult does not clear an earlier exception, so one set before is still thrown here.
        synchronized (this) {
            if (exception != null) {
                throw exception;
            }
        }
    }
}
