/*
 * Stand-in for a business app's service factory and its check runner: a check item passes when
 * its check entity holds no saved, not yet audited bill (billstatus "A") for the org and period.
 */
package kd.bos.ext.fi.servicehelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.JSONUtils;

public class ServiceFactory {

    private static final Map<String, Object> SERVICES = Map.of("CheckItemExecuteCallBackService", new CheckItemExecuteCallBackService());

    public static Object getService(String serviceName) {
        return SERVICES.get(serviceName);
    }

    public static class CheckItemExecuteCallBackService {

        /** Runs the items of the JSON param and answers the results as JSON. */
        public String executeCheckItems(String paramJson) throws IOException {
            Map<?, ?> param = JSONUtils.cast(paramJson, Map.class);
            List<Map<String, Object>> results = new ArrayList<>();
            QFilter[] filters = {new QFilter("org", "=", param.get("orgId")),
                    new QFilter("period", "=", param.get("periodId")), new QFilter("billstatus", "=", "A")};
            for (Object id : (List<?>) param.get("checkItemIds")) {
                DynamicObject item = BusinessDataServiceHelper.loadSingle(id, "fcm_checkitem");
                int count = BusinessDataServiceHelper.load(item.getString("checkentity"), "id", filters).length;
                Map<String, Object> checkItem = new HashMap<>();
                checkItem.put("suggestType", item.get("suggesttype"));
                checkItem.put("onlineViewId", item.get("onlineviewid"));
                results.add(Map.of("checkItem", checkItem, "executeStatus", count == 0 ? "PASS" : "FAIL",
                        "errMsg", count + " 张单据未审核。", "billFilters", filters));
            }
            return JSONUtils.toString(Map.of("itemCheckResultList", results));
        }
    }
}
