/*
 * Holds a service's outcome, a status set from FccExecuteStatusEnum type strings such as "warn" in
 * the tests, and free message text.
 */
package kd.fi.fcc.business.dto;

/**
 * 服务执行结果
 */
public class FccServiceResult {

    private String status;

    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
