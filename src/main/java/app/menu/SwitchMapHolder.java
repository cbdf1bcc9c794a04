/*
 * At class load, builds arrays sized by the enum value counts that map positions to 1-based case
 * numbers. The published array maps FieldFocusState positions 0, 1 and 2 to 1, 2 and 3.
 */
package app.menu;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$menu$MenuKind;

    static {
        int[] kindMap = new int[MenuKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] focusStateMap = new int[FieldFocusState.values().length];
        try {
            focusStateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusStateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusStateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$menu$MenuKind = focusStateMap;
    }
}
