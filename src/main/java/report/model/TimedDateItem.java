/*
 * A dated count that also exposes a start time and an end time as longs.
 */
package report.model;

public interface TimedDateItem extends DatedItem {
    long getStartTime();
    long getEndTime();
}
