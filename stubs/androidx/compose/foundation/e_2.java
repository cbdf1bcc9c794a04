// Adapter: androidx.compose.foundation.IndicationKt under its renamed name (a = LocalIndication).
package androidx.compose.foundation;

public final class e_2 {
    private e_2() {}

    public static final app.capture.c3_2 a = new app.ui.content.ThemeLocal(IndicationKt.getLocalIndication(), value -> value);
}
