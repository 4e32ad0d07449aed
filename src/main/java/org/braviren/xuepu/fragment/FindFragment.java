/*
 * Discovery screen whose entries open other screens. onClick routes each entry by id:
 * announcements, recruitment and ads open directly, while database, points mall and share-gift go
 * through checkIsLogin and open only when it returns true, through nextClass at the end.
 */
package org.braviren.xuepu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.AnnouncementActivity;
import org.braviren.xuepu.activity.DataBaseActivity;
import org.braviren.xuepu.activity.PointsMallActivity;
import org.braviren.xuepu.activity.RecruitActivity;
import org.braviren.xuepu.activity.ShareGiftActivity;
import org.braviren.xuepu.activity.adhubs.AdverListActivity;

/**
 * 发现
 */
public class FindFragment extends TBaseFragment
{

	@Override
	protected View inflaterView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		// Inflated without a parent; binding here attaches the click listeners to the entries.
		View v = layoutInflater.inflate(R.layout.fragment_find, null);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	@OnClick(
		{
			R.id.ll_announcement,
			R.id.ll_recruitment,
			R.id.ll_circle,
			R.id.ll_answer,
			R.id.ll_database,
			R.id.ll_activity,
			R.id.ll_integral,
			R.id.ll_share_gift,
			R.id.ll_guanggao
		})
	public void onClick(View v)
	{
		Bundle bundle = new Bundle();
		Class<?> nextClass = null;
		// The learning circle entry only runs the login check and opens nothing; the activity and
		// answer entries take no action.
		switch (v.getId())
		{
			case R.id.ll_database://资料
				if (checkIsLogin())
				{
					nextClass = DataBaseActivity.class;
				}
				break;

			case R.id.ll_circle://学习圈
				checkIsLogin();
				break;

			case R.id.ll_activity://最新活动
				break;

			case R.id.ll_answer://我来答

				break;

			case R.id.ll_announcement://公告
				startNextActivity(AnnouncementActivity.class);
				break;

			case R.id.ll_recruitment://招聘信息
				startNextActivity(RecruitActivity.class);
				break;

			case R.id.ll_integral://积分商城

				if (checkIsLogin())
				{
					nextClass = PointsMallActivity.class;
				}
				break;

			case R.id.ll_share_gift://分享有礼
				if (checkIsLogin())
				{
					nextClass = ShareGiftActivity.class;
				}
				break;
			case R.id.ll_guanggao://广告
				startNextActivity(AdverListActivity.class);
				break;
		}
		// nextClass stays null when the login check fails or the entry has already opened
		// directly, so nothing more starts; the bundle passed is empty.
		if (nextClass != null)
		{
			startNextActivity(bundle, nextClass);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Matches the bind in inflaterView.
		ButterKnife.unbind(this);
	}

}
