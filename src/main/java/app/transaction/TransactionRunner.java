/*
 * Runs a Task as a critical section, returning a caller-typed result.
 */
package app.transaction;

public interface TransactionRunner {
    <T> T runCriticalSection(Task task);
}
