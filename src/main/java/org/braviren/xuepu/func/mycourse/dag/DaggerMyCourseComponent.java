/*
 * Builds the course screen's component. Both builder() and create() produce a component that holds
 * no state. inject leaves the activity unchanged because it passes it to an injector that does
 * nothing.
 */
package org.braviren.xuepu.func.mycourse.dag;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.braviren.xuepu.func.mycourse.act.MyCourseNewActivity;

public final class DaggerMyCourseComponent implements MyCourseComponent {

  private DaggerMyCourseComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static MyCourseComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(MyCourseNewActivity activity) {
    // The empty injector sets no fields, so nothing the module provides reaches the activity
    // through this call.
    MembersInjectors.<MyCourseNewActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private Builder() {}

    public MyCourseComponent build() {
      return new DaggerMyCourseComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder myCourseModule(MyCourseModule myCourseModule) {
      // Still throws NullPointerException on null, even though the module is then dropped.
      Preconditions.checkNotNull(myCourseModule);
      return this;
    }
  }
}
