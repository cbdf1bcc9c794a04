// Adapter: the gesture state of MediaSaveCoroutine's pointer body (app.input.y0_2) under the name
// app/ui3's gesture lambda uses.
package app.input

typealias GestureState = y0_2
