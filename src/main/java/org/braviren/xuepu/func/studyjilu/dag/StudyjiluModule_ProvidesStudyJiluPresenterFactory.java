/*
 * Produces StudyJiluPresenter instances by calling the module's presenter method on each get(),
 * rejecting a null result. A static proxy makes the same call without the check.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluPresenter;

public final class StudyjiluModule_ProvidesStudyJiluPresenterFactory
    implements Factory<StudyJiluPresenter> {
  private final StudyjiluModule module;

  public StudyjiluModule_ProvidesStudyJiluPresenterFactory(StudyjiluModule module) {
    this.module = module;
  }

  @Override
  public StudyJiluPresenter get() {
    // Each call yields a new presenter, because the module method constructs one every time. A
    // null return throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.providesStudyJiluPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyJiluPresenter> create(StudyjiluModule module) {
    return new StudyjiluModule_ProvidesStudyJiluPresenterFactory(module);
  }

  /** Proxies {@link StudyjiluModule#providesStudyJiluPresenter()}. */
  public static StudyJiluPresenter proxyProvidesStudyJiluPresenter(StudyjiluModule instance) {
    return instance.providesStudyJiluPresenter();
  }
}
