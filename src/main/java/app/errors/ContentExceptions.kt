package app.errors

/** A content list holds a name or description the remote config marks as restricted. */
class ContentRestrictedException(message: String) : Exception(message)

/** The first page of a content list is empty. */
class NoContentException(message: String) : Exception(message)
