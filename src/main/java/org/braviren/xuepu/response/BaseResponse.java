/*
 * Shared envelope for responses: a boolean Msg flag read through isMsg, and a text Message.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {

	/**
	 * Fixes the serialization version, so stored instances stay compatible after recompiling as
	 * long as the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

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
