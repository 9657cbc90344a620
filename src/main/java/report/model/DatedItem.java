/*
 * A read-only pair of a count and the DateValue it belongs to.
 */
package report.model;

import date.DateValue;

public interface DatedItem {
    int getCount();
    DateValue getDate();
}
