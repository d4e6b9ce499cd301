/*
 * Resolves an app number such as "gl" to the id of its bos_app record, as a String.
 */
package kd.fi.fcc.mservice.tools;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 业务应用转换工具
 */
public class BizTransferUtil {

    /**
     * 根据应用编码获得应用Id
     */
    public static String trsAppNumToAppId(String appNum) {
        QFilter[] qFilters = new QFilter[]{new QFilter("number", "=", appNum)};
        // Selects only "id" and goes through the cache lookup.
        DynamicObject app = BusinessDataServiceHelper.loadSingleFromCache("bos_app", "id", qFilters);
        // An unknown number throws KDBizException with the number in its text instead of returning
        // null.
        if (null == app) {
            throw new KDBizException(ResManager.loadKDString("应用“%s”未找到。",
                    "BizTransferUtil_0", "fi-fcc-mservice", appNum));
        }
        return app.getString("id");
    }
}
