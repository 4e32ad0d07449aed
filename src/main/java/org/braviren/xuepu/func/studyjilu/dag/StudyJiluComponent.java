/*
 * Declares the single injection entry point for the study-record activity, with bindings drawn
 * from StudyjiluModule.
 */
package org.braviren.xuepu.func.studyjilu.dag;

import dagger.Component;

import org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity;

@Component(modules = StudyjiluModule.class)
public interface StudyJiluComponent {
    void inject(StudyJiluActivity act);
}
