/* Stand-in for the kd.bos platform: one query condition, property, comparison and value. */
package kd.bos.orm.query;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    @JsonCreator
    public QFilter(@JsonProperty("property") String property, @JsonProperty("cp") String cp,
                   @JsonProperty("value") Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getCp() {
        return cp;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return property + " " + cp + " " + value;
    }
}
