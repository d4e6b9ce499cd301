/* Stand-in for the kd.bos platform's save service: an in-memory record store for the process. */
package kd.bos.servicehelper.operation;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {

    /** Saved records by entity name. */
    public static final Map<String, List<DynamicObject>> RECORDS = new ConcurrentHashMap<>();

    private static final AtomicLong NEXT_ID = new AtomicLong(1000);

    /** Stores the records, giving a new id to one that has none. */
    public static void save(DynamicObject[] dataEntities) {
        for (DynamicObject record : dataEntities) {
            if (record.get("id") == null) {
                record.set("id", NEXT_ID.incrementAndGet());
            }
            List<DynamicObject> records = RECORDS.computeIfAbsent(record.getEntityName(), k -> new CopyOnWriteArrayList<>());
            if (!records.contains(record)) {
                records.add(record);
            }
        }
    }
}
