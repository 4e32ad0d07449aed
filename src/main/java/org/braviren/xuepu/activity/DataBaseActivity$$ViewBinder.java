/*
 * Connects DataBaseActivity's view fields to the views of its layout and sends clicks to its
 * btnClick handler. bind looks up each of twelve ids in the source through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the target. Six of those views also get a
 * click listener that passes the clicked View to btnClick, which then switches on its id: the back
 * button, the category button, the search box and the three tab headers. unbind clears the same
 * twelve fields, but the click listeners stay attached to the views.
 */
package org.braviren.xuepu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.braviren.xuepu.R;

/**
 * The type parameter lets one binder fill the package-private fields of DataBaseActivity or any
 * subclass of it.
 */
public class DataBaseActivity$$ViewBinder<T extends org.braviren.xuepu.activity.DataBaseActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source view tree, and the quoted description
    // names the field in that error, so a layout lacking any of these ids fails binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.database_top_rl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.database_top_rl, "field 'topRl'");
    view = finder.findRequiredView(source, R.id.database_back_ll, "field 'backLl' and method 'btnClick'");
    target.backLl = finder.castView(view, R.id.database_back_ll, "field 'backLl'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run btnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.database_fenlei_ll, "field 'fenleiLl' and method 'btnClick'");
    target.fenleiLl = finder.castView(view, R.id.database_fenlei_ll, "field 'fenleiLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.database_query, "field 'queryEdt' and method 'btnClick'");
    target.queryEdt = finder.castView(view, R.id.database_query, "field 'queryEdt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_tab1, "field 'tabRl1' and method 'btnClick'");
    target.tabRl1 = finder.castView(view, R.id.vp_tab1, "field 'tabRl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_tab2, "field 'tabRl2' and method 'btnClick'");
    target.tabRl2 = finder.castView(view, R.id.vp_tab2, "field 'tabRl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_tab3, "field 'tabRl3' and method 'btnClick'");
    target.tabRl3 = finder.castView(view, R.id.vp_tab3, "field 'tabRl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The last five views are only bound and get no listener, because the activity's page-change
    // code updates the tab labels and the slider image.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'allTv'");
    target.allTv = finder.castView(view, R.id.tv_all, "field 'allTv'");
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.tv_hot, "field 'hotTv'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'notesTv'");
    target.notesTv = finder.castView(view, R.id.tv_notes, "field 'notesTv'");
    view = finder.findRequiredView(source, R.id.tab_img, "field 'tabImg'");
    target.tabImg = finder.castView(view, R.id.tab_img, "field 'tabImg'");
    view = finder.findRequiredView(source, R.id.database_viewpager, "field 'databaseVp'");
    target.databaseVp = finder.castView(view, R.id.database_viewpager, "field 'databaseVp'");
  }

  /**
   * After this the fields are null, so activity code that touches them would throw
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.topRl = null;
    target.backLl = null;
    target.fenleiLl = null;
    target.queryEdt = null;
    target.tabRl1 = null;
    target.tabRl2 = null;
    target.tabRl3 = null;
    target.allTv = null;
    target.hotTv = null;
    target.notesTv = null;
    target.tabImg = null;
    target.databaseVp = null;
  }
}
