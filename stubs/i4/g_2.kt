// Adapter: androidx.compose.ui.text.style.TextAlign (a value class: an int); an instance is the boxed value
// (its superclass app.text.TextOptions holds it).
package i4

class g_2(value: Int) : app.text.TextOptions(value)
