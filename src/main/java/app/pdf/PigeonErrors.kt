package app.pdf

// The failed result of a pigeon call to Dart.
object PigeonErrors {
    fun failure(exception: Throwable): Result<Unit> = Result.failure(exception)
}
