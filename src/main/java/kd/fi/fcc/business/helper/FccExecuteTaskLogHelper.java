/*
 * Appends one fcc_tasklog record per call, tied to a task flow detail by id, storing the service
 * id, nonce, both statuses, times and message as given.
 */
package kd.fi.fcc.business.helper;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * 任务执行日志 帮助类
 */
public class FccExecuteTaskLogHelper {

    /**
     * 新增一条任务执行日志
     */
    public static void writeTaskLogEntry(Long taskFlowDetailId, Long serviceId, String nonce, String executeStatus,
                                         String resultStatus, Date startTime, Date endTime, String message) {
        // A new record each time, so repeated calls for one task add entries; the callback test
        // finds one entry after one call.
        DynamicObject entry = BusinessDataServiceHelper.newDynamicObject("fcc_tasklog");
        entry.set("taskflowdetail", taskFlowDetailId);
        entry.set("service", serviceId);
        entry.set("nonce", nonce);
        entry.set("executestatus", executeStatus);
        entry.set("resultstatus", resultStatus);
        // Unlike CheckOutTaskHelper, a null time is written as null here.
        entry.set("starttime", startTime);
        entry.set("endtime", endTime);
        entry.set("message", message);
        SaveServiceHelper.save(new DynamicObject[]{entry});
    }
}
