/*
 * BaseResponse that carries one MyCardInfoModel. Its field is named info in lowercase, so its
 * serialized field name differs from the Info used in the other responses.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.MyCardInfoModel;

public class MyCardInfoResponse extends BaseResponse implements Serializable {

	private MyCardInfoModel info;

	public MyCardInfoModel getInfo() {
		return info;
	}

	public void setInfo(MyCardInfoModel info) {
		this.info = info;
	}

}
