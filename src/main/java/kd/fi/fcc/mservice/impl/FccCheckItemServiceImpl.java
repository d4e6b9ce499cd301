/*
 * Runs a single closing check item in a business application and turns its result into a status
 * map. executeCheck first normalizes bizData, then resolves the organization, period and service
 * app id, and calls checkItemExecute. checkItemExecute looks up the item id by number, serializes
 * the execution parameters to JSON and passes them to checkExecute, which dispatches to the remote
 * callback service. executeCheck reads only the first returned item and maps its status code and
 * suggest type to a status.
 */
package kd.fi.fcc.mservice.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.service.DispatchService;
import kd.bos.service.lookup.ServiceLookup;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.JSONUtils;
import kd.fi.fcc.business.dto.FccServiceBizData;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;
import kd.fi.fcc.common.utils.FccStringUtils;
import kd.fi.fcc.mservice.api.FccCheckItemService;
import kd.fi.fcc.mservice.api.FccFinancialQueryService;
import kd.fi.fcc.mservice.dto.ext.CheckItemExecutionParam;
import kd.fi.fcc.mservice.dto.ext.ExecuteStatus;
import kd.fi.fcc.mservice.helper.FccFinancialQueryServiceHelper;
import kd.fi.fcc.mservice.tools.BizTransferUtil;

/**
 * 结账项执行 服务
 *
 */
public class FccCheckItemServiceImpl implements FccCheckItemService {

    private static final Log log = LogFactory.getLog(FccCheckItemServiceImpl.class);

    /**
     * 财务云期间查询服务
     */
    private static final FccFinancialQueryService fccFinancialQueryService = new FccFinancialQueryServiceImpl();

    /**
     * 服务工厂
     */
    public static final String SERVICE_FACTORY = "kd.bos.ext.fi.servicehelper.ServiceFactory";

    /**
     * 服务名称
     */
    public static final String SERVICE_NAME = "CheckItemExecuteCallBackService";

    /**
     * 服务方法
     */
    public static final String SERVICE_METHOD = "executeCheckItems";


    /**
     * 结账检查服务
     */
    @Override
    public Map<String, Object> executeCheck(Map<String, Object> fccServiceParam) {
        Map<String, Object> resultMap = new HashMap<>(1);
        String status = "";
        try {
            // bizData may arrive as the typed object or as a fastjson JSONObject, which is
            // re-serialized and parsed into the type. Any other type, or null, fails with a
            // runtime exception that the KDException catch does not handle.
            Object bizData = fccServiceParam.get("bizData");
            FccServiceBizData fccServiceBizData;
            if (bizData instanceof FccServiceBizData) {
                fccServiceBizData = (FccServiceBizData) bizData;
            } else {
                JSONObject bizDataObject = (JSONObject) bizData;
                fccServiceBizData = JSON.parseObject(bizDataObject.toJSONString(), FccServiceBizData.class);
            }
            String checkItem = (String) fccServiceParam.get("checkItem");
            // 业务系统应用编码
            String bizAppNum = fccServiceBizData.getAppId();
            // 业务系统应用标识
            String bizApplCode = BizTransferUtil.trsAppNumToAppId(fccServiceBizData.getAppId());
            // 业务系统子应用标识
            String subBizAppCode = fccServiceBizData.getSubAppId();
            // 业务组织
            Long bizOrgId = FccFinancialQueryServiceHelper.getBizOrg(fccServiceBizData.getBizOrg());
            // 期间
            Long periodId = fccFinancialQueryService.getPeriodId(fccServiceBizData);
            // 根据业务系统应用编码获得服务应用Id
            String serviceAppId = ServiceLookup.getServiceAppId(bizAppNum);
            CheckExecutionResult result = checkItemExecute(bizApplCode, serviceAppId, subBizAppCode, checkItem, bizOrgId, periodId);
            // When the result is null or holds no item, nothing is put in the map and an empty map
            // is returned.
            Optional<CheckExecutionResult> optionalResult = Optional.ofNullable(result)
                    .filter(r -> !CollectionUtils.isEmpty(r.getItemCheckResultList()));
            if (optionalResult.isPresent()) {
                // Only the first item is read, because checkItemExecute always requests exactly
                // one check item id.
                String msg = result.getItemCheckResultList().get(0).getErrMsg();
                ExecuteStatus checkItemStatus = result.getItemCheckResultList().get(0).getExecuteStatus();
                CheckExecutionResult.CheckResultWrapper checkResultWrapper = result.getItemCheckResultList().get(0);
                Integer suggestType = checkResultWrapper.getCheckItem().getSuggestType();
                // FAIL and ERROR depend on the suggest type: 1 gives WARN and anything else gives
                // ERROR. PASS gives PASS. Any other status leaves status as "". For example, ERROR
                // with suggest type 1 gives the WARN type.
                switch (checkItemStatus) {
                    case FAIL:
                    case ERROR:
                        status = checkSuggestType(suggestType);
                        break;
                    case PASS:
                        status = FccExecuteStatusEnum.PASS.getType();
                        break;
                    default:
                        break;
                }
                resultMap.put("status", status);
                resultMap.put("message", msg);
                // formid comes from the check item's own online view id, not from the wrapper's
                // onlineViewId.
                resultMap.put("formid", checkResultWrapper.getCheckItem().getOnlineViewId());
                QFilter[] billFilters = checkResultWrapper.getBillFilters();
                String qFiltersString = FccStringUtils.toQFiltersString(billFilters);
                resultMap.put("customparam", qFiltersString);
            }
        } catch (KDException e) {
            // Logs with the stack trace, then rethrows a localized message that embeds the
            // original message.
            log.error("FccCheckItemServiceError: 错误:" + e.getMessage(),e);
            throw new KDBizException(ResManager.loadKDString("结账项检查程序执行错误：%1$s",
                    "FccCheckItemServiceImpl_1", "fi-fcc-mservice", e.getMessage()));
        }
        return resultMap;
    }

    /**
     * 结账检查服务调用方法
     */
    @Override
    public CheckExecutionResult checkItemExecute(String bizApplCode, String serviceAppId, String subBizAppCode, String checkItem, Long bizOrgId, Long periodId) {
        // An IOException below is logged and rethrown as a KDBizException.
        CheckExecutionResult result;
        CheckItemExecutionParam executionParam = new CheckItemExecutionParam();
        QFilter checkItemFilter = new QFilter("number", "=", checkItem);
        QFilter[] filters = new QFilter[]{checkItemFilter};
        // Matches fcm_checkitem on number and loads only id. An unknown number throws before any
        // remote call.
        DynamicObject object = BusinessDataServiceHelper.loadSingleFromCache("fcm_checkitem", "id", filters);
        if (null == object) {
            throw new KDBizException(ResManager.loadKDString("结账检查项未找到。",
                    "FccCheckItemServiceImpl_2", "fi-fcc-mservice"));
        }
        Long checkItemId = object.getLong("id");
        //存储CheckItemId
        List<Long> checkItemIds = new ArrayList<>(1);
        checkItemIds.add(checkItemId);
        executionParam.setCheckItemIds(checkItemIds);
        executionParam.setBizAppId(bizApplCode);
        executionParam.setSubBizAppCode(subBizAppCode);
        executionParam.setOrgId(bizOrgId);
        executionParam.setPeriodId(periodId);
        try {
            String executionParamJson = JSONUtils.toString(executionParam);
            // 结账项检查
            String resultStr = checkExecute(executionParamJson, serviceAppId);
            result = JSONUtils.cast(resultStr, CheckExecutionResult.class);
        } catch (IOException e) {
            // Only the message is logged here, without the stack trace.
            log.error("checkItemExecute: 微服务调用错误:" + e.getMessage());
            throw new KDBizException(ResManager.loadKDString("微服务调用错误：%1$s",
                    "FccCheckItemServiceImpl_3", "fi-fcc-mservice", e.getMessage()));
        }
        return result;
    }

    /**
     * 根据应用标识获得服务
     */
    public String checkExecute(String executionParamJson, String serviceAppId) {
        // The dispatcher is looked up by the given app id. The single JSON string argument goes
        // through the factory, service and method names, and the reply is cast to String.
        DispatchService dispatchService = ServiceLookup.lookup(DispatchService.class, serviceAppId);
        return (String) dispatchService.invoke(SERVICE_FACTORY, SERVICE_NAME, SERVICE_METHOD, new Object[]{executionParamJson});
    }

    /**
     * 检测检查结果类型
     */
    public String checkSuggestType(Integer suggestType) {
        String status;
        // Unboxes suggestType, so null throws NullPointerException. 1 gives WARN and any other
        // value gives ERROR.
        if (1 == suggestType) {
            status = FccExecuteStatusEnum.WARN.getType();
        } else {
            status = FccExecuteStatusEnum.ERROR.getType();
        }
        return status;
    }
}
