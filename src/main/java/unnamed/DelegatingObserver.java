/*
 * Forwards a Completable's completion and error straight to a downstream observer, while the
 * upstream Disposable is stored in a shared AtomicReference so whoever holds that reference can
 * dispose the current subscription.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingObserver implements CompletableObserver {
  public final AtomicReference<Disposable> upstream;
  public final CompletableObserver downstream;

  public DelegatingObserver(AtomicReference<Disposable> upstream, CompletableObserver downstream) {
    this.upstream = upstream;
    this.downstream = downstream;
  }

  @Override
  public final void onComplete() {
    downstream.onComplete();
  }

  @Override
  public final void onError(Throwable error) {
    downstream.onError(error);
  }

  @Override
  public final void onSubscribe(Disposable disposable) {
    // DisposableHelper.replace swaps the new Disposable in without disposing the previous one, and
    // disposes the new one at once if the reference is already disposed.
    DisposableHelper.replace(upstream, disposable);
  }
}
