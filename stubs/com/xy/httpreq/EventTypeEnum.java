// Replacement for the maker's shared library (com.xy), which cannot be had: the common events that the report client takes.
package com.xy.httpreq;

public enum EventTypeEnum {
	SPOST_VIEW_AD("spot_view_ad");

	private final String type;

	EventTypeEnum(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
