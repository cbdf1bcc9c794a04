package app.update

/** The android entry of the update manifest. */
data class UpdateInfo(
    val versionName: String,
    val versionCode: Int,
    val downloadUrl: String?,
    val notes: String,
    val available: Boolean,
)
