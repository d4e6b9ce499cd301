/*
 * Drives FccCallBackServiceImpl against a task record saved as "running" and checks what it writes
 * back: the task's status and end time, and a single fcc_tasklog entry that copies the nonce,
 * service id and message.
 */
package kd.fi.fcc.mservice.impl;

import static kd.fi.fcc.example.FccCloseExample.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcc.business.dto.FccServiceCallBackParam;
import kd.fi.fcc.business.dto.FccServiceContext;
import kd.fi.fcc.business.dto.FccServiceResult;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;
import kd.fi.fcc.common.enums.TaskStatusEnum;

import org.junit.jupiter.api.Test;

class FccCallBackServiceImplTest {

    private final FccCallBackServiceImpl service = new FccCallBackServiceImpl();

    /**
     * Only the task id and status vary; service 7, nonce "n-1" and message "checked" are fixed, so
     * the log assertions can compare against them.
     */
    private String callBack(long taskId, FccExecuteStatusEnum status) {
        FccServiceResult result = new FccServiceResult();
        result.setStatus(status.getType());
        result.setMessage("checked");
        FccServiceContext context = new FccServiceContext();
        context.setPlanExecuteTaskId(taskId);
        context.setServicesId(7L);
        context.setNonce("n-1");
        FccServiceCallBackParam param = new FccServiceCallBackParam();
        param.setFccServiceResult(result);
        param.setFccServiceContext(context);
        return service.executeServiceCallBack(param);
    }

    @Test
    void executeServiceCallBackWritesTaskStatusAndLog() {
        DynamicObject task = save("fcc_taskflowdetail", "status", "running");
        long taskId = task.getLong("id");

        // A warn result still makes the call answer the PASS display name, yet it sets the task to
        // failed and fills its end time.
        assertEquals(FccExecuteStatusEnum.PASS.getName(), callBack(taskId, FccExecuteStatusEnum.WARN));
        assertEquals(TaskStatusEnum.FAILED.getType(), task.get("status"));
        assertNotNull(task.get("endtime"));
        // The entry is found by its taskflowdetail id, and exactly one is expected after one call.
        DynamicObject[] logs = BusinessDataServiceHelper.load("fcc_tasklog", "id",
                new QFilter[]{new QFilter("taskflowdetail", "=", taskId)});
        assertEquals(1, logs.length);
        assertEquals("n-1", logs[0].get("nonce"));
        assertEquals(7L, logs[0].get("service"));
        assertEquals("checked", logs[0].get("message"));

        // A later pass result on the same task turns its status to done.
        callBack(taskId, FccExecuteStatusEnum.PASS);
        assertEquals(TaskStatusEnum.DONE.getType(), task.get("status"));
        // A task id with no record makes the call throw KDBizException whose message is exactly
        // "服务回写错误。".
        KDBizException e = assertThrows(KDBizException.class, () -> callBack(-1L, FccExecuteStatusEnum.PASS));
        assertEquals("服务回写错误。", e.getMessage());
    }
}
