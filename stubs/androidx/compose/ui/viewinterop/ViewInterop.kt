// Adapter: AndroidView(factory, modifier, onRelease, update) under its renamed name
// androidx.compose.ui.viewinterop.a_2.b.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.Glue

object ViewInterop {
    @Composable @JvmStatic
    fun androidView(factory: Function1<Context, View>, modifier: Modifier?, onRelease: Function1<View, Any?>,
                    update: Function1<View, Any?>) {
        AndroidView(factory = { factory.invoke(it) }, modifier = Glue.mod(modifier), onRelease = { onRelease.invoke(it) },
            update = { update.invoke(it) })
    }
}
