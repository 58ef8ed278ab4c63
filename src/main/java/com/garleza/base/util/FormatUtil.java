/*
 * Static helpers that turn doubles and numeric strings into display text (money with two decimals
 * and an optional "¥", distances, byte counts from B to PB, masked mobile numbers, capped message
 * counts), and parsers that fall back to a default instead of throwing. Most string overloads
 * first check TextUtils.isEmpty, then call Double.parseDouble and print the stack trace of a
 * NumberFormatException. Several money and number methods treat anything below MIN_VALUE,
 * negatives included, as zero. No state is kept between calls apart from that constant.
 */
package com.garleza.base.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtil {


	/**
	 * One-cent cut-off. Below it, formatMoney, formatDoubleNumber and the non-negative path of
	 * formatMoneyUnit return their zero text, so -5 and 0.004 both print as zero.
	 */
	private static final double MIN_VALUE = 0.01;

	/**
	 * 格式化距离
	 *
	 * @param meter
	 * @return
	 */
	public static String formatDistance(double meter) {
		// "#.###" keeps at most three fraction digits, drops trailing zeros and rounds half-even.
		// For example, 12.3456 gives "12.346" and 2.0 gives "2".
		DecimalFormat decimalFormat = new DecimalFormat("#.###");
		return decimalFormat.format(meter);
	}
	
	public static String formatScore(double score){
		DecimalFormat decimalFormat = new DecimalFormat("#.#");
		return decimalFormat.format(score);
	}

	/**
	 * 格式化金额
	 *
	 * @param money
	 * @return
	 */
	public static String formatMoney(double money) {

		// Values under 0.01, negatives included, skip rounding and print as "0.00".
		if (money < MIN_VALUE) {
			return "0.00";
		}
		// String.valueOf gives the short decimal text of the double, so 2.675 stays exactly 2.675
		// and half-up rounding gives "2.68", always with two decimals. Built from the double
		// itself, it would hold 2.67499... and give "2.67".
		BigDecimal b = new BigDecimal(String.valueOf(money));
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

	}

	/**
	 * 格式化规范金额
	 * @param money
	 * @return
	 */
	@Deprecated
	public static String formatMoneyStandard(double money){
		return formatMoney(money);
	}

	/**
	 * 格式化规范金额
	 * @param money
	 * @return
	 */
	@Deprecated
	public static String formatMoneyStandard(String money){
		return formatMoney(money);
	}


	/**
	 * Empty or null text gives "¥0.00". Unparsable text gives "", because moneyStr is not
	 * reassigned after the catch.
	 */
	public static String formatMoneyUnit(String money) {
		String moneyStr = "";
		if (TextUtils.isEmpty(money)) {
			moneyStr = "¥0.00";
		} else {
			try {
				double doubleInput = Double.parseDouble(money);
				if (doubleInput < MIN_VALUE) {
					return "¥0.00";
				}
				NumberFormat nf;
				// Below one, the "0" forces a leading zero, so 0.5 gives "¥0.50". From one up,
				// 12.5 gives "¥12.50". Rounding is half-even at the second decimal.
				if (doubleInput < 1.0) {
					nf = new DecimalFormat("¥0.00");
				} else {
					nf = new DecimalFormat("¥#.00");
				}
				moneyStr = nf.format(doubleInput);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return moneyStr;
	}

	/**
	 * There is no lower cut-off here, so negatives keep their sign after the symbol: "-3.5" gives
	 * "¥-3.50".
	 */
	public static String formatMinusMoneyUnit(String money) {
		String moneyStr = "";
		if (TextUtils.isEmpty(money)) {
			moneyStr = "¥0.00";
		} else {
			try {
				double doubleInput = Double.parseDouble(money);
				NumberFormat nf = new DecimalFormat("#0.00");
				moneyStr = "¥" + nf.format(doubleInput);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return moneyStr;
	}

	public static String formatMoneyUnit(double money) {
		return formatMoneyUnit(money, false);
	}

	/**
	 * With isMinus set, zero and negatives return early, and positives reach the general path
	 * without the 0.01 check. Without it, every value under 0.01 returns "¥0.00".
	 */
	public static String formatMoneyUnit(double money, boolean isMinus) {
		if (isMinus) {
			if (money == 0.0) {
				return "¥0.00";
			} else if (money < 0.0) {
				// "0.00" keeps the leading zero for magnitudes under one: -0.5 gives "¥-0.50" and
				// -12.3 gives "¥-12.30".
				NumberFormat nf = new DecimalFormat(Math.abs(money) < 1.0 ? "0.00" : "#.00");
				return "¥" + nf.format(money);
			}
		} else if (money < MIN_VALUE) {
			return "¥0.00";
		}
		String moneyStr = "";
		try {
			NumberFormat nf;
			if (money < 1.0) {
				nf = new DecimalFormat("¥0.00");
			} else {
				nf = new DecimalFormat("¥#.00");
			}
			moneyStr = nf.format(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return moneyStr;
	}

	/**
	 * Empty text gives "0.00" and unparsable text gives "". Other text is rounded half-up by
	 * formatMoney(double), so "3.14159" gives "3.14".
	 */
	public static String formatMoney(String money) {
		String moneyStr = "";
		if (TextUtils.isEmpty(money)) {
			moneyStr = "0.00";
		} else {
			try {

				double doubleInput = Double.parseDouble(money);
				moneyStr = formatMoney(doubleInput);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return moneyStr;
	}

	public static String formatMoney(double money, String formatter) {
		String moneyStr = "";
		try {
			NumberFormat nf = new DecimalFormat(formatter);
			moneyStr = nf.format(money);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return moneyStr;
	}

	/**
	 * 格式化id,不能为null
	 *
	 * @param id
	 * @return
	 */
	public static String formatNotNullId(String id) {

		if (TextUtils.isEmpty(id)) {
			return "0";
		}

		return id;
	}

	/**
	 * The Locale.CHINA format groups thousands and keeps at most three fraction digits, so
	 * "1234567.8912" gives "1,234,567.891".
	 */
	@Deprecated
	public static String formatChinaMoney(String money) {
		String moneyStr = "";
		try {
			double doubleInput = Double.parseDouble(money);
			NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
			moneyStr = nf.format(doubleInput);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return moneyStr;
	}

	@Deprecated
	public static String formatChinaMoney(double money) {
		String moneyStr = "";
		try {
			NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
			moneyStr = nf.format(money);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return moneyStr;
	}

	/**
	 * Null or empty gives null, and strings shorter than 8 come back unchanged. Longer ones keep
	 * the first three and last four characters, so "12345678901" gives "123****8901".
	 */
	public static String formatMobile(String mobile) {
		if (TextUtils.isEmpty(mobile)) {
			return null;
		} else {
			int length = mobile.length();
			if (length >= 8) {
				StringBuilder text = new StringBuilder();
				for (int i = 0; i < length; i++) {
					//前三位和后4位不隐藏
					if (i < 3 || i >= (length - 4)) {
						text.append(mobile.charAt(i));
					} else {
						text.append("*");
					}
				}
				return text.toString();
			}
		}
		return mobile;
	}

	public static String formatDoubleNumber(double number) {
		if (number < MIN_VALUE) {
			return "0";
		}
		// The default-locale format keeps up to three fraction digits, and grouping is switched
		// off, so 1234.5678 gives "1234.568".
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
		//设置不使用分割符[如千分符]
		df.setGroupingUsed(false);
		return df.format(number);
	}

	/**
	 * The two fallbacks differ: empty text gives "" while unparsable text gives "0".
	 */
	public static String formatDoubleNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		}
		try {
			return formatDoubleNumber(Double.parseDouble(number));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "0";
	}

	public static String formatNotNullNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return "0";
		}

		return number;
	}

	@Deprecated
	public static double getStr2Double(String str) {
		double temp = 0;
		if (!TextUtils.isEmpty(str)) {
			try {
				temp = Double.parseDouble(str);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return temp;
	}

	public static double parseDouble(String string) {
		double temp = 0;
		if (!TextUtils.isEmpty(string)) {
			try {
				temp = Double.parseDouble(string);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return temp;
	}

	public static int parseInt(String string) {
		int temp = 0;
		if (!TextUtils.isEmpty(string)) {
			try {
				// Integer.parseInt rejects a decimal point, so "3.5" yields 0, just like empty or
				// bad text.
				temp = Integer.parseInt(string);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return temp;
	}

	public static int parseInt(String string, int defaultValue) {
		int temp = defaultValue;
		if (!TextUtils.isEmpty(string)) {
			try {
				temp = Integer.parseInt(string);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return temp;
	}


	/**
	 * 格式化消息数量
	 *
	 * @param count 数量
	 * @return 返回需要显示的数量
	 */
	public static String formatBigMessageCount(int count) {
		String temp;
		// Counts above 99 collapse to "99+". Lower counts, negatives included, print as plain
		// numbers.
		if (count > 99) {
			temp = "99+";
		} else {
			temp = String.valueOf(count);
		}
		return temp;
	}

	/**
	 * double精确到小数点位数
	 *
	 * @param v     数值
	 * @param scale 保留位数
	 * @return
	 */
	public static double round(Double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b;
		if (v == null) {
			b = new BigDecimal("0.0");
		} else {
			b = new BigDecimal(Double.toString(v));
		}
		BigDecimal one = new BigDecimal("1");
		// Dividing by one at the requested scale does the HALF_UP rounding on the short decimal
		// text: round(1.005, 2) gives 1.01.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static boolean parseBoolean(String str, boolean defValue) {
		boolean result = defValue;
		// defValue is used only for null or empty text. Any other text that is not "true" in some
		// letter case gives false.
		if (!TextUtils.isEmpty(str)) {
			try {
				result = Boolean.parseBoolean(str);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 按1000进制格式化文件大小(B/KB/MB/GB/TB/PB)
	 */
	public static String formatFileSize(long size) {
		boolean bNegative = false;
		if (size < 0) {
			bNegative = true;
			size = -size;
		}
		String suffix = "B";
		long divisor = 1;
		float fValue = size;
		// Each step divides by 1000 while the value exceeds 900, so 1,500,000 bytes ends as 1.5
		// with "MB", and 950 bytes already becomes 0.95 "KB".
		if (fValue > 900.0f) {
			suffix = "KB";
			divisor *= 1000L;
			fValue /= 1000.0f;
		}
		if (fValue > 900.0f) {
			suffix = "MB";
			divisor *= 1000L;
			fValue /= 1000.0f;
		}
		if (fValue > 900.0f) {
			suffix = "GB";
			divisor *= 1000L;
			fValue /= 1000.0f;
		}
		if (fValue > 900.0f) {
			suffix = "TB";
			divisor *= 1000L;
			fValue /= 1000.0f;
		}
		if (fValue > 900.0f) {
			suffix = "PB";
			divisor *= 1000L;
			fValue /= 1000.0f;
		}
		String format;
		// Plain bytes and scaled values of 100 or more print without decimals (150,000 gives
		// "150KB"). Every other case uses two decimals, so 1,500,000 gives "1.50MB".
		if (divisor == 1L || fValue >= 100.0f) {
			format = "%.0f";
		} else if (fValue < 1.0f) {
			format = "%.2f";
		} else if (fValue < 10.0f) {
			format = "%.2f";
		} else {
			format = "%.2f";
		}
		if (bNegative) {
			fValue = -fValue;
		}
		return String.format(format, fValue) + suffix;
	}


	public static String formatDoubleNumberOrNull(Double value) {

		return formatDoubleNumberOrNull(value, "");
	}

	public static String formatDoubleNumberOrNull(Double value, String s) {
		// Null or values under 0.01 return the fallback s. Other values format like
		// formatDoubleNumber.
		if (value != null && !(value < MIN_VALUE)) {
			DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
			df.setGroupingUsed(false);
			return df.format(value);
		}
		return s;
	}

	/**
	 * 将保留两位小数的金额，加上千分位符大于6位数字以","分隔开
	 * @param str 找到对应的数据，转为String后传入
	 * @return
	 */
	public static String fmtMicrometer(String str) {
		DecimalFormat df = null;
		if (TextUtils.isEmpty(str)) {
			return 0 + ".00";
		} else {
			// The decimals shown follow the input text, up to two: "1234.5" gives "1,234.5" and
			// "1234.567" gives "1,234.57". A leading dot has index 0 and takes the integer
			// pattern, so ".5" gives "0".
			if (str.indexOf(".") > 0) {
				if (str.length() - str.indexOf(".") - 1 == 0) {
					df = new DecimalFormat("###,##0.");
				} else if (str.length() - str.indexOf(".") - 1 == 1) {
					df = new DecimalFormat("###,##0.0");
				} else {
					df = new DecimalFormat("###,##0.00");
				}
			} else {
				df = new DecimalFormat("###,##0");
			}
			double number = 0.0;
			try {
				number = Double.parseDouble(str);
			} catch (Exception e) {
				number = 0.0;
			}
			return df.format(number);
		}
	}
}
