/*
 * BaseResponse that carries one MyCourseListModel in Info; setInfo keeps the reference it is
 * given, and Info is null until then.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.MyCourseListModel;

public class MyAllCourseResponse extends BaseResponse implements Serializable {

	private MyCourseListModel Info;

	public MyCourseListModel getInfo() {
		return Info;
	}

	public void setInfo(MyCourseListModel info) {
		Info = info;
	}

}
