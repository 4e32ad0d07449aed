/*
 * Fills StudyJiluActivity's adapter and presenter fields from two providers. injectMembers rejects
 * a null activity with NullPointerException, then sets both fields, adapter first, each from a
 * fresh get(). The static helpers set one field apiece and do no null check of their own.
 */
package org.braviren.xuepu.func.studyjilu.act;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.braviren.xuepu.func.studyjilu.presenter.StudyJiluPresenter;

public final class StudyJiluActivity_MembersInjector implements MembersInjector<StudyJiluActivity> {
  private final Provider<StudyJiluAdapter> studyJiluAdapterProvider;
  private final Provider<StudyJiluPresenter> studyJiluPresenterProvider;

  public StudyJiluActivity_MembersInjector(
      Provider<StudyJiluAdapter> studyJiluAdapterProvider,
      Provider<StudyJiluPresenter> studyJiluPresenterProvider) {
    this.studyJiluAdapterProvider = studyJiluAdapterProvider;
    this.studyJiluPresenterProvider = studyJiluPresenterProvider;
  }

  public static MembersInjector<StudyJiluActivity> create(
      Provider<StudyJiluAdapter> studyJiluAdapterProvider,
      Provider<StudyJiluPresenter> studyJiluPresenterProvider) {
    return new StudyJiluActivity_MembersInjector(
        studyJiluAdapterProvider, studyJiluPresenterProvider);
  }

  @Override
  public void injectMembers(StudyJiluActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call stores what the provider returns at that moment, so injecting twice replaces both
    // fields.
    instance.studyJiluAdapter = studyJiluAdapterProvider.get();
    instance.studyJiluPresenter = studyJiluPresenterProvider.get();
  }

  /**
   * Sets only the adapter; a null instance fails on the field assignment rather than with the
   * message above.
   */
  public static void injectStudyJiluAdapter(
      StudyJiluActivity instance, Provider<StudyJiluAdapter> studyJiluAdapterProvider) {
    instance.studyJiluAdapter = studyJiluAdapterProvider.get();
  }

  public static void injectStudyJiluPresenter(
      StudyJiluActivity instance, Provider<StudyJiluPresenter> studyJiluPresenterProvider) {
    instance.studyJiluPresenter = studyJiluPresenterProvider.get();
  }
}
