package kd.fi.fcc;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Saves test records through SaveServiceHelper.
 */
public class Records {

    public static DynamicObject save(String entity, Object... fields) {
        DynamicObject record = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < fields.length; i += 2) {
            record.set((String) fields[i], fields[i + 1]);
        }
        SaveServiceHelper.save(new DynamicObject[]{record});
        return record;
    }
}
