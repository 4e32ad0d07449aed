/*
 * Connects the fragment's view fields and click handling to its inflated layout. bind looks up
 * each view by resource id through the Finder, casts it to the field's type and stores it on the
 * target. For clickable ids it also attaches a listener that forwards the click to target.onClick,
 * so one switch in the fragment handles every tap. unbind later clears the same fields. bind needs
 * the inflated root as source, and any id it asks for must exist in that layout or the lookup
 * fails.
 */
package org.braviren.xuepu.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;

import org.braviren.xuepu.R;

/**
 * Typed on T extends HomeFragment, so the same binder also serves subclasses. It writes the
 * fragment's package-private fields directly, which only works because both classes share this
 * package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Its value matters only until the next
		// reassignment, which is why each listener is attached right after its own lookup and
		// before the variable moves on.
		View view;
		// The ad-area FrameLayout bound a few lines below is later used as the container the
		// banner ad is loaded into.
		view = (View) finder.findRequiredView(source, R.id.lp_banner,
				"field 'lpBanner'");
		target.lpBanner = (ConvenientBanner) finder.castView(view,
				R.id.lp_banner, "field 'lpBanner'");
		view = (View) finder.findRequiredView(source, R.id.fragment_main_fl,
				"field 'frameLayout'");
		target.frameLayout = (FrameLayout) finder.castView(view,
				R.id.fragment_main_fl, "field 'frameLayout'");
		view = (View) finder.findRequiredView(source, R.id.course_navigation,
				"field 'courseNavigation'");
		target.courseNavigation = (GridView) finder.castView(view,
				R.id.course_navigation, "field 'courseNavigation'");
		// Four recommended slots follow, numbered 1 to 4, each with an image, a title text and a
		// table text. The fragment fills slot n from element n-1 of its recommended course list.
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_img1,
						"field 'scenesImg1'");
		target.scenesImg1 = (ImageView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_img1,
						"field 'scenesImg1'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv1,
						"field 'scenesTitleTv1'");
		target.scenesTitleTv1 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv1,
						"field 'scenesTitleTv1'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv1,
						"field 'scenesTableTv1'");
		target.scenesTableTv1 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv1,
						"field 'scenesTableTv1'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_img2,
						"field 'scenesImg2'");
		target.scenesImg2 = (ImageView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_img2,
						"field 'scenesImg2'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv2,
						"field 'scenesTitleTv2'");
		target.scenesTitleTv2 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv2,
						"field 'scenesTitleTv2'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv2,
						"field 'scenesTableTv2'");
		target.scenesTableTv2 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv2,
						"field 'scenesTableTv2'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_img3,
						"field 'scenesImg3'");
		target.scenesImg3 = (ImageView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_img3,
						"field 'scenesImg3'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv3,
						"field 'scenesTitleTv3'");
		target.scenesTitleTv3 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv3,
						"field 'scenesTitleTv3'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv3,
						"field 'scenesTableTv3'");
		target.scenesTableTv3 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv3,
						"field 'scenesTableTv3'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_img4,
						"field 'scenesImg4'");
		target.scenesImg4 = (ImageView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_img4,
						"field 'scenesImg4'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv4,
						"field 'scenesTitleTv4'");
		target.scenesTitleTv4 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_title_tv4,
						"field 'scenesTitleTv4'");
		view = (View) finder
				.findRequiredView(
						source,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv4,
						"field 'scenesTableTv4'");
		target.scenesTableTv4 = (TextView) finder
				.castView(
						view,
						R.id.fragment_main_change_two_layout_fragment_scenes_table_tv4,
						"field 'scenesTableTv4'");
		// Five category grids come first, then their five wrapping LinearLayouts and five title
		// TextViews. The fragment matches them by the number in their names, which is also the
		// type value 1 to 5 it passes around.
		view = (View) finder.findRequiredView(source, R.id.category_one_gv,
				"field 'categoryOneGv'");
		target.categoryOneGv = (GridView) finder.castView(view,
				R.id.category_one_gv, "field 'categoryOneGv'");
		view = (View) finder.findRequiredView(source, R.id.category_two_gv,
				"field 'categoryTwoGv'");
		target.categoryTwoGv = (GridView) finder.castView(view,
				R.id.category_two_gv, "field 'categoryTwoGv'");
		view = (View) finder.findRequiredView(source, R.id.category_three_gv,
				"field 'categoryThreeGv'");
		target.categoryThreeGv = (GridView) finder.castView(view,
				R.id.category_three_gv, "field 'categoryThreeGv'");
		view = (View) finder.findRequiredView(source, R.id.category_four_gv,
				"field 'categoryFourGv'");
		target.categoryFourGv = (GridView) finder.castView(view,
				R.id.category_four_gv, "field 'categoryFourGv'");
		view = (View) finder.findRequiredView(source, R.id.category_five_gv,
				"field 'categoryFiveGv'");
		target.categoryFiveGv = (GridView) finder.castView(view,
				R.id.category_five_gv, "field 'categoryFiveGv'");
		view = (View) finder.findRequiredView(source, R.id.ll_one,
				"field 'llOne'");
		target.llOne = (LinearLayout) finder.castView(view, R.id.ll_one,
				"field 'llOne'");
		view = (View) finder.findRequiredView(source, R.id.ll_two,
				"field 'llTwo'");
		target.llTwo = (LinearLayout) finder.castView(view, R.id.ll_two,
				"field 'llTwo'");
		view = (View) finder.findRequiredView(source, R.id.ll_three,
				"field 'llThree'");
		target.llThree = (LinearLayout) finder.castView(view, R.id.ll_three,
				"field 'llThree'");
		view = (View) finder
				.findRequiredView(source, R.id.ll_four, "field 'llFour'");
		target.llFour = (LinearLayout) finder.castView(view, R.id.ll_four,
				"field 'llFour'");
		view = (View) finder
				.findRequiredView(source, R.id.ll_five, "field 'llFive'");
		target.llFive = (LinearLayout) finder.castView(view, R.id.ll_five,
				"field 'llFive'");
		view = (View) finder.findRequiredView(source, R.id.tv_category_one,
				"field 'tvCategoryOne'");
		target.tvCategoryOne = (TextView) finder.castView(view,
				R.id.tv_category_one, "field 'tvCategoryOne'");
		view = (View) finder.findRequiredView(source, R.id.tv_category_two,
				"field 'tvCategoryTwo'");
		target.tvCategoryTwo = (TextView) finder.castView(view,
				R.id.tv_category_two, "field 'tvCategoryTwo'");
		view = (View) finder.findRequiredView(source, R.id.tv_category_three,
				"field 'tvCategoryThree'");
		target.tvCategoryThree = (TextView) finder.castView(view,
				R.id.tv_category_three, "field 'tvCategoryThree'");
		view = (View) finder.findRequiredView(source, R.id.tv_category_four,
				"field 'tvCategoryFour'");
		target.tvCategoryFour = (TextView) finder.castView(view,
				R.id.tv_category_four, "field 'tvCategoryFour'");
		view = (View) finder.findRequiredView(source, R.id.tv_category_five,
				"field 'tvCategoryFive'");
		target.tvCategoryFive = (TextView) finder.castView(view,
				R.id.tv_category_five, "field 'tvCategoryFive'");
		// The new-course and hot-course grids share one screen area. The fragment toggles which of
		// the two is visible.
		view = (View) finder.findRequiredView(source,
				R.id.category_new_course_gv, "field 'newCourseGv'");
		target.newCourseGv = (GridView) finder.castView(view,
				R.id.category_new_course_gv, "field 'newCourseGv'");
		view = (View) finder.findRequiredView(source,
				R.id.category_hot_course_gv, "field 'hotCourseGv'");
		target.hotCourseGv = (GridView) finder.castView(view,
				R.id.category_hot_course_gv, "field 'hotCourseGv'");
		// This view is both stored in a field and clickable, so the description names both uses. A
		// missing view then reports the field and the onClick method together.
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_new_course_rl,
				"field 'newCourseRl' and method 'onClick'");
		target.newCourseRl = (RelativeLayout) finder.castView(view,
				R.id.main_fragment_new_course_rl, "field 'newCourseRl'");
		// DebouncingOnClickListener drops further clicks on any bound view until the current one's
		// dispatch has finished, so a quick double tap does not run onClick twice. The anonymous
		// class captures target, which is why the parameter is final.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the clicked view. The fragment's onClick tells the sources apart by
				// p0.getId().
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_hot_course_rl,
				"field 'hotCourseRl' and method 'onClick'");
		target.hotCourseRl = (RelativeLayout) finder.castView(view,
				R.id.main_fragment_hot_course_rl, "field 'hotCourseRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The bottom-line views are kept as plain View, so the found view is assigned without a
		// castView type check.
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_new_course_bottom_line,
				"field 'newCourseBottomLine'");
		target.newCourseBottomLine = (View) view;
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_hot_course_bottom_line,
				"field 'hotCourseBottomLine'");
		target.hotCourseBottomLine = (View) view;
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_new_course_tv, "field 'newCourseTv'");
		target.newCourseTv = (TextView) finder.castView(view,
				R.id.main_fragment_new_course_tv, "field 'newCourseTv'");
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_hot_course_tv, "field 'hotCourseTv'");
		target.hotCourseTv = (TextView) finder.castView(view,
				R.id.main_fragment_hot_course_tv, "field 'hotCourseTv'");
		// The refresh layout's listener is set later by the fragment itself, not here.
		view = (View) finder.findRequiredView(source,
				R.id.main_fragment_swipeLayout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = (SwipeRefreshLayout) finder
				.castView(view, R.id.main_fragment_swipeLayout,
						"field 'swipeRefreshLayout'");
		// From here on, views are only given click listeners and are not stored in fields. That is
		// why unbind has nothing to clear for them.
		view = (View) finder.findRequiredView(source, R.id.ll_left,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_search,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The "more" view and the four scenes containers all forward to the same onClick. The four
		// containers become positions 0 to 3 there.
		view = (View) finder.findRequiredView(source, R.id.scenes_more_tv,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.scenes_rl1,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.scenes_rl2,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.scenes_rl3,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.scenes_rl4,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The five category "more" views map to the category class ids held in the fragment's
		// loaded home data.
		view = (View) finder.findRequiredView(source, R.id.category_one_more,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.category_two_more,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.category_three_more, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder
				.findRequiredView(source, R.id.category_four_more, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder
				.findRequiredView(source, R.id.category_five_more, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Sets every field that bind assigned back to null, in the same order, so the fragment holds
	 * no view references after its view is gone. Listeners already attached stay on their views;
	 * only the fields are cleared.
	 */
	@Override
	public void unbind(T target) {
		// A field added to bind should also be nulled here, or the fragment keeps that view after
		// teardown.
		target.lpBanner = null;
		target.frameLayout = null;
		target.courseNavigation = null;
		target.scenesImg1 = null;
		target.scenesTitleTv1 = null;
		target.scenesTableTv1 = null;
		target.scenesImg2 = null;
		target.scenesTitleTv2 = null;
		target.scenesTableTv2 = null;
		target.scenesImg3 = null;
		target.scenesTitleTv3 = null;
		target.scenesTableTv3 = null;
		target.scenesImg4 = null;
		target.scenesTitleTv4 = null;
		target.scenesTableTv4 = null;
		target.categoryOneGv = null;
		target.categoryTwoGv = null;
		target.categoryThreeGv = null;
		target.categoryFourGv = null;
		target.categoryFiveGv = null;
		target.llOne = null;
		target.llTwo = null;
		target.llThree = null;
		target.llFour = null;
		target.llFive = null;
		target.tvCategoryOne = null;
		target.tvCategoryTwo = null;
		target.tvCategoryThree = null;
		target.tvCategoryFour = null;
		target.tvCategoryFive = null;
		target.newCourseGv = null;
		target.hotCourseGv = null;
		target.newCourseRl = null;
		target.hotCourseRl = null;
		target.newCourseBottomLine = null;
		target.hotCourseBottomLine = null;
		target.newCourseTv = null;
		target.hotCourseTv = null;
		target.swipeRefreshLayout = null;
	}
}
