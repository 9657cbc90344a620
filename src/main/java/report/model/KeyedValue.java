/*
 * A read-only pair of a string key and a long timestamp.
 */
package report.model;

public interface KeyedValue {
    long getTimestamp();

    String getKey();
}
