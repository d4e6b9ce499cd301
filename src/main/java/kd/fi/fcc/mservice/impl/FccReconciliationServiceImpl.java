/*
 * Starts a reconciliation in the frm service by sending a JSON-serialized ReconciliationParam. The
 * period, app number, book and organization are fixed literals, and the init flag is set.
 */
package kd.fi.fcc.mservice.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.fi.fcc.business.dto.ReconciliationParam;
import kd.fi.fcc.mservice.api.FccReconciliationService;

public class FccReconciliationServiceImpl implements FccReconciliationService {

    @Override
    public Map<String, Object> execute(Map<String, Object> fccServiceParam) {
        // fccServiceParam is never read, so every call sends the same parameters.
        ReconciliationParam param = new ReconciliationParam();
        param.setPeriodId(12019100L);
        param.setAppNumber("fa");
        param.setBizBookId(741880967232429056L);
        param.setOrgId(741875901092011008L);
        // 传递初始化标识
        param.setInit(true);
        DispatchServiceHelper.invokeBizService("fi", "frm",
                "ReconciliationService", "execute", new Object[]{JSONObject.toJSONString(param)});
        // Always returns null, whatever the dispatched call produced.
        return null;
    }
}
