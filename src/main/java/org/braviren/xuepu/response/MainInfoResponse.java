/*
 * Extends BaseResponse1 rather than BaseResponse and carries one MainInfoModel in Info, next to
 * the same Msg and Message pair.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.MainInfoModel;

public class MainInfoResponse extends BaseResponse1 implements Serializable {


	private MainInfoModel Info;

	public MainInfoModel getInfo() {
		return Info;
	}

	public void setInfo(MainInfoModel info) {
		Info = info;
	}


}
