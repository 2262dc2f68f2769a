/*
 * Base event holding an integer code and an optional typed payload, both fixed at construction;
 * the one-argument constructor leaves the payload null. Most subclasses set a constant code and
 * carry their own public fields.
 */
package net.pellara.pm.event;

public class Result<T> {
    public static int TYPE_FIRST = 6;
    public static int TYPE_SECOND = 7;
    public static int TYPE_THIRD = 8;

    public static int MAX_CONTENT_LENGTH = 40000;

    private int code = -1;
    private T data;

    public Result(int code) {
        this(code, null);
    }

    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
