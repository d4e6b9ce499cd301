package kd.fi.fcc.mservice.dto.ext;

/**
 * 检查项执行状态：失败、通过、错误、警告
 */
public enum ExecuteStatus {
    FAIL(0), PASS(1), ERROR(2), WARN(3);

    private final int code;

    ExecuteStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
