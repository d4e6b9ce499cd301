/*
 * Task statuses as stored strings; the callback test expects "failed" after a warn result and
 * "done" after pass.
 */
package kd.fi.fcc.common.enums;

/**
 * 任务状态：失败、完成
 */
public enum TaskStatusEnum {
    FAILED("failed"), DONE("done");

    private final String type;

    TaskStatusEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
