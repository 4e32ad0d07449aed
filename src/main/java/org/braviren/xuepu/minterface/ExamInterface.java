/*
 * One no-argument callback, haveDone, for the implementer to react when an exam finishes.
 */
package org.braviren.xuepu.minterface;

/**
 * 考试完成接口
 */
public interface ExamInterface {

    void haveDone();
}
