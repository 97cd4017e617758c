// Stand-in for ML Kit's log event: the config record and whether it is a create event (1).
package events;

import shared.DataRecord;

public record LogEvent(DataRecord config, int kind) {
}
