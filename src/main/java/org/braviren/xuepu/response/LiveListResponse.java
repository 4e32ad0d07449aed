/*
 * BaseResponse that carries one LiveListInfoModel in Info; setInfo keeps the reference it is
 * given, and Info is null until then.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.LiveListInfoModel;

public class LiveListResponse extends BaseResponse implements Serializable {

	private LiveListInfoModel Info;

	public LiveListInfoModel getInfo() {
		return Info;
	}

	public void setInfo(LiveListInfoModel info) {
		Info = info;
	}

}
