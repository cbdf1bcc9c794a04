/*
 * Creates asynchronous main-looper handlers by calling the static Handler.createAsync through
 * reflection, and tries to build a dispatcher from one when the object first loads.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // Builds the main-thread dispatcher eagerly; a failure leaves it unset.
    runCatching { HandlerDispatcher(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
  }

  /**
   * Reflection throws if createAsync cannot be found or invoked; null is passed as the receiver
   * because the method is static.
   */
  fun createAsyncHandler(looper: Looper): Handler =
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler

  const val ZERO: Int = 0
}
