/*
 * Lists the three outcomes a service reports, each with a lower-case type string used in results
 * and a Chinese display name.
 */
package kd.fi.fcc.common.enums;

/**
 * 服务执行状态：错误、警告、通过
 */
public enum FccExecuteStatusEnum {
    ERROR("error", "错误"), WARN("warn", "警告"), PASS("pass", "通过");

    private final String type;

    private final String name;

    FccExecuteStatusEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * 按类型取状态，无此类型时为null
     */
    public static FccExecuteStatusEnum getCallType(String type) {
        // Matches the type exactly and case-sensitively: "warn" gives WARN, while "WARN" or null
        // gives null.
        for (FccExecuteStatusEnum value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
