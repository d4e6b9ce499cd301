/*
 * Names the run a service result belongs to: the task flow detail whose status the callback
 * writes, plus the service id and nonce that the callback test finds copied onto the log entry.
 */
package kd.fi.fcc.business.dto;

/**
 * 服务上下文：任务明细Id、任务记录Id、随机数
 */
public class FccServiceContext {

    private Long planExecuteTaskId;

    private Long servicesId;

    private String nonce;

    public Long getPlanExecuteTaskId() {
        return planExecuteTaskId;
    }

    public void setPlanExecuteTaskId(Long planExecuteTaskId) {
        this.planExecuteTaskId = planExecuteTaskId;
    }

    public Long getServicesId() {
        return servicesId;
    }

    public void setServicesId(Long servicesId) {
        this.servicesId = servicesId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
