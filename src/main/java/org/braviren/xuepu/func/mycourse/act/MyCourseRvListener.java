/*
 * Callbacks for a course row's progress and study buttons, each given the row position.
 */
package org.braviren.xuepu.func.mycourse.act;

/**
 * 自定义回调事件
 */

public interface MyCourseRvListener {
    void OnJinduClick(int position);
    void OnStudyClick(int position);
}
