/*
 * Records the result that an external check service reports back for a closing task. It reads the
 * reported status and message from the result and the task ids and nonce from the context. It maps
 * the status to a task-flow state and writes that state, then adds a log entry. When no exception
 * is thrown it always answers with the PASS name.
 */
package kd.fi.fcc.mservice.impl;

import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.fcc.business.dto.FccServiceCallBackParam;
import kd.fi.fcc.business.dto.FccServiceContext;
import kd.fi.fcc.business.dto.FccServiceResult;
import kd.fi.fcc.business.helper.CheckOutTaskHelper;
import kd.fi.fcc.business.helper.FccExecuteTaskLogHelper;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;
import kd.fi.fcc.common.enums.TaskStatusEnum;
import kd.fi.fcc.mservice.api.FccCallBackService;

public class FccCallBackServiceImpl implements FccCallBackService {

    private static final Log LOG = LogFactory.getLog(FccCallBackServiceImpl.class);

    @Override
    public String executeServiceCallBack(FccServiceCallBackParam fccServiceCallBackParam) {
        FccServiceResult fccServiceResult = fccServiceCallBackParam.getFccServiceResult();
        FccServiceContext fccServiceContext = fccServiceCallBackParam.getFccServiceContext();
        //当前时间
        Date resDate = new Date();
        //状态
        String serviceStatus = fccServiceResult.getStatus();
        // If this lookup returns null, the switch below throws NullPointerException, which the
        // KDBizException catch does not intercept.
        FccExecuteStatusEnum fccExecuteStatusEnum = FccExecuteStatusEnum.getCallType(serviceStatus);
        //任务明细id
        Long checkflowdetail = fccServiceContext.getPlanExecuteTaskId();
        //任务记录Id
        Long serviceId = fccServiceContext.getServicesId();
        //随机数
        String nonce = fccServiceContext.getNonce();
        //消息提示
        String serviceMessage = fccServiceResult.getMessage();
        try {
            // ERROR and WARN both mark the task flow FAILED, and PASS marks it DONE. Any other
            // constant writes neither the status nor the log. In every case the flow status is
            // written before the log entry, and the status type is passed twice to the log.
            switch (fccExecuteStatusEnum) {
                // 校验不通过
                case ERROR:
                    CheckOutTaskHelper.writeTaskFlowStatus(checkflowdetail, TaskStatusEnum.FAILED.getType(),
                            null, resDate);
                    FccExecuteTaskLogHelper.writeTaskLogEntry(checkflowdetail, serviceId, nonce,
                            fccExecuteStatusEnum.getType(), fccExecuteStatusEnum.getType(), null, resDate,
                            serviceMessage);
                    break;
                // 校验警告
                case WARN:
                    CheckOutTaskHelper.writeTaskFlowStatus(checkflowdetail, TaskStatusEnum.FAILED.getType(), null, resDate);
                    FccExecuteTaskLogHelper.writeTaskLogEntry(checkflowdetail, serviceId, nonce,
                            fccExecuteStatusEnum.getType(), fccExecuteStatusEnum.getType(), null, resDate, serviceMessage);
                    break;
                // 校验通过
                case PASS:
                    CheckOutTaskHelper.writeTaskFlowStatus(checkflowdetail, TaskStatusEnum.DONE.getType(),
                            null, resDate);
                    FccExecuteTaskLogHelper.writeTaskLogEntry(checkflowdetail, serviceId, nonce,
                            fccExecuteStatusEnum.getType(), fccExecuteStatusEnum.getType(), null, resDate, serviceMessage);
                    break;
                default:
                    break;
            }
        } catch (KDBizException e) {
            throw new KDBizException(ResManager.loadKDString("服务回写错误。",
                    "FccCallBackServiceImpl_0", "fi-fcc-mservice"));
        }
        // Returned whenever no exception escapes, even after an ERROR or WARN status was written.
        return FccExecuteStatusEnum.PASS.getName();
    }
}
