/*
 * Fills mShareUtil in onCreate, so subclasses can use it from onCreate on, including in
 * onCreateView and click handlers, but not before.
 */
package org.braviren.xuepu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.braviren.xuepu.utils.ShareUtil;
import org.selreza.com.cn.BaseV4Fragment;

// 公共基类，创建时初始化 ShareUtil 供子类使用
public class TBaseV4Fragment extends BaseV4Fragment {

	protected ShareUtil mShareUtil;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mShareUtil = new ShareUtil(shareUtil);
	}
}
