/*
 * Has the same two fields as BaseResponse, a boolean Msg and a String Message, but it is a
 * separate type, so classes that extend it are not BaseResponse instances.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class BaseResponse1 implements Serializable {

	private boolean Msg;
	private String Message;

	public boolean isMsg() {
		return Msg;
	}

	public void setMsg(boolean msg) {
		Msg = msg;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}
}
