/*
 * Butter Knife binder that finds the two category ListViews in the source view and assigns them to
 * the fragment's leftLv and rightLv fields; findRequiredView fails when either id is absent.
 */
package org.braviren.xuepu.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class CourseCenterFragment$$ViewBinder<T extends CourseCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_course_category_left_lv, "field 'leftLv'");
    target.leftLv = (ListView) finder.castView(view, R.id.act_course_category_left_lv, "field 'leftLv'");
    view = finder.findRequiredView(source, R.id.act_course_category_right_lv, "field 'rightLv'");
    target.rightLv = (ListView) finder.castView(view, R.id.act_course_category_right_lv, "field 'rightLv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the views.
    target.leftLv = null;
    target.rightLv = null;
  }
}
