/*
 * Maps numeric result codes to constants, each paired with a text that
 * BaseNewEntity.getMsgFromCode returns as a message. OK is 200 and the rest use small values, with
 * UNAUTHENTICATED at 16 listed out of numeric order; lookup goes by value, so the declaration
 * order does not matter.
 */
package net.pellara.pm.network;

public enum ApiCode {
    UNDEFINED("", 0),
    OK("", 200),
    CANCELLED("", 1),
    UNKNOWN("", 2),

    INVALID_ARGUMENT("", 3),

    DEADLINE_EXCEEDED("", 4),

    NOT_FOUND("请求资源不存在", 5),

    ALREADY_EXISTS("请求创建的实体已存在", 6),
    PERMISSION_DENIED("无权执行操作", 7),

    UNAUTHENTICATED("请求无有效身份验证凭据", 16),

    RESOURCE_EXHAUSTED("", 8),

    FAILED_PRECONDITION("操作被拒绝，因系统不具备操作条件", 9),

    ABORTED("", 10),

    OUT_OF_RANGE("操作超过有效范围", 11),

    UNIMPLEMENTED("操作未实现或者不支持、不可用", 12),

    INTERNAL("", 13),

    UNAVAILABLE("", 14),

    DATA_LOSS("", 15);
    private String name;
    private int value;

    ApiCode(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Scans every constant in turn. Null or an unmatched value such as 404 gives UNDEFINED, and 16
     * gives UNAUTHENTICATED.
     */
    public static ApiCode fromValue(Integer errCode) {
        if (errCode == null) {
            return UNDEFINED;
        }
        for (ApiCode e : values()) {
            if (errCode == e.getValue()) {
                return e;
            }
        }
        return UNDEFINED;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ApiCode{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }
}
