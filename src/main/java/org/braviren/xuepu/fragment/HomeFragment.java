/*
 * Builds the home screen. On inflation it binds views, sets up pull-to-refresh, posts the
 * home-info request and loads a banner ad. Responses arrive in requestJsonOnSucceed keyed by
 * request code: code 1 fills the list fields and pushes them into the carousel, the four
 * recommended slots and the category grids; code 2 replaces the top menu. onResume rebuilds a
 * fixed four-entry menu each time. Taps reach one onClick switch or adapter callbacks, which start
 * activities through startNextActivity with a Bundle. Login state decides whether a course slot
 * opens a player or the login screen.
 */
package org.braviren.xuepu.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.BannerAd;
import com.adhub.ads.BannerAdListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.AboutCompanyActivity;
import org.braviren.xuepu.activity.CordovaWebActivity;
import org.braviren.xuepu.activity.CourseCenterActivity;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.H5Activity;
import org.braviren.xuepu.activity.H5DemandActivity;
import org.braviren.xuepu.activity.LiuChengActivity;
import org.braviren.xuepu.activity.LoginActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.activity.PdfPlayActivity;
import org.braviren.xuepu.activity.QRActivity;
import org.braviren.xuepu.activity.SearchCourseActivity;
import org.braviren.xuepu.adapter.MainRecommendedAdapter;
import org.braviren.xuepu.adapter.MainUserTypeAdapter;
import org.braviren.xuepu.adapter.NetworkImageHolderView;
import org.braviren.xuepu.model.AdverInfosEntity;
import org.braviren.xuepu.model.HomeCoursesItemModel;
import org.braviren.xuepu.model.MainInfoModel;
import org.braviren.xuepu.model.MenuListModel;
import org.braviren.xuepu.model.UserTypeModel;
import org.braviren.xuepu.request.UserEntity;
import org.braviren.xuepu.response.MainInfoResponse;
import org.braviren.xuepu.response.MenuListResponse;
import org.braviren.xuepu.utils.ImageLoaderUtil;

/**
 * It implements BannerAdListener so that the ad created in loadAd reports back here; those
 * callbacks only log.
 */
public class HomeFragment extends TBaseFragment implements BannerAdListener {
	private static final String TAG = "HomeFragment";
	/**
	 * These fields are filled by ButterKnife.bind in inflaterView and set to null by
	 * ButterKnife.unbind in onDestroyView. They are package-private so the binder in this package
	 * can assign them.
	 */
	@Bind(R.id.lp_banner)
	ConvenientBanner lpBanner;
	@Bind(R.id.fragment_main_fl)
	FrameLayout frameLayout;
	@Bind(R.id.course_navigation)
	GridView courseNavigation;
	//今日推荐组件
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_img1)
	ImageView scenesImg1;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_title_tv1)
	TextView scenesTitleTv1;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_table_tv1)
	TextView scenesTableTv1;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_img2)
	ImageView scenesImg2;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_title_tv2)
	TextView scenesTitleTv2;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_table_tv2)
	TextView scenesTableTv2;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_img3)
	ImageView scenesImg3;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_title_tv3)
	TextView scenesTitleTv3;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_table_tv3)
	TextView scenesTableTv3;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_img4)
	ImageView scenesImg4;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_title_tv4)
	TextView scenesTitleTv4;
	@Bind(R.id.fragment_main_change_two_layout_fragment_scenes_table_tv4)
	TextView scenesTableTv4;
	@Bind(R.id.category_one_gv)
	GridView categoryOneGv;
	@Bind(R.id.category_two_gv)
	GridView categoryTwoGv;
	@Bind(R.id.category_three_gv)
	GridView categoryThreeGv;
	@Bind(R.id.category_four_gv)
	GridView categoryFourGv;
	@Bind(R.id.category_five_gv)
	GridView categoryFiveGv;
	@Bind(R.id.ll_one)
	LinearLayout llOne;
	@Bind(R.id.ll_two)
	LinearLayout llTwo;
	@Bind(R.id.ll_three)
	LinearLayout llThree;
	@Bind(R.id.ll_four)
	LinearLayout llFour;
	@Bind(R.id.ll_five)
	LinearLayout llFive;
	@Bind(R.id.tv_category_one)
	TextView tvCategoryOne;
	@Bind(R.id.tv_category_two)
	TextView tvCategoryTwo;
	@Bind(R.id.tv_category_three)
	TextView tvCategoryThree;
	@Bind(R.id.tv_category_four)
	TextView tvCategoryFour;
	@Bind(R.id.tv_category_five)
	TextView tvCategoryFive;
	//动态设定宽高
	@Bind(R.id.category_new_course_gv)
	GridView newCourseGv;
	@Bind(R.id.category_hot_course_gv)
	GridView hotCourseGv;
	@Bind(R.id.main_fragment_new_course_rl)
	RelativeLayout newCourseRl;
	@Bind(R.id.main_fragment_hot_course_rl)
	RelativeLayout hotCourseRl;
	@Bind(R.id.main_fragment_new_course_bottom_line)
	View newCourseBottomLine;
	@Bind(R.id.main_fragment_hot_course_bottom_line)
	View hotCourseBottomLine;
	@Bind(R.id.main_fragment_new_course_tv)
	TextView newCourseTv;
	@Bind(R.id.main_fragment_hot_course_tv)
	TextView hotCourseTv;
	@Bind(R.id.main_fragment_swipeLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Set only by setMenuList, from a response whose menu list was read successfully.
	 */
	private MenuListModel menuListModel;
	/**
	 * The lists are allocated once, then cleared and refilled in place. bannerList is handed to
	 * the carousel as is, and the course lists go to new adapters built over the same instances.
	 */
	private List<AdverInfosEntity> bannerList = new ArrayList<>();
    private List<UserTypeModel> userTypeModelList = new ArrayList<>();
	private List<HomeCoursesItemModel> newCoursesList = new ArrayList<>();
	private List<HomeCoursesItemModel> hotCoursesList = new ArrayList<>();
	/**
	 * One list per course category. The number in the name matches the type 1 to 5 used for its
	 * grid and wrapping layout.
	 */
	private List<HomeCoursesItemModel> IndexClassOneList = new ArrayList<>();
	private List<HomeCoursesItemModel> IndexClassTwoList = new ArrayList<>();
	private List<HomeCoursesItemModel> IndexClassThreeList = new ArrayList<>();
	private List<HomeCoursesItemModel> IndexClassFourList = new ArrayList<>();
	private List<HomeCoursesItemModel> IndexClassFiveList = new ArrayList<>();
	private MainUserTypeAdapter mainUserTypeAdapter;
	/**
	 * Null until the first successful setInfo. The category branches of onClick read class ids
	 * from it, so they depend on home data having loaded.
	 */
	private MainInfoModel mainInfoModel;
	/**
	 * Screen width in pixels, read again each time the menu row is laid out.
	 */
	private int width;

    @Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, null);
		// Binding must come before the calls below, because they use bound fields:
		// swipeRefreshLayout here, and frameLayout in loadAd.
		ButterKnife.bind(this, rootView);
		initSwipeRefreshView();
		// Only posts the request. The result comes back later with code 1 in requestJsonOnSucceed
		// or requestJsonOnError.
		getAllInfo();
		loadAd();
		return rootView;
	}

	@SuppressLint("ResourceType")
	private void initSwipeRefreshView() {
		swipeRefreshLayout.setColorSchemeResources(R.color.dlg_green);
		// 设置下拉刷新时的操作
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The Handler is created inside onRefresh, so it posts to that thread's looper.
				// Home info is re-requested 500 ms later, and the spinner keeps running until a
				// code 1 response or error turns it off.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getAllInfo();
					}
				}, 500);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The menu is rebuilt on every resume, so it overwrites any list an earlier menu response
		// put in place.
		getMenuList();
	}

	/**
	 * Takes the user id and code from mShareUtil, packs them into a UserEntity, turns that into
	 * httpParams through setHttpParams, and posts to MainInfoNew with code 1. The serialised
	 * parameters are logged afterwards.
	 */
	public void getAllInfo() {
		UserEntity entity = new UserEntity();
		entity.setUserId(mShareUtil.getUserId());
		entity.setCode(mShareUtil.getCode());
		setHttpParams(entity);
		webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.MainInfoNew, httpParams, 1);
		Log.i("update", httpParams.getJsonParams());
	}

    private void getMenuList() {
	    // Clearing first keeps repeated onResume calls from stacking duplicate entries.
	    userTypeModelList.clear();
	    UserTypeModel model1 = new UserTypeModel();
        model1.setType(1);
        model1.setMenuName("兑换流程");
        model1.setMenuDrawableId(R.drawable.icon_menu1);
        model1.setNextClass(LiuChengActivity.class);
	    userTypeModelList.add(model1);

	    UserTypeModel model2 = new UserTypeModel();
        model2.setType(2);
        model2.setMenuName("学分兑换码");
        model2.setMenuDrawableId(R.drawable.icon_menu2);
        model2.setNextClass(QRActivity.class);
	    userTypeModelList.add(model2);

	    UserTypeModel model3 = new UserTypeModel();
        model3.setType(3);
        model3.setMenuName("关于我们");
        model3.setMenuDrawableId(R.drawable.icon_menu3);
        model3.setNextClass(AboutCompanyActivity.class);
	    userTypeModelList.add(model3);

	    // The fourth entry gets no next class; the click callback in setUserTypeViewShow handles
	    // type 4 on its own instead.
	    UserTypeModel model4 = new UserTypeModel();
        model4.setType(4);
        model4.setMenuName("课程分类");
        model4.setMenuDrawableId(R.drawable.icon_menu4);
	    userTypeModelList.add(model4);

	    // Display.getWidth gives the width in pixels. setGridViewWidth divides it into columns.
	    width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		setUserTypeViewShow(width);
    }

	/**
	 * 网络请求错误
	 *
	 * @param what
	 */
	@Override
	public void requestJsonOnError(int what) {
		super.requestJsonOnError(what);
		Log.d(TAG, "requestJsonOnError: " + what);
		// Only request code 1 is tied to the pull-to-refresh spinner, so other failures leave it
		// as it is.
		if (what == 1) swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * 请求成功
	 *
	 * @param json
	 * @param what
	 */
	@Override
	public void requestJsonOnSucceed(String json, int what) {
		super.requestJsonOnSucceed(json, what);
		Log.d(TAG, "requestJsonOnSucceed: " + json);
		// Code 1 is the home-info response and stops the spinner before the data is applied. Code
		// 2 is parsed as a menu list. Other codes are ignored here after the base class has
		// handled them.
		switch (what) {
		case 1:
			swipeRefreshLayout.setRefreshing(false);
			setInfo(json);
			break;
		case 2:
			setMenuList(json);
			break;
		}
	}

	private void setInfo(String json) {
		MainInfoResponse response = getTByJsonString(json, MainInfoResponse.class);
		// A response without the success flag returns here, so the previous data stays on screen.
		if (!response.isMsg()) return;
		// Starts from an empty model and replaces it only when the response carries info.
		mainInfoModel = new MainInfoModel();
		if (response.isMsg()) {
			if (response.getInfo() != null) {
				if (response.getInfo() != null) mainInfoModel = response.getInfo();
				// Every list is cleared before refilling, so a refresh replaces the old content
				// instead of adding to it.
				newCoursesList.clear();
				hotCoursesList.clear();
				bannerList.clear();
				IndexClassOneList.clear();
				IndexClassTwoList.clear();
				IndexClassThreeList.clear();
				IndexClassFourList.clear();
				IndexClassFiveList.clear();
				// The five category lists are filled only when banner infos are present, so a
				// response without banners leaves all category grids empty and hidden.
				if (mainInfoModel.getBannerInfos() != null) {
					bannerList.addAll(mainInfoModel.getBannerInfos());
					IndexClassOneList.addAll(mainInfoModel.getIndexClassOne().getCourseArray());
					IndexClassTwoList.addAll(mainInfoModel.getIndexClassTwo().getCourseArray());
					IndexClassThreeList.addAll(mainInfoModel.getIndexClassThree().getCourseArray());
					IndexClassFourList.addAll(mainInfoModel.getIndexClassFour().getCourseArray());
					IndexClassFiveList.addAll(mainInfoModel.getIndexClassFive().getCourseArray());
				}
				if (mainInfoModel.getRecommendCourse() != null) newCoursesList.addAll(mainInfoModel.getRecommendCourse());
				if (mainInfoModel.getHotCourse() != null) hotCoursesList.addAll(mainInfoModel.getHotCourse());
			}
		}
		//中部的banner
		initBanner();
		//课程分类
		tvCategoryOne.setText(mainInfoModel.getIndexClassOne().getClassName());
		// Category titles are read straight from the five category objects of the model.
		tvCategoryTwo.setText(mainInfoModel.getIndexClassTwo().getClassName());
		tvCategoryThree.setText(mainInfoModel.getIndexClassThree().getClassName());
		tvCategoryFour.setText(mainInfoModel.getIndexClassFour().getClassName());
		tvCategoryFive.setText(mainInfoModel.getIndexClassFive().getClassName());
		//新添加的新节课程
		initGridViewData(newCourseGv, newCoursesList, 0);
		// Type 0 matches no case in showOrHideLayout, so the new and hot grids are filled without
		// their visibility changing. Types 1 to 5 below show or hide llOne to llFive.
		initGridViewData(hotCourseGv, hotCoursesList, 0);
		// Reads newCoursesList, so it has to run after the lists are filled above.
		initRecommendedCourse();
		//课程分类的GridView
		initGridViewData(categoryOneGv, IndexClassOneList, 1);
		initGridViewData(categoryTwoGv, IndexClassTwoList, 2);
		initGridViewData(categoryThreeGv, IndexClassThreeList, 3);
		initGridViewData(categoryFourGv, IndexClassFourList, 4);
		initGridViewData(categoryFiveGv, IndexClassFiveList, 5);
	}

    private void setMenuList(String json) {
	    MenuListResponse response = getTByJsonString(json, MenuListResponse.class);
	    if(response.isMsg()) {
		    menuListModel = response.getInfo();
		    // An empty menu list leaves the fixed entries from getMenuList. A non-empty one clears
		    // the saved need-menu flag and replaces the entries.
		    if (menuListModel.getMenuList().size() != 0) {
			    mShareUtil.saveNeedGetMenu(false);
			    userTypeModelList.clear();
			    userTypeModelList.addAll(menuListModel.getMenuList());
			    width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
			    setUserTypeViewShow(width);
		    }
	    }
    }

	private void initRecommendedCourse() {
		// With fewer than four recommended courses the slots are not touched at all. For example,
		// three courses keep the slots as they were.
		if (newCoursesList == null || newCoursesList.size() < 4) return;
		// Index i from 0 to 3 fills slot i+1. The image loads with defaultImg as its fallback
		// picture.
		for (int i = 0; i <= 3; i++) {
			HomeCoursesItemModel model = newCoursesList.get(i);
			switch (i) {
			case 0:
				scenesTableTv1.setText(model.getCourseName());
				ImageLoader.getInstance().displayImage(model.getPicUrl(), scenesImg1, ImageLoaderUtil.getDefaultOptionsWithPic
						(defaultImg), null);
				break;
			case 1:
				scenesTableTv2.setText(model.getCourseName());
				ImageLoader.getInstance().displayImage(model.getPicUrl(), scenesImg2, ImageLoaderUtil.getDefaultOptionsWithPic
						(defaultImg), null);
				break;
			case 2:
				scenesTableTv3.setText(model.getCourseName());
				ImageLoader.getInstance().displayImage(model.getPicUrl(), scenesImg3, ImageLoaderUtil.getDefaultOptionsWithPic
						(defaultImg), null);
				break;
			case 3:
				scenesTableTv4.setText(model.getCourseName());
				ImageLoader.getInstance().displayImage(model.getPicUrl(), scenesImg4, ImageLoaderUtil.getDefaultOptionsWithPic
						(defaultImg), null);
				break;
			}
		}
	}

    private void setUserTypeViewShow(int width) {
	    // A new adapter is built over the shared list on each call. Four columns fit the screen
	    // width, so four entries fill exactly one screen width.
	    mainUserTypeAdapter = new MainUserTypeAdapter(getActivity(), userTypeModelList);
	    //先设置GridView的宽度
	    setGridViewWidth(width, userTypeModelList.size(), 4, courseNavigation, mainUserTypeAdapter);
	    // The click callback is set on the adapter after the adapter has already been placed in
	    // the grid.
	    mainUserTypeAdapter.setMenuOnItemClick(new MainUserTypeAdapter.MenuOnItemClick() {
		    @Override
		    public void menuOnItemClick(UserTypeModel typeModel) {
			    // Type 4 clears MainActivity's selectName, switches to tab 1 and sends a
			    // GET_SELECT broadcast. Other types open their nextClass when one is set, and do
			    // nothing otherwise.
			    if (4 == typeModel.getType()) {
				    ((MainActivity) activity).selectName = "";
				    ((MainActivity) activity).setTabSelection(1);
				    Intent intent = new Intent();
				    intent.setAction("GET_SELECT");
				    HomeFragment.this.mContext.sendBroadcast(intent);
			    } else {
				    if (typeModel.getNextClass() != null) startNextActivity(typeModel.getNextClass());
			    }
		    }
	    });
    }

	/**
	 * 设置中间的Banner控件
	 */
	private void initBanner() {
		// The carousel shows bannerList through NetworkImageHolderView, turns every 3000 ms, and
		// uses two indicator drawables centred horizontally. A tap reads the tapped item's
		// urlType: 0 opens its URL in H5Activity, 1 opens CourseCenterActivity with isFromAdver
		// and BannerId, and any other value does nothing.
		lpBanner.setPages(
				new CBViewHolderCreator<NetworkImageHolderView>() {
					@Override
					public NetworkImageHolderView createHolder() {
						return new NetworkImageHolderView();
					}
				}, bannerList).startTurning(3000).setPageIndicator(new int[]{R.drawable.icon_bottom_point2, R
				.drawable.icon_bottom_point1})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setOnItemClickListener(position -> {
					int type = bannerList.get(position).getUrlType();
					switch (type){
						case 0:
						    // An empty URL is skipped, so a type 0 banner without a link opens
						    // nothing.
						    if (!bannerList.get(position).getUrl().equals("")) {
							    startH5Activity(bannerList.get(position).getUrl());
						    }
							break;
						case 1:
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isFromAdver", true);
                            bundle.putInt("BannerId", bannerList.get(position).getId());
                            startNextActivity(bundle, CourseCenterActivity.class);
						    break;
					}
				});
	}

	/**
	 * Passes the URL under the webUrl key to H5Activity.
	 */
	private void startH5Activity(String url) {
		Bundle bundle = new Bundle();
		bundle.putString("webUrl", url);
		startNextActivity(bundle, H5Activity.class);
	}

	/**
	 * Both webUrl and CourseID carry the course id as an int. Play type 1 opens DemanVideoActivity
	 * with playState 1, 2 opens PdfPlayActivity without a playState, 3 opens DemanVideoActivity
	 * with playState 3, and any other value starts nothing.
	 */
	private void goVideoPlayActivity(int courseId, int playType) {
		Bundle bundle = new Bundle();
		bundle.putInt("webUrl", courseId);
		bundle.putInt("CourseID", courseId);
		if (playType == 1) {
//		    直播课程
			bundle.putInt("playState", 1);
			startNextActivity(bundle, DemanVideoActivity.class);
		} else if (playType == 2) {
//		    单图
			startNextActivity(bundle, PdfPlayActivity.class);
		} else if (playType == 3) {
//		    视频播放
			bundle.putInt("playState", 3);
			startNextActivity(bundle, DemanVideoActivity.class);
		}
	}

	/**
	 * Logged-in users get a CordovaWebActivity whose URL is WebHead plus a fixed classid of 3 and
	 * uid set to circleId; for circleId 7 the tail reads circlelist?classid=3&uid=7. Others are
	 * sent to LoginActivity.
	 */
	private void goCircleActivity(int circleId) {
		if (mShareUtil.getIsLogin()) {
			Bundle bundle = new Bundle();
			String weburl = HttpUrlConstant.WebHead + "circle/circlelist?classid=3&uid=" + circleId;
			bundle.putString("webUrl", weburl);
			startNextActivity(bundle, CordovaWebActivity.class);
		} else {
			startNextActivity(LoginActivity.class);
		}
	}

	/**
	 * 设置GridView的方法
	 *
	 */
	private void initGridViewData(GridView gridView, List<HomeCoursesItemModel> dataList, int type) {
		// An empty or null list hides the category layout for this type and leaves the grid as it
		// was. Otherwise the layout is shown, a new adapter is set, and the grid height is fixed
		// to the row count times one item's height.
		if (dataList != null && dataList.size() > 0) {
			showOrHideLayout(true, type);
			//课程分类的GridView
			MainRecommendedAdapter adapter = new MainRecommendedAdapter(getActivity(), dataList, type);
			//先设置GridView的高度
			gridView.setAdapter(adapter);
			int height = 0;
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			// Builds a separate first-item view only to measure it. measure(0, 0) passes
			// unspecified specs, so the item reports its natural height.
			View listItem = adapter.getView(0, null, gridView);
			listItem.measure(0, 0);
			// Row count assumes two columns, rounding up: 5 items give 5/2+1 = 3 rows, 4 items
			// give 2 rows. With a measured item height of 300 px and 5 items, the grid becomes 900
			// px tall.
			if (dataList.size() % 2 == 1) {
				height = listItem.getMeasuredHeight() * ((dataList.size() / 2) + 1);
			} else {
				height = listItem.getMeasuredHeight() * (dataList.size() / 2);
			}
			params.height = height;
			gridView.setLayoutParams(params);
		} else {
			showOrHideLayout(false, type);
		}
	}

	/**
	 * Uses GONE rather than INVISIBLE, so a hidden category takes up no space. A type outside 1 to
	 * 5 changes nothing.
	 */
	private void showOrHideLayout(boolean show, int type) {
		int i;
		if (show) {
			i = View.VISIBLE;
		} else {
			i = View.GONE;
		}
		switch (type) {
			case 1:
				llOne.setVisibility(i);
				break;
			case 2:
				llTwo.setVisibility(i);
				break;
			case 3:
				llThree.setVisibility(i);
				break;
			case 4:
				llFour.setVisibility(i);
				break;
			case 5:
				llFive.setVisibility(i);
				break;
		}
	}

	@OnClick({R.id.category_one_more, R.id.category_two_more, R.id.category_three_more, R.id.category_four_more, R
			.id.category_five_more, R.id.ll_left, R.id.ll_search, R.id.main_fragment_new_course_rl, R.id
			.main_fragment_hot_course_rl, R.id.scenes_more_tv, R.id.scenes_rl1, R.id.scenes_rl2, R.id.scenes_rl3, R.id
			.scenes_rl4
	})
	@Override
	public void onClick(View v) {
		// gotoActivity is set only in the five category "more" branches. Those then open
		// CourseCenterActivity with isFromAdver true and BannerId set to the category's class id,
		// the same extras a type 1 banner sends.
		Bundle bundle = new Bundle();
		Class<CourseCenterActivity> gotoActivity = null;
		switch (v.getId()) {
			case R.id.ll_left:
				((MainActivity) activity).showLeftDrawer();
				break;
			case R.id.ll_search:
				startNextActivity(SearchCourseActivity.class);
				break;
			// Switches the shared area to new courses: shows its grid, gives its label the deep
			// colour and shows its bottom line, and does the opposite for hot courses. The next
			// branch mirrors this.
			case R.id.main_fragment_new_course_rl:
				newCourseGv.setVisibility(View.VISIBLE);
				hotCourseGv.setVisibility(View.GONE);
				newCourseTv.setTextColor(getResources().getColor(R.color.deep_course_color));
				hotCourseTv.setTextColor(getResources().getColor(R.color.light_course_color));
				newCourseBottomLine.setVisibility(View.VISIBLE);
				hotCourseBottomLine.setVisibility(View.GONE);
				break;
			case R.id.main_fragment_hot_course_rl:
				newCourseGv.setVisibility(View.GONE);
				hotCourseGv.setVisibility(View.VISIBLE);
				newCourseTv.setTextColor(getResources().getColor(R.color.light_course_color));
				hotCourseTv.setTextColor(getResources().getColor(R.color.deep_course_color));
				newCourseBottomLine.setVisibility(View.GONE);
				hotCourseBottomLine.setVisibility(View.VISIBLE);
				break;
			// Switches MainActivity to tab 1, the same tab that menu type 4 selects.
			case R.id.scenes_more_tv:
				((MainActivity) activity).setTabSelection(1);
				break;
			// Each scenes container opens the recommended course at index 0 to 3, matching the
			// slot it shows.
			case R.id.scenes_rl1:
				gotoNextActivity(0);
				break;
			case R.id.scenes_rl2:
				gotoNextActivity(1);
				break;
			case R.id.scenes_rl3:
				gotoNextActivity(2);
				break;
			case R.id.scenes_rl4:
				gotoNextActivity(3);
				break;
			case R.id.category_one_more:
				gotoActivity = CourseCenterActivity.class;
				bundle.putInt("BannerId", mainInfoModel.getIndexClassOne().getClassId());
				break;
			case R.id.category_two_more:
				gotoActivity = CourseCenterActivity.class;
				bundle.putInt("BannerId", mainInfoModel.getIndexClassTwo().getClassId());
				break;
			case R.id.category_three_more:
				gotoActivity = CourseCenterActivity.class;
				bundle.putInt("BannerId", mainInfoModel.getIndexClassThree().getClassId());
				break;
			case R.id.category_four_more:
				gotoActivity = CourseCenterActivity.class;
				bundle.putInt("BannerId", mainInfoModel.getIndexClassFour().getClassId());
				break;
			case R.id.category_five_more:
				gotoActivity = CourseCenterActivity.class;
				bundle.putInt("BannerId", mainInfoModel.getIndexClassFive().getClassId());
				break;
		}
		if (gotoActivity != null) {
			bundle.putBoolean("isFromAdver", true);
			startNextActivity(bundle, gotoActivity);
		}
	}

	private void gotoNextActivity(int position) {
		Bundle bundle = new Bundle();
		Class nextClass = null;
		// Without login, LoginActivity opens with needFinish true. With login, fewer than four
		// recommended courses means nothing happens.
		if (getIsLogin()) {
			if (newCoursesList == null || newCoursesList.size() < 4) return;
			HomeCoursesItemModel model = newCoursesList.get(position);
			// Type 1 with source 0 opens DemanVideoActivity with playState 1; any other source
			// opens H5DemandActivity with a built URL. Type 2 opens PdfPlayActivity, type 3 opens
			// DemanVideoActivity with playState 3, and any other type leaves nextClass null so
			// nothing starts.
			if (model.getType() == 1) {
				//直播课程
				if (model.getSource() == 0) {
					nextClass = DemanVideoActivity.class;
					bundle.putInt("webUrl", model.getT_CourseID());
					bundle.putInt("CourseID", model.getT_CourseID());
					bundle.putInt("playState", 1);
				} else {
					nextClass = H5DemandActivity.class;
					// For course 12 the query reads
					// ?code=<code>&courseID=12&playType=1&userID=<id>, using the values held in
					// mShareUtil.
					bundle.putString("webUrl", HttpUrlConstant.WebCourse + "?code=" + mShareUtil.getCode() + "&courseID=" + model
							.getT_CourseID() + "&playType=1&userID=" + mShareUtil.getUserId());
					bundle.putInt("courseId", model.getT_CourseID());
				}
			} else if (model.getType() == 2) {
				//图片课程
				nextClass = PdfPlayActivity.class;
				bundle.putInt("webUrl", model.getT_CourseID());
				bundle.putInt("CourseID", model.getT_CourseID());
			} else if (model.getType() == 3) {
				//视频课程
				nextClass = DemanVideoActivity.class;
				bundle.putInt("webUrl", model.getT_CourseID());
				bundle.putInt("CourseID", model.getT_CourseID());
				bundle.putInt("playState", 3);
			}
		} else {
			bundle.putBoolean("needFinish", true);
			nextClass = LoginActivity.class;
		}
		if (nextClass != null) startNextActivity(bundle, nextClass);
	}

	/**
	 * 根据数量设置GirdView的宽高
	 */

	private void setGridViewWidth(int width, int count, int numColum, GridView gridView, BaseAdapter adapter) {
		// Each column gets width/numColum pixels, and the grid is made that wide times the entry
		// count, with one column per entry. That lays all entries out in a single row. Example:
		// 1080 px over 4 columns gives 270 px columns; 6 entries make the grid 1620 px wide.
		// Integer division drops the remainder, so 1081 px also gives 270 px.
		int i = width / numColum;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(i * count, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
		gridView.setColumnWidth(i); // 设置列表项宽
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(count); // 设置列数量=列表集合数
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); //去除选中的黄色
		gridView.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound fields are null until the next inflaterView.
		ButterKnife.unbind(this);
	}


	@Override
	public void onDestroy() {
		// Releases the ad before the base class tears down the fragment.
		initAd();
		super.onDestroy();
	}

	/**
	 * At most one ad instance is kept. initAd destroys the current one and clears the field, so
	 * calling it when no ad exists does nothing.
	 */
	private BannerAd bannerAd;

	private void initAd() {
		if (bannerAd != null) {
			bannerAd.destroy();
			bannerAd = null;
		}
	}

	private void loadAd() {
		// Releases any earlier ad first, so reloading does not leave an old instance alive.
		initAd();
		bannerAd = new BannerAd(mContext, "YOUR_AD_UNIT_ID", this, 10000);
		float dp = getScreenWidthDp(mContext.getApplicationContext());
		// The ad gets the full screen width in dp and a height of width/6.4, rounded. With 1080 px
		// at density 3, the width is 360.5 dp and the height is 56. The ad is placed in
		// frameLayout.
		bannerAd.loadAd(dp, Math.round(dp / 6.4f), frameLayout);
	}

	private float getScreenWidthDp(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// A density of zero or below is treated as 1, so the division below cannot fail or flip
		// sign.
		if (density <= 0) density = 1;
		// Adds 0.5 to the width in dp but keeps the fraction, since the result stays a float. For
		// example, 720 px at density 2 gives 360.5.
		return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
	}

	/**
	 * The ad callbacks only log and do not change any view or field.
	 */
	@Override
	public void onAdFailed(int errCode) {
		Log.d(TAG, "onAdFailed: 广告加载失败，错误码：" + errCode);
	}

	@Override
	public void onAdLoaded() {
		Log.d(TAG, "onAdLoaded: 广告加载完成");
	}

	@Override
	public void onAdShown() {
		Log.d(TAG, "onAdShown: 广告展示");
	}

	@Override
	public void onAdClosed() {
		Log.d(TAG, "onAdClosed: 广告关闭");
	}

	@Override
	public void onAdClick() {
		Log.d(TAG, "onAdClick: 广告点击");
	}
}
