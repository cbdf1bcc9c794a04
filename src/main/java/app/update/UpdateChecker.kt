/*
 * Fetches update metadata as JSON over HTTP and compares its version with the built-in version
 * 1.0.3. updateUrls supplies the addresses to ask, fetchUpdateInfo turns one response into an
 * UpdateInfo, and isNewerVersion decides whether that release is newer.
 */
package app.update

import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

object UpdateChecker {
  @JvmField
  val UPDATE_URLS = listOf(
    "https://updates.example/app/latest.json",
    "https://updates.example/app/latest?platform=android"
  )

  // The addresses asked in turn; the setting hoopclip.update.url (a system property) replaces them.
  fun updateUrls(): List<String> = System.getProperty("hoopclip.update.url")?.let { listOf(it) } ?: UPDATE_URLS

  /**
   * Throws IllegalStateException on a non-2xx status or when the body has no android object, and
   * JSONObject throws on malformed JSON.
   */
  fun fetchUpdateInfo(url: String): UpdateInfo {
    val conn = (URL(url).openConnection() as HttpURLConnection).apply {
      requestMethod = "GET"
      connectTimeout = 8000
      readTimeout = 12000
        setRequestProperty("Accept", "application/json")
        useCaches = false
      }

      try {
        val code = conn.responseCode
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        // The body is read even on failure, from the error stream, which may be null; orEmpty then
        // yields an empty string.
        val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()

        if (code !in 200..299) {
          throw IllegalStateException("暂时无法检查更新")
        }

        val root = JSONObject(body)
        val android = root.optJSONObject("android")
          ?: throw IllegalStateException("暂时无法检查更新")

        val downloadUrl = android.optString("url").trim()
        val versionName = android.optString("version", "1.0.3")
        val versionCode = android.optInt("build", 1)

        // A blank url becomes null, and when available is absent it defaults to whether a url was
        // given.
        return UpdateInfo(
          versionName = versionName,
          versionCode = versionCode,
          downloadUrl = downloadUrl.ifBlank { null },
          notes = android.optString("notes"),
          available = android.optBoolean("available", downloadUrl.isNotBlank())
        )
      } finally {
        conn.disconnect()
      }
  }

  // Compares dot-separated version segments; on a tie the build number decides.
  fun isNewerVersion(release: UpdateInfo): Boolean {
    // Non-numeric segments count as 0, so "1.0.x" compares like "1.0.0".
    val serverSeg = release.versionName.split(".").map { it.toIntOrNull() ?: 0 }
    val localSeg = "1.0.3".split(".").map { it.toIntOrNull() ?: 0 }
    val maxLen = maxOf(serverSeg.size, localSeg.size)

    for (i in 0 until maxLen) {
      val s = serverSeg.getOrElse(i) { 0 }
      val l = localSeg.getOrElse(i) { 0 }
      if (s != l) return s > l
    }

    // On a tie, only a build number above 9 counts as newer.
    return release.versionCode > 9
  }

}
