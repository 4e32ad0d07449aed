package org.selreza.com.cn.utils;

import java.util.regex.Pattern;

/**
 * String checks and conversions.
 */
public class StringUtils {

	/** A mainland mobile number: 11 digits starting with 13-19. */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * True when phone is a mainland mobile number, e.g. "13812345678".
	 */
	public static boolean isPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	/**
	 * Wraps an HTML fragment into a page that fits the screen width, with its images scaled down
	 * to it, for WebView.loadDataWithBaseURL. A null fragment gives an empty page.
	 */
	public static String getNewContent(String htmltext) {
		return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
				+ "<style>img{max-width:100%;height:auto;}</style></head><body>"
				+ (htmltext == null ? "" : htmltext) + "</body></html>";
	}
}
