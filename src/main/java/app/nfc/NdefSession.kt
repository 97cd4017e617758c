package app.nfc

import android.nfc.tech.TagTechnology

import app.tags.TagOperation

// A tag session: prepare connects the tag technology that the operation runs on.
class NdefSession {
    fun prepare(tech: TagTechnology, operation: TagOperation) {
        if (!tech.isConnected) tech.connect()
    }
}
