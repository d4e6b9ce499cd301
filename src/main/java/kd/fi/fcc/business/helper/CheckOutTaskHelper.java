/*
 * Writes a new status, and optionally start and end times, onto one fcc_taskflowdetail record and
 * saves it.
 */
package kd.fi.fcc.business.helper;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * 结账任务 帮助类
 */
public class CheckOutTaskHelper {

    /**
     * 回写任务明细状态，时间为null时不改
     */
    public static void writeTaskFlowStatus(Long taskFlowDetailId, String status, Date startTime, Date endTime) {
        // An id with no record throws KDBizException with the id in its text, so nothing is saved.
        DynamicObject detail = BusinessDataServiceHelper.loadSingle(taskFlowDetailId, "fcc_taskflowdetail");
        if (null == detail) {
            throw new KDBizException(ResManager.loadKDString("任务明细“%s”未找到。",
                    "CheckOutTaskHelper_0", "fi-fcc-mservice", taskFlowDetailId));
        }
        // The status is stored exactly as given, with no check against TaskStatusEnum.
        detail.set("status", status);
        // A null time keeps the stored value, so a caller can set only the end time and keep the
        // start time already written.
        if (null != startTime) {
            detail.set("starttime", startTime);
        }
        if (null != endTime) {
            detail.set("endtime", endTime);
        }
        SaveServiceHelper.save(new DynamicObject[]{detail});
    }
}
