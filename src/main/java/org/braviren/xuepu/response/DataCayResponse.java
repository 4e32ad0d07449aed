/*
 * BaseResponse that wraps one DbCategoryModel in Info; setInfo keeps the reference it is given and
 * does not copy the object.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.DbCategoryModel;

public class DataCayResponse extends BaseResponse implements Serializable {

	private DbCategoryModel Info;

	public DbCategoryModel getInfo() {
		return Info;
	}

	public void setInfo(DbCategoryModel info) {
		Info = info;
	}
}
