/*
 * Declares one injection target, the course activity, backed by MyCourseModule's bindings.
 */
package org.braviren.xuepu.func.mycourse.dag;

import dagger.Component;

import org.braviren.xuepu.func.mycourse.act.MyCourseNewActivity;

@Component(modules = MyCourseModule.class)
public interface MyCourseComponent {

    void inject(MyCourseNewActivity activity);
}
