/*
 * Outcome of one check item run; FAIL and ERROR block approval only for suggest type 2.
 */
package kd.fi.fcc.mservice.dto.ext;

/**
 * 检查项执行状态：失败、通过、错误、警告
 */
public enum ExecuteStatus {
    FAIL, PASS, ERROR, WARN
}
