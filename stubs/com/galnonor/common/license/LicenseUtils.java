/*
 * STAND-IN for the maker's licence component, which is not part of this program. It keeps the
 * licence state and makes the serial and hardware numbers from this machine (its host name and
 * network addresses). The component's code check is not here, so it accepts no registration code:
 * isRegistered() stays false and registerErrorMessage() says why. No key, setting or date passes it.
 */
package com.galnonor.common.license;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class LicenseUtils {

	public static final String DATE_FORMAT = "yyyy-MM-dd";

	private static volatile String errorMessage = "系统尚未注册";

	/** a new licence for a missing licence file: this machine's serial, 5 users, three months */
	public static LicenseInfo createSerial() {
		LicenseInfo info = new LicenseInfo();
		info.setName("示例公司");
		info.setLicense(5);
		Calendar expiry = Calendar.getInstance();
		expiry.add(Calendar.MONTH, 3);
		info.setDate(expiry.getTime());
		info.setSerialno(serialno());
		info.setHardno(hardno());
		return info;
	}

	public static boolean isRegistered() {
		return false;
	}

	public static String registerErrorMessage() {
		return errorMessage;
	}

	/** takes the licence state from the given details; no code is accepted */
	static void load(LicenseInfo info, boolean clockBack) {
		String message;
		if (clockBack)
			message = "系统时间早于上次运行时间，请校正系统时间";
		else if (info.getDate() != null && info.getDate().before(new Date()))
			message = "授权已于" + new SimpleDateFormat(DATE_FORMAT).format(info.getDate()) + "到期";
		else if (info.getRegno() == null || info.getRegno().trim().isEmpty())
			message = "系统尚未注册，请输入注册码";
		else
			message = "注册码无效：本机不能验证注册码（许可组件为替代实现）";
		errorMessage = message;
	}

	/** a digest of this machine's host name and hardware addresses */
	static String hardno() {
		StringBuilder machine = new StringBuilder();
		try {
			machine.append(InetAddress.getLocalHost().getHostName());
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (mac != null)
					for (byte b : mac)
						machine.append(String.format("%02X", b));
			}
		} catch (Exception e) {
			machine.append(System.getProperty("user.name"));
		}
		return digest(machine.toString()).substring(0, 16);
	}

	/** the serial number of this machine, four groups of four */
	static String serialno() {
		String d = digest("serial:" + hardno());
		return d.substring(0, 4) + "-" + d.substring(4, 8) + "-" + d.substring(8, 12) + "-" + d.substring(12, 16);
	}

	private static String digest(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02X", b));
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
