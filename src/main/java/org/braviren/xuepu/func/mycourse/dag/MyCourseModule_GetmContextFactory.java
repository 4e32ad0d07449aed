/*
 * Exposes the module's stored context as a Factory. get() reads it on every call and turns a null
 * result into a NullPointerException, while proxyGetmContext returns it unchecked.
 */
package org.braviren.xuepu.func.mycourse.dag;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCourseModule_GetmContextFactory implements Factory<Context> {
  private final MyCourseModule module;

  public MyCourseModule_GetmContextFactory(MyCourseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // getmContext returns the base context captured when the module was built.
    return Preconditions.checkNotNull(
        module.getmContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MyCourseModule module) {
    return new MyCourseModule_GetmContextFactory(module);
  }

  /** Proxies {@link MyCourseModule#getmContext()}. */
  public static Context proxyGetmContext(MyCourseModule instance) {
    return instance.getmContext();
  }
}
