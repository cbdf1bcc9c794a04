// Adapter: androidx.compose.animation.core.Easing under its renamed name.
package c6

import androidx.compose.animation.core.Easing

interface c_2 : Easing
