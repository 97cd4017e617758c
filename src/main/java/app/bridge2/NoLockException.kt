package app.bridge2

// Key generation refused for want of a secure screen lock; answered as NO_LOCK.
class NoLockException(message: String) : Exception(message)
