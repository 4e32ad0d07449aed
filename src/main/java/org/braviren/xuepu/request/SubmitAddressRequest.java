/*
 * Holds the fields of an address submission in a mutable bean on top of BaseRequest: a contact
 * code, a contact name and a contact phone, a free-text detail address and a numeric region id.
 * Its getters and setters store and return these values without checking them.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class SubmitAddressRequest extends BaseRequest implements Serializable {
	private String ContactCode;
	private String ContactName;
	private String ContactPhone;
	private String DetailAddress;
	/**
	 * RegionId is a primitive int, so a region that was never set reads as 0, not null.
	 */
	private int RegionId;

	public String getContactCode() {
		return ContactCode;
	}

	public void setContactCode(String contactCode) {
		ContactCode = contactCode;
	}

	public String getContactName() {
		return ContactName;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public String getContactPhone() {
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone) {
		ContactPhone = contactPhone;
	}

	public String getDetailAddress() {
		return DetailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		DetailAddress = detailAddress;
	}

	public int getRegionId() {
		return RegionId;
	}

	public void setRegionId(int regionId) {
		RegionId = regionId;
	}
}
