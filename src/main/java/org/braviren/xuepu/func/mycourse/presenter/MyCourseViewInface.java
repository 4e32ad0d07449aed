/*
 * Extends the shared activity view contract with one callback that receives a parsed page of
 * courses.
 */
package org.braviren.xuepu.func.mycourse.presenter;

import org.braviren.xuepu.func.mycourse.resultModel.MyCourseModel;
import org.braviren.xuepu.minterface.ActivityViewInface;

public interface MyCourseViewInface extends ActivityViewInface {
    void refreshData(MyCourseModel data);
}
