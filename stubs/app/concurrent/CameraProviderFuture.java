// Adapter: com.google.common.util.concurrent.ListenableFuture under a second name (o4.k_2 implements it).
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraProviderFuture extends ListenableFuture<Object> {
}
