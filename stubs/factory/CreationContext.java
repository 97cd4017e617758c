// Stand-in for datatransport's CreationContext: an application context with its two clocks.
package factory;

import android.content.Context;

import events.TimeSource;

import timing.TickSource;

public record CreationContext(Context context, TimeSource wallClock, TickSource monotonicClock) {
}
