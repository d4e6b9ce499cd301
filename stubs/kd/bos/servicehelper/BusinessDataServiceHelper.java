/* Stand-in for the kd.bos platform's data service: reads the records kept by SaveServiceHelper. */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class BusinessDataServiceHelper {

    /** All records of the entity matching every filter; values compare by their string form. */
    public static DynamicObject[] load(String entityName, String selectFields, QFilter[] filters) {
        return SaveServiceHelper.RECORDS.getOrDefault(entityName, List.of()).stream()
                .filter(r -> Arrays.stream(filters).allMatch(f ->
                        String.valueOf(f.getValue()).equals(r.getString(f.getProperty()))))
                .toArray(DynamicObject[]::new);
    }

    public static DynamicObject loadSingleFromCache(String entityName, String selectFields, QFilter[] filters) {
        DynamicObject[] records = load(entityName, selectFields, filters);
        return records.length == 0 ? null : records[0];
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        return loadSingleFromCache(entityName, "id", new QFilter[]{new QFilter("id", "=", pk)});
    }

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }
}
