// Stand-in type: the gesture state that step 2 of app.screen.MediaSaveCoroutine (a foundation
// pointer-input body R8 merged into that class) hands to its two gesture coroutines. Nothing in the
// tree builds step 2 or a y0_2; the type is all that its code uses.
package app.input;

public interface y0_2 {
}
