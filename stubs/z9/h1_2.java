// Adapter: com.google.crypto.tink.proto.RegistryConfig (CONFIG_NAME_FIELD_NUMBER).
package z9;

import com.google.crypto.tink.proto.RegistryConfig;

public final class h1_2 {
    public static final int CONFIG_NAME_FIELD_NUMBER = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
}
