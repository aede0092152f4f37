/*
 * Load is not a data class, so each request is a distinct event.
 */
package event

import java.util.Date

/** What the report screen asks of its view model: load the week that starts at date. */
sealed class ReportStateEvent {
    class Load(val date: Date) : ReportStateEvent()
}
