package app.nfc

import app.credentials.Callback

// Tasks that TaskRunner kinds 1 to 3 post: a delivery hands the outcome to the callback's
// onResult, a dispatch reports the event to it.
class DeliveryTask(val callback: Callback, val outcome: Any?, kind: Int) : Runnable {
    override fun run() = callback.onResult(outcome)
}

class DispatchTask(val callback: Callback, val event: Any?, kind: Int) : Runnable {
    override fun run() = callback.report(event)
}
