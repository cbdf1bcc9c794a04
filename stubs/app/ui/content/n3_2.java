// Adapter: material3 OutlinedTextFieldDefaults under its renamed name (a = the instance, read only for
// the class load; the default colours are built by the caller and cached on the ColorScheme, b2.p0_2.S).
package app.ui.content;

public final class n3_2 {
    public static final n3_2 a = new n3_2();

    private n3_2() {
    }
}
