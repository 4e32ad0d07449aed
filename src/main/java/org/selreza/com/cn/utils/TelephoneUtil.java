/*
 * Finds the device's IPv4 address by walking the network interfaces and returning the first
 * non-loopback IPv4 address, searching only the active interface when it can be identified.
 */
package org.selreza.com.cn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.os.Build;

import org.selreza.com.cn.utils.assist.Network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Facts about the phone and its connection.
 */
public class TelephoneUtil {

	/**
	 * The phone's own IPv4 address on its active network (Wi-Fi or mobile), or "" when it is not
	 * connected.
	 */
	public static String getIpAddress(Context context) {
		if (!Network.isConnected(context)) {
			return "";
		}
		// From Android 6.0 (API 23), the active network's interface name is read and only that
		// interface is searched. On older versions, or when no link properties come back, every
		// interface is searched in the order listed.
		String activeName = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			LinkProperties link = manager.getLinkProperties(manager.getActiveNetwork());
			if (link != null) {
				activeName = link.getInterfaceName();
			}
		}
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (activeName != null && !activeName.equals(face.getName())) {
					continue;
				}
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					// IPv6 and loopback addresses are skipped, so an interface that holds only
					// those yields nothing and the search moves on.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// A failure while listing the interfaces ends in "", the same result as finding no
			// match.
			e.printStackTrace();
		}
		return "";
	}
}
