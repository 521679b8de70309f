package base.repository

/** Common base of the app.api2 repositories. */
open class BaseRepository
