/*
 * Unchecked exception that carries a numeric code with its message; ApiObserver reads both.
 */
package net.pellara.pm.network;

public class ApiException extends RuntimeException {
    private int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
