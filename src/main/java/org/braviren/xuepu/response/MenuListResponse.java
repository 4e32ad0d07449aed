/*
 * BaseResponse that carries one MenuListModel in Info, next to the inherited Msg flag and Message
 * text.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.MenuListModel;

public class MenuListResponse extends BaseResponse implements Serializable {

	private MenuListModel Info;

	public MenuListModel getInfo() {
		return Info;
	}

	public void setInfo(MenuListModel info) {
		Info = info;
	}

}
