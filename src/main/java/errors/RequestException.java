/*
 * Checked exception that keeps a message and its underlying cause.
 */
package errors;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
