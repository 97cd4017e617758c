package app.tags

// What a tag session is prepared for.
enum class TagOperation { LOCK }
