/* Stand-in for the kd.bos platform: one record of an entity, its fields in a map. */
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class DynamicObject {

    private final String entityName;

    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public Object get(String property) {
        return values.get(property);
    }

    public void set(String property, Object value) {
        values.put(property, value);
    }

    public long getLong(String property) {
        return Long.parseLong(getString(property));
    }

    public String getString(String property) {
        Object value = get(property);
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return entityName + values;
    }
}
