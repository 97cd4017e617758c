package app.nfc

import android.nfc.tech.TagTechnology

import app.tags.TagOperation

// A tag session: prepare connects the tag technology that the operation runs on.
class NdefSession {
    var operation: TagOperation? = null

    fun prepare(tech: TagTechnology, operation: TagOperation) {
        this.operation = operation
        if (!tech.isConnected) tech.connect()
    }
}
