/*
 * Produces StudyJiluAdapter instances by calling the module's adapter method with a context and
 * listener taken from two other providers. It keeps the module and both providers, resolves them
 * again on every get(), and rejects a null result. A static proxy calls the same module method
 * directly, without providers or the null check.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.braviren.xuepu.func.studyjilu.act.StudyJiluAdapter;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluRvListener;

public final class StudyjiluModule_ProvidesStudyJiluAdapterFactory
    implements Factory<StudyJiluAdapter> {
  private final StudyjiluModule module;
  private final Provider<Context> contextProvider;
  private final Provider<StudyJiluRvListener> listenerProvider;

  public StudyjiluModule_ProvidesStudyJiluAdapterFactory(
      StudyjiluModule module,
      Provider<Context> contextProvider,
      Provider<StudyJiluRvListener> listenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public StudyJiluAdapter get() {
    // Both dependency providers are queried on every call, so each adapter is built from the
    // values they return at that moment. If the module returns null, checkNotNull throws
    // NullPointerException with the given message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.providesStudyJiluAdapter(contextProvider.get(), listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyJiluAdapter> create(
      StudyjiluModule module,
      Provider<Context> contextProvider,
      Provider<StudyJiluRvListener> listenerProvider) {
    return new StudyjiluModule_ProvidesStudyJiluAdapterFactory(
        module, contextProvider, listenerProvider);
  }

  /** Proxies {@link StudyjiluModule#providesStudyJiluAdapter(Context, StudyJiluRvListener)}. */
  public static StudyJiluAdapter proxyProvidesStudyJiluAdapter(
      StudyjiluModule instance, Context mContext, StudyJiluRvListener listener) {
    // Unlike get(), this passes the result through unchecked, so a null from the module reaches
    // the caller.
    return instance.providesStudyJiluAdapter(mContext, listener);
  }
}
