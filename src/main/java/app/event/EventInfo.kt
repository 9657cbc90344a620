/*
 * Read-only contract of ids, times, counts and a sequence string for events.
 */
package app.event

interface EventInfo {
    val _id: Long
    val eventTime: Long
    val createNum: Long
    val uploadNum: Long
    val sequenceId: String
}
