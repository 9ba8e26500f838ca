/*
 * Loading contract in which loadData takes a Glide Priority and reports either the data or an
 * exception to a DataCallback.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
    void loadData(Priority priority, DataCallback<? super T> callback);
    void cleanup();
    void cancel();
    Class<T> getDataClass();
    DataSource getDataSource();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
