/*
 * Hands out course presenters through the Factory interface. Every get() calls
 * providesMyCoursePresenter, which builds a new presenter and a new preferences helper, and throws
 * NullPointerException if the result is null.
 */
package org.braviren.xuepu.func.mycourse.dag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.braviren.xuepu.func.mycourse.presenter.MyCoursePresenter;

public final class MyCourseModule_ProvidesMyCoursePresenterFactory
    implements Factory<MyCoursePresenter> {
  private final MyCourseModule module;

  public MyCourseModule_ProvidesMyCoursePresenterFactory(MyCourseModule module) {
    this.module = module;
  }

  @Override
  public MyCoursePresenter get() {
    return Preconditions.checkNotNull(
        module.providesMyCoursePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCoursePresenter> create(MyCourseModule module) {
    return new MyCourseModule_ProvidesMyCoursePresenterFactory(module);
  }

  /** Proxies {@link MyCourseModule#providesMyCoursePresenter()}. */
  public static MyCoursePresenter proxyProvidesMyCoursePresenter(MyCourseModule instance) {
    // Unlike get(), returns whatever the module yields, null included, without the check.
    return instance.providesMyCoursePresenter();
  }
}
