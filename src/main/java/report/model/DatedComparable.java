/*
 * A Dated type that compares its date against a Moment and measures the time gap between them.
 */
package report.model;

import date.Dated;

public interface DatedComparable extends Dated {
    int compareDate(Moment item);
    long timeDifference(Moment dated);
}
