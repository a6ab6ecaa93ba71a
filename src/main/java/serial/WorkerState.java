/*
 * States of SerialExecutor's worker; execute starts no new worker while RUNNING.
 */
package serial;

public enum WorkerState {
    IDLE, RUNNING
}
