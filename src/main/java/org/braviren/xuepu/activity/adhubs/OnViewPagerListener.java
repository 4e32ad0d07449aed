/*
 * Callbacks a paging layout manager sends on setup, page release and page selection.
 */
package org.braviren.xuepu.activity.adhubs;

public interface OnViewPagerListener {

    void onInitComplete(); //初始化完成

    void onPageRelease(boolean isNext, int position); //参数：是否是划向下一页, 位置 第一个item，itemPosition为0

    void onPageSelected(int position, boolean isBottom);
}
