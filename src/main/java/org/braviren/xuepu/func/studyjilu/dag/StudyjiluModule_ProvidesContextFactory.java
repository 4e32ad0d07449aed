/*
 * Dagger factory supplying a Context from StudyjiluModule: get calls providesContext and throws a
 * NullPointerException on null, create wraps a module, and proxyProvidesContext calls the module
 * method with no null check.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class StudyjiluModule_ProvidesContextFactory
    implements Factory<Context> {
  private final StudyjiluModule module;

  public StudyjiluModule_ProvidesContextFactory(StudyjiluModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(StudyjiluModule module) {
    return new StudyjiluModule_ProvidesContextFactory(module);
  }

  /** Proxies {@link StudyjiluModule#providesContext()}. */
  public static Context proxyProvidesContext(StudyjiluModule instance) {
    return instance.providesContext();
  }
}
