/* Stand-in for the kd.bos platform's period lookup over the bd_period records. */
package kd.bos.ext.fi.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class PeriodUtil {

    public static long getPkId(int periodTypeId, int year, int periodNumber, boolean flag) {
        DynamicObject period = BusinessDataServiceHelper.loadSingleFromCache("bd_period", "id", new QFilter[]{
                new QFilter("periodtype", "=", periodTypeId), new QFilter("periodyear", "=", year),
                new QFilter("periodnumber", "=", periodNumber)});
        if (period == null) {
            throw new KDBizException("period not found: " + year + "-" + periodNumber);
        }
        return period.getLong("id");
    }
}
