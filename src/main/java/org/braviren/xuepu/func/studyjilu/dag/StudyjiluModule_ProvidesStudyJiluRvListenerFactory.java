/*
 * Hands out the module's stored list listener on each get(), rejecting null. A static proxy
 * returns it without the check.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.braviren.xuepu.func.studyjilu.act.StudyJiluRvListener;

public final class StudyjiluModule_ProvidesStudyJiluRvListenerFactory
    implements Factory<StudyJiluRvListener> {
  private final StudyjiluModule module;

  public StudyjiluModule_ProvidesStudyJiluRvListenerFactory(StudyjiluModule module) {
    this.module = module;
  }

  @Override
  public StudyJiluRvListener get() {
    // The module returns the same activity reference every time, so all callers share one listener
    // instance. A null stored listener fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.providesStudyJiluRvListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyJiluRvListener> create(StudyjiluModule module) {
    return new StudyjiluModule_ProvidesStudyJiluRvListenerFactory(module);
  }

  /** Proxies {@link StudyjiluModule#providesStudyJiluRvListener()}. */
  public static StudyJiluRvListener proxyProvidesStudyJiluRvListener(StudyjiluModule instance) {
    return instance.providesStudyJiluRvListener();
  }
}
