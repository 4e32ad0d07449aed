/*
 * Wires the study-record screen's dependency graph by hand with Dagger classes. The Builder must
 * be given a StudyjiluModule, and the constructor then builds one provider per module method. The
 * adapter provider is built on top of the context and listener providers. Calling inject hands an
 * activity to a members injector that receives the adapter and presenter providers. The providers
 * are not cached, so each get() call runs its module method again.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity_MembersInjector;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluAdapter;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluRvListener;
import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluPresenter;

public final class DaggerStudyJiluComponent implements StudyJiluComponent {
  private Provider<StudyJiluPresenter> providesStudyJiluPresenterProvider;

  private Provider<StudyJiluAdapter> providesStudyJiluAdapterProvider;

  private Provider<Context> providesContextProvider;

  private Provider<StudyJiluRvListener> providesStudyJiluRvListenerProvider;

  private MembersInjector<StudyJiluActivity> studyJiluActivityMembersInjector;

  private DaggerStudyJiluComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the context and listener providers must exist before the adapter factory
   * is created. That factory captures them as constructor arguments, so building it first would
   * store null providers and fail at its first get().
   */
  private void initialize(final Builder builder) {
    this.providesContextProvider =
        StudyjiluModule_ProvidesContextFactory.create(builder.studyjiluModule);
    this.providesStudyJiluRvListenerProvider =
        StudyjiluModule_ProvidesStudyJiluRvListenerFactory.create(builder.studyjiluModule);
    this.providesStudyJiluAdapterProvider =
        StudyjiluModule_ProvidesStudyJiluAdapterFactory.create(
            builder.studyjiluModule,
            providesContextProvider,
            providesStudyJiluRvListenerProvider);
    this.providesStudyJiluPresenterProvider =
        StudyjiluModule_ProvidesStudyJiluPresenterFactory.create(builder.studyjiluModule);
    this.studyJiluActivityMembersInjector =
        StudyJiluActivity_MembersInjector.create(
            providesStudyJiluAdapterProvider, providesStudyJiluPresenterProvider);
  }

  @Override
  public void inject(StudyJiluActivity instance) {
    // Every field the activity receives is resolved from the providers built in initialize,
    // through the injector set up there.
    studyJiluActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private StudyjiluModule studyjiluModule;

    private Builder() {}

    /**
     * The module has no no-argument constructor because it needs the activity, so Dagger cannot
     * create it. Leaving the setter uncalled fails here rather than later during injection.
     */
    public StudyJiluComponent build() {
      if (studyjiluModule == null) {
        throw new IllegalStateException(StudyjiluModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyJiluComponent(this);
    }

    public Builder studyjiluModule(StudyjiluModule studyjiluModule) {
      // A null module is rejected when it is set, so build's own check only catches a setter that
      // was never called.
      this.studyjiluModule = Preconditions.checkNotNull(studyjiluModule);
      return this;
    }
  }
}
