/*
 * Result whose payload is a String, with the code chosen by the caller.
 */
package net.pellara.pm.event;

public class StringResult extends Result<String> {
    public StringResult(int code, String data) {
        super(code, data);
    }
}
