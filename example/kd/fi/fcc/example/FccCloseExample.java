/*
 * Does the host's part on the kd.bos stand-ins in stubs/: saves the records a host would hold, then
 * calls the check item, callback and reconciliation services as the host does and prints what they
 * answer.
 */
package kd.fi.fcc.example;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.fcc.business.dto.FccServiceCallBackParam;
import kd.fi.fcc.business.dto.FccServiceContext;
import kd.fi.fcc.business.dto.FccServiceResult;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;
import kd.fi.fcc.mservice.impl.FccCallBackServiceImpl;
import kd.fi.fcc.mservice.impl.FccCheckItemServiceImpl;
import kd.fi.fcc.mservice.impl.FccReconciliationServiceImpl;

public class FccCloseExample {

    /** Saves one record with the given field names and values; the tests save theirs here too. */
    public static DynamicObject save(String entity, Object... fields) {
        DynamicObject record = BusinessDataServiceHelper.newDynamicObject(entity);
        // Fields come as name/value pairs, so fields[0] names the first field and fields[1] is its
        // value; an odd count makes fields[i + 1] run past the array and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            record.set((String) fields[i], fields[i + 1]);
        }
        SaveServiceHelper.save(new DynamicObject[]{record});
        // Callers read "id" off the returned record at once, so it must hold the id the save gave
        // it.
        return record;
    }

    public static void main(String[] args) {
        // The org number "ORG-01", app number "gl", period type 1 and year 2026, period 11 are the
        // values bizData names below, so the check can resolve them to these records.
        long orgId = save("bos_org", "number", "ORG-01").getLong("id");
        String appId = save("bos_app", "number", "gl").getString("id");
        long periodId = save("bd_period", "periodtype", 1, "periodyear", 2026, "periodnumber", 11).getLong("id");
        // The check item is bound to gl_voucher with suggest type 1, which the check service test
        // shows turns a failed check into warn.
        save("fcm_checkitem", "number", "CI-VOUCHER", "suggesttype", 1, "onlineviewid", "gl_voucher_list", "checkentity", "gl_voucher");
        // One voucher is already at "C" and one at "A"; only the "A" bill counts, so the first
        // check sees one.
        save("gl_voucher", "org", orgId, "period", periodId, "billstatus", "C");
        DynamicObject bill = save("gl_voucher", "org", orgId, "period", periodId, "billstatus", "A");
        // The callback below overwrites this status.
        long taskId = save("fcc_taskflowdetail", "status", "running").getLong("id");

        FccCheckItemServiceImpl checkService = new FccCheckItemServiceImpl();
        JSONObject bizData = new JSONObject();
        bizData.put("appId", "gl");
        bizData.put("bizOrg", "ORG-01");
        bizData.put("periodTypeId", 1);
        bizData.put("periodName", "2026-11");
        // Map.of gives an immutable map and rejects null keys or values; both checks reuse it.
        Map<String, Object> checkParam = Map.of("bizData", bizData, "checkItem", "CI-VOUCHER");
        // With one "A" voucher, the service test shows this answers status warn and the message "1
        // 张单据未审核。".
        System.out.println("executeCheck: " + checkService.executeCheck(checkParam));
        bill.set("billstatus", "C");
        // Saved again so the second check finds no voucher left at "A".
        SaveServiceHelper.save(new DynamicObject[]{bill});
        System.out.println("executeCheck, bill audited: " + checkService.executeCheck(checkParam));

        FccServiceResult result = new FccServiceResult();
        // The same result a warn check gives, built by hand as the host sends it back.
        result.setStatus(FccExecuteStatusEnum.WARN.getType());
        result.setMessage("1 张单据未审核。");
        FccServiceContext context = new FccServiceContext();
        context.setPlanExecuteTaskId(taskId);
        // Service id 1 and nonce "example" end up on the log entry, as the callback test shows for
        // its own values.
        context.setServicesId(1L);
        context.setNonce("example");
        FccServiceCallBackParam callBackParam = new FccServiceCallBackParam();
        callBackParam.setFccServiceResult(result);
        callBackParam.setFccServiceContext(context);
        // The callback test shows a warn result answers the PASS name, sets the task to failed
        // with an end time, and adds one log entry.
        System.out.println("executeServiceCallBack: " + new FccCallBackServiceImpl().executeServiceCallBack(callBackParam));
        System.out.println("task: " + BusinessDataServiceHelper.loadSingle(taskId, "fcc_taskflowdetail"));
        System.out.println("log: " + BusinessDataServiceHelper.loadSingleFromCache("fcc_tasklog", "id",
                new QFilter[]{new QFilter("taskflowdetail", "=", taskId)}));

        // Per the reconciliation test, this returns null and appends one call with appNumber "fa"
        // and init true, even for an empty map.
        new FccReconciliationServiceImpl().execute(Map.of());
        System.out.println("frm received: " + DispatchServiceHelper.CALLS);

        // appId is the bos_app record's id string from above, while "gl" is passed as the service
        // app and no sub app code is given.
        System.out.println("checkItemExecute: "
                + checkService.checkItemExecute(appId, "gl", null, "CI-VOUCHER", orgId, periodId));
    }
}
