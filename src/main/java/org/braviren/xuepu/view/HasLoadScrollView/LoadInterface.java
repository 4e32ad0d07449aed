/*
 * Callback that HasLoadScrollView calls when scrolled to the bottom.
 */
package org.braviren.xuepu.view.HasLoadScrollView;

/**
 * HasLoadScrollView滑到底部时加载更多
 */
public interface LoadInterface {
    void load();
}
