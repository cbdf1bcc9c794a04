// Adapter: com.google.common.util.concurrent.MoreExecutors.listeningDecorator(ExecutorService).
package app.concurrent;

import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

public class ServiceWrapper extends ForwardingListeningExecutorService implements ListeningService {
    public final ListeningExecutorService delegate;

    /**
     * Unlike listeningDecorator, gives a new object even for listening executors.
     */
    public ServiceWrapper(ExecutorService executor) {
        this.delegate = MoreExecutors.listeningDecorator(executor);
    }

    ServiceWrapper(ListeningExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    protected ListeningExecutorService delegate() {
        return delegate;
    }
}
