/*
 * BaseResponse that carries one ExamNotesListModel in Info, next to the inherited Msg flag and
 * Message text.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.ExamNotesListModel;

public class ExamNotesResponse extends BaseResponse implements Serializable {

    private ExamNotesListModel Info;

    public ExamNotesListModel getInfo() {
        return Info;
    }

    public void setInfo(ExamNotesListModel info) {
        Info = info;
    }

}
