/*
 * Builds course list adapters on demand. The factory keeps the module plus providers for the
 * context and the listener. Each get() asks both providers for fresh values, then passes them to
 * the module, which creates a new adapter every time. A null adapter is rejected with
 * NullPointerException, while the static proxy calls the module directly with caller-supplied
 * values and skips that check.
 */
package org.braviren.xuepu.func.mycourse.dag;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.braviren.xuepu.func.mycourse.act.MyCourseRecycleVAdapter;
import org.braviren.xuepu.func.mycourse.act.MyCourseRvListener;

public final class MyCourseModule_ProviderMyCourseRecycleVAdapterFactory
    implements Factory<MyCourseRecycleVAdapter> {
  private final MyCourseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyCourseRvListener> listenerProvider;

  public MyCourseModule_ProviderMyCourseRecycleVAdapterFactory(
      MyCourseModule module,
      Provider<Context> contextProvider,
      Provider<MyCourseRvListener> listenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public MyCourseRecycleVAdapter get() {
    // Providers are queried context first, then listener, on every call, so any change in what
    // they return shows up in the next adapter.
    return Preconditions.checkNotNull(
        module.providerMyCourseRecycleVAdapter(contextProvider.get(), listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCourseRecycleVAdapter> create(
      MyCourseModule module,
      Provider<Context> contextProvider,
      Provider<MyCourseRvListener> listenerProvider) {
    return new MyCourseModule_ProviderMyCourseRecycleVAdapterFactory(
        module, contextProvider, listenerProvider);
  }

  /** Proxies {@link MyCourseModule#providerMyCourseRecycleVAdapter(Context, MyCourseRvListener)}. */
  public static MyCourseRecycleVAdapter proxyProviderMyCourseRecycleVAdapter(
      MyCourseModule instance, Context context, MyCourseRvListener listener) {
    return instance.providerMyCourseRecycleVAdapter(context, listener);
  }
}
