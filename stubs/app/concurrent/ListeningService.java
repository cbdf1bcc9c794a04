// Adapter: com.google.common.util.concurrent.ListeningExecutorService.
package app.concurrent;

import com.google.common.util.concurrent.ListeningExecutorService;

public interface ListeningService extends ListeningExecutorService {
}
