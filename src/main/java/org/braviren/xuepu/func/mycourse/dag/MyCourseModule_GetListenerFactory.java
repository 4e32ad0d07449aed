/*
 * Wraps MyCourseModule.getListener as a Factory. get() calls the module each time and throws
 * NullPointerException with the shown message if the result is null. proxyGetListener calls the
 * same method without that check.
 */
package org.braviren.xuepu.func.mycourse.dag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.braviren.xuepu.func.mycourse.act.MyCourseRvListener;

public final class MyCourseModule_GetListenerFactory implements Factory<MyCourseRvListener> {
  private final MyCourseModule module;

  public MyCourseModule_GetListenerFactory(MyCourseModule module) {
    this.module = module;
  }

  @Override
  public MyCourseRvListener get() {
    return Preconditions.checkNotNull(
        module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<MyCourseRvListener> create(MyCourseModule module) {
    return new MyCourseModule_GetListenerFactory(module);
  }

  /** Proxies {@link MyCourseModule#getListener()}. */
  public static MyCourseRvListener proxyGetListener(MyCourseModule instance) {
    return instance.getListener();
  }
}
