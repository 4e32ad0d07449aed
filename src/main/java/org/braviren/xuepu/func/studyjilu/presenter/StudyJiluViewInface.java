/*
 * View contract for the study-record screen, adding delivery of parsed results.
 */
package org.braviren.xuepu.func.studyjilu.presenter;

import org.braviren.xuepu.func.studyjilu.resultmodel.StudyjiluModel;
import org.braviren.xuepu.minterface.ActivityViewInface;

public interface StudyJiluViewInface extends ActivityViewInface {
    void refreshView(StudyjiluModel data);
}
