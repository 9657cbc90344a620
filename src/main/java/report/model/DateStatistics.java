/*
 * A read-only view of per-date counts, with a validity flag and a date.
 */
package report.model;

import date.DateValue;

import java.util.Map;

public interface DateStatistics {
    boolean isValid();
    DateValue getDate();

    Map<DateValue, Integer> getCounts();
}
