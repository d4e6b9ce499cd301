/*
 * Pairs the result a service reports with the context naming the task it ran for, so the callback
 * service takes both in one argument.
 */
package kd.fi.fcc.business.dto;

/**
 * 服务回写参数
 */
public class FccServiceCallBackParam {

    private FccServiceResult fccServiceResult;

    private FccServiceContext fccServiceContext;

    public FccServiceResult getFccServiceResult() {
        return fccServiceResult;
    }

    public void setFccServiceResult(FccServiceResult fccServiceResult) {
        this.fccServiceResult = fccServiceResult;
    }

    public FccServiceContext getFccServiceContext() {
        return fccServiceContext;
    }

    public void setFccServiceContext(FccServiceContext fccServiceContext) {
        this.fccServiceContext = fccServiceContext;
    }
}
