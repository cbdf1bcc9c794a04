// Adapter: kotlin.internal.jdk8.JDK8PlatformImplementations.ReflectSdkVersion (a is Android's SDK_INT, null off Android).
package la;

public final class a_2 {
    public static final Integer a = sdkVersion();

    private a_2() {
    }

    private static Integer sdkVersion() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // Zero or negative stays, where Kotlin's gives null.
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
