/*
 * Maps each item to a view type, and each type to its row layout.
 */
package org.braviren.xuepu.adapter.commonAdapter;

/**
 * 用来实现多layout的RecycleView
 */
public interface MultiItemTypeSupport<T> {
    //根据返回的viewType的类型选取不同的布局
    int getLayoutId(int itemType);
    int getItemViewType(int position, T t);
}
