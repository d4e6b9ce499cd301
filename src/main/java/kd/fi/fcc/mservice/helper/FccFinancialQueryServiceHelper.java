/*
 * Static lookups that turn business keys into ids. getBizOrg finds an organization id by its
 * number in the cached bos_org data and throws when none matches. getPeriodId parses a "yyyy-MM"
 * string into a year and a period number and asks PeriodUtil for that period's id. Every failure
 * surfaces as a KDBizException with a localized message.
 */
package kd.fi.fcc.mservice.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.util.PeriodUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * @Description 财务云期间查询 服务
 */
public class FccFinancialQueryServiceHelper {

    private static final Log log = LogFactory.getLog(FccFinancialQueryServiceHelper.class);

    /**
     * 根据组织编码获得业务组织Id
     */
    public static Long getBizOrg(String orgNum) {
        Long bizOrgId = 0L;
        QFilter[] qFilters = new QFilter[]{
                new QFilter("number", "=", orgNum)
        };
        // Loads only the id field, matching on number through the cache. An unknown number throws
        // instead of returning the initial 0.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("bos_org", "id", qFilters);
        if (null == dynamicObject) {
            throw new KDBizException(ResManager.loadKDString("数据为空",
                    "FccFinancialQueryServiceHelper_3", "fi-fcc-mservice"));
        }
        bizOrgId = dynamicObject.getLong("id");
        return bizOrgId;
    }

    /**
     * 按期间格式：yyyy-MM查询期间
     */
    public static Long getPeriodId(Long periodTypeId, String periodName) throws KDBizException {
        // A new formatter is built on every call. It is lenient by default, so "2023-05" gives
        // year 2023, period 5, while "2023-13" rolls over to year 2024, period 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        int year = 0;
        int periodNum = 0;
        Long periodId = 0L;
        try {
            Date date = sdf.parse(periodName);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            // 即0-11
            periodNum = calendar.get(Calendar.MONTH) + 1;
            // This check sits inside the try, so its specific message is replaced by the generic
            // one in the catch below.
            if (null == periodTypeId) {
                throw new KDBizException(ResManager.loadKDString("期间查询转换错误，期间“%s”类型Id为空。",
                        "FccFinancialQueryServiceHelper_2", "fi-fcc-mservice", periodName));
            }
            periodId = PeriodUtil.getPkId(periodTypeId.intValue(), year, periodNum, false);
        } catch (KDBizException | ParseException e) {
            throw new KDBizException(ResManager.loadKDString("期间查询转换错误：“%s ”。",
                    "FccFinancialQueryServiceHelper_1", "fi-fcc-mservice", periodName));
        }
        return periodId;
    }
}
