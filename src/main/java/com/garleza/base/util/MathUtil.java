/*
 * Evaluates infix expressions built from numbers, named variables, parentheses, arithmetic and
 * comparisons, where a comparison yields 1 or 0. Evaluate checks that the count of distinct
 * non-numeric operands equals the number of added variables, then replaces each name in the text
 * with its value. Next, getArray tokenizes the text, getPostfix reorders the tokens on the Opts
 * stack, and expEvaluate computes the result on the Values stack with BigDecimal steps. The result
 * is then rounded per scale and roundingMode. The expression, both stacks and the variable map
 * belong to the instance and are shared by every call on it.
 */
package com.garleza.base.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表达式计算类
 */
public class MathUtil {

	public static final String EMPTY = "";
	public static final String ONE_SPACE = " ";
	public static final int ROUND_UP = 0;                  //远离零方向的舍入模式
	public static final int ROUND_DOWN = 1;              //向零方向的舍入模式
	public static final int ROUND_HALF_EVEN = 2;         //向“最近的”数字舍入，如果与两个相邻数字的距离相等，则向相邻的偶数舍入。
	private String expression;
	/**
	 * isOpt treats these tokens as operators and isValue excludes them from operands. The
	 * two-character comparisons exist as tokens only because getArray joins them.
	 */
	private String[] OPTS = { "+", "-", "*", "/", "%", "^", ">", "<", ">=",
			"<=", "==", "!=" };
	/**
	 * Operand stack for the postfix run and operator stack for the conversion. Each is cleared
	 * when its pass fails.
	 */
	private Stack Values = new Stack();
	private Stack Opts = new Stack();
	/**
	 * Created on the first addVariable call. While it is null, the expression must contain no
	 * variables.
	 */
	private HashMap variable;
	/**
	 * -1 marks an unset scale or rounding mode and selects the Evaluate branch.
	 */
	private int scale = -1;
	private int roundingMode = -1;

	/**
	 * 解析表达式字符串，更改表达式
	 *
	 * @param exp
	 *            表达式字符串
	 */
	public void parse(String exp) {
		this.expression = exp;
	}

	/**
	 * 增加变量，更改表达式
	 *
	 * @param key
	 *            变量名
	 * @param data
	 *            变量值
	 */
	public void addVariable(String key, double data) {
		// Re-adding a key overwrites its value, so the count checked by Evaluate stays the same.
		if (variable == null) {
			variable = new HashMap();
		}
		variable.put(key, data);
	}

	/**
	 * 得到最终结果 Evaluate
	 *
	 * @return Double 结果浮点形数
	 */
	public Object Evaluate() throws Exception {
		try {
			if (variable != null) {
				if (getVariableNum(expression) != variable.size()) {
					throw new Exception("The variable should be input entirely!");
				}
				Iterator variableI = variable.keySet().iterator();
				while (variableI.hasNext()) {
					String key = variableI.next().toString();
					// Each name is replaced as plain text by its Double text, so a=1.5 turns "a*2"
					// into "1.5*2". The stored expression is overwritten.
					expression = expression.replace(key, variable.get(key)
							.toString());
				}
			} else {
				if (getVariableNum(expression) != 0) {
					throw new Exception("The variable should be input entirely!");
				}
			}

			// With nothing set, the result gets 20 half-even decimals. With only scale set, it is
			// half-even at that scale, and with both set, the chosen mode applies. A rounding mode
			// without a scale is rejected.
			if (scale == -1 && roundingMode == -1) {
				return Evaluate(expression);
			}else if(scale != -1 && roundingMode == -1){
				return Evaluate(expression,scale);
			}else if(scale != -1 && roundingMode != -1){
				return Evaluate(expression,scale,roundingMode);
			}else {
				throw new Exception("The scale is empty!");
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 获得表达式中的变量个数
	 *
	 * @param expression
	 *            表达式字符串
	 * @return int 变量个数
	 */
	private int getVariableNum(String expression) {
		// A token counts as a variable when it is an operand that neither anchored pattern
		// matches, and duplicates count once. So "x+x" holds one variable, while "1.5" and "-3"
		// are numbers.
		Pattern patternFloat = Pattern
				.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
		Pattern patternInt = Pattern.compile("^-?[1-9]\\d*$");

		Matcher match;
		Matcher match1;
		boolean in;

		String temp[] = getArray(expression);
		ArrayList Variable = new ArrayList();
		for (int i = 0; i < temp.length; i++) {

			in = true;
			if (isValue(temp[i])) {

				match = patternFloat.matcher(temp[i]);
				in = match.find() ? false : in;
				match1 = patternInt.matcher(temp[i]);
				in = match1.find() ? false : in;

				if (in) {
					in = true;
					for (int x = 0; x < Variable.size(); x++) {
						if (temp[i].equals(Variable.get(x))) {
							in = false;
							break;
						}
					}
					if (in) {
						Variable.add(temp[i]);
					}
				}
			}
		}
		return Variable.size();
	}

	/**
	 * 获取计算表达式结果保留小数点位数模式，在调用Evaluate()函数之前调用使生效
 	 * @return
     */
	public int getRoundingMode() {
		return roundingMode;
	}

	/**
	 * 设置计算表达式结果保留小数点位数模式，在调用Evaluate()函数之前调用使生效
	 * @param roundingMode
	 */
	public void setRoundingMode(int roundingMode) {
		this.roundingMode = roundingMode;
	}

	/**
	 * 获取保留小数点位数
	 * @return
     */
	public int getScale() {
		return scale;
	}

	/**
	 * 设置保留小数点位数，在调用Evaluate()函数之前调用
	 * @param scale
     */
	public void setScale(int scale) {
		this.scale = scale;
	}

	/**
	 * 计算表达式，结果保留20位小数
	 *
	 * @param exp
	 *            表达式字符串
	 * @return Double 结果浮点形数
	 */
	private Double Evaluate(String exp) {
		return getRoundHalfEven(expEvaluate(exp),20);
	}

	/**
	 * 计算表达式
	 *
	 * @param exp
	 *            表达式字符串
	 * @param scale
	 *            保留小数点的位数
	 *
	 * @return Double 结果浮点形数
	 */
	private Double Evaluate(String exp, int scale) {
		return getRoundHalfEven(expEvaluate(exp), scale);
	}

	/**
	 * 计算表达式
	 *
	 * @param exp
	 *            表达式字符串
	 * @param scale
	 *            保留小数点的位数
	 * @param roundingMode
	 *            计算表达式结果保留小数点位数模式
	 * @return Double 结果浮点形数
	 */
	private Double Evaluate(String exp,int scale,int roundingMode) {
		// Any other mode, ROUND_HALF_EVEN included, falls back to half-even.
		if(roundingMode == ROUND_UP){
			return getRoundUp(expEvaluate(exp), scale);
		}else if(roundingMode == ROUND_DOWN){
			return getRoundDown(expEvaluate(exp), scale);
		}else {
			return Evaluate(exp, scale);
		}
	}

	/**
	 * double向上舍入
	 * @param value  舍入数
	 * @param scale 保留小数点的位数
	 * @return  结果浮点形数
	 */
	public static Double getRoundUp(String value, int scale)
	{
		// Away from zero: 1.231 at scale 2 gives 1.24 and -1.231 gives -1.24.
		return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_UP).doubleValue();
	}

	/**
	 * double向下舍入
	 * @param value  舍入数
	 * @param scale 保留小数点的位数
	 * @return 结果浮点形数
	 */
	public static Double getRoundDown(String value, int scale)
	{
		// Toward zero: 1.239 at scale 2 gives 1.23.
		return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
	}

	/**
	 * double四舍六入五取偶
	 * @param value   舍入数
	 * @param scale 保留小数点的位数
	 * @return 结果浮点形数
	 */
	public static Double getRoundHalfEven(String value, int scale)
	{
		// Ties go to the even neighbour: 2.345 gives 2.34 and 2.355 gives 2.36 at scale 2.
		return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_EVEN).doubleValue();
	}

	/**
	 * 转为逆波兰表达式后计算
	 *
	 * @param exp
	 *            表达式字符串
	 * @return String 结果字符串
	 */
	private String expEvaluate(String exp) {
		String ptfix = getPostfix(exp);
		// getPostfix returns list text such as "[1, 2, 3, *, +]", so the brackets are cut, the
		// spaces removed, and the rest split on commas.
		String expValue[] = ptfix.substring(1, ptfix.length() - 1)
				.replace(" ", "").split(",");
		String value1;
		String value2;

		try {
			for (int i = 0; i < expValue.length; i++) {
				if (isOpt(expValue[i])) {
					// The right operand is on top and is popped first: for "8 2 /", value2 is 2
					// and value1 is 8, giving 4.0.
					value2 = Values.pop().toString();
					value1 = Values.pop().toString();
					Values.push(evaluate(value1, expValue[i], value2)
							.toString());
				} else {
					Values.push(expValue[i]);
				}
			}
		} catch (Exception e) {
			// Leftover operands are cleared so that the next call on this instance starts empty.
			Values.clear();
			throw new RuntimeException(e);
		}
		return Values.pop().toString();
	}

	/**
	 * 运算函数
	 *
	 * @param value1
	 *            第一运算数字符串
	 * @param opt
	 *            操作符字符串
	 * @param value2
	 *            第二运算数字符串
	 * @return Double 结果浮点形数
	 */
	private Double evaluate(String value1, String opt, String value2)
			throws Exception {
		boolean isValidOpt = true;
		try {
			// Any token that is not numeric text, such as an unreplaced name, fails here and
			// becomes the exception below.
			BigDecimal bigValue1 = new BigDecimal(value1);
			BigDecimal bigValue2 = new BigDecimal(value2);
			double dValue = 0.0;
			long lValue = 0;
			if (opt.equals("+")) {
				dValue = bigValue1.add(bigValue2).doubleValue();
			} else if (opt.equals("-")) {
				dValue = bigValue1.subtract(bigValue2).doubleValue();
			} else if (opt.equals("*")) {
				dValue = bigValue1.multiply(bigValue2).doubleValue();
			} else if (opt.equals("/")) {
				// Division keeps ten half-even decimals, so 1/3 gives 0.3333333333.
				dValue = bigValue1.divide(bigValue2,10,BigDecimal.ROUND_HALF_EVEN).doubleValue();
			} else if (opt.equals("%")) {
				// The quotient is truncated toward zero, so the sign follows the dividend: 7 % 3
				// is 7 - 2*3 = 1, and -7 % 3 is -7 + 2*3 = -1.
				lValue = (long) bigValue1.divide(bigValue2,10,BigDecimal.ROUND_HALF_EVEN)
						.doubleValue();
				dValue = bigValue1.doubleValue() - lValue
						* bigValue2.doubleValue();
			} else if (opt.equals("^")) {
				dValue = Math.pow(bigValue1.doubleValue(),
						bigValue2.doubleValue());
			} else if (opt.equals(">")) {
				dValue = (bigValue1.doubleValue() > bigValue2.doubleValue()) ? 1.0
						: 0.0;
			} else if (opt.equals("<")) {
				dValue = (bigValue1.doubleValue() < bigValue2.doubleValue()) ? 1.0
						: 0.0;
			} else if (opt.equals("<=")) {
				dValue = (bigValue1.doubleValue() <= bigValue2.doubleValue()) ? 1.0
						: 0.0;
			} else if (opt.equals(">=")) {
				dValue = (bigValue1.doubleValue() >= bigValue2.doubleValue()) ? 1.0
						: 0.0;
			} else if (opt.equals("==")) {
				dValue = (bigValue1.doubleValue() == bigValue2.doubleValue()) ? 1.0
						: 0.0;
			} else if (opt.equals("!=")) {
				dValue = (bigValue1.doubleValue() != bigValue2.doubleValue()) ? 1.0
						: 0.0;
			} else {
				isValidOpt = false;
			}
			if (isValidOpt) {
				return dValue;
			}
		} catch (Exception e) {
			throw new Exception("value1:" + value1 + " or value2:" + value2
					+ " or operator:" + opt + " is valid!");
		}
		// 未知运算符的异常不经过上面的catch
		throw new Exception("The operator: " + opt + " id valid!");
	}

	/**
	 * 取后缀表达式 postfix
	 *
	 * @param exp
	 *            中缀表达式的表示字符串
	 * @return String 后缀表达式字符串
	 */
	private String getPostfix(String exp) {
		// Operands go straight to the output and "(" is pushed. Each ")" pops one operator per
		// pass and revisits itself via i-- until it pops and drops the matching "(".
		ArrayList postfix = new ArrayList();
		String expArray[] = getArray(exp);
		String old;
		try {
			for (int i = 0; i < expArray.length; i++) {
				if (!isValue(expArray[i])) {
					if ("(".equals(expArray[i])) {
						Opts.push(expArray[i]);
					} else if (")".equals(expArray[i])) {
						old = Opts.pop().toString();
						if (!"(".equals(old)) {
							postfix.add(old);
							i--;
						}
					} else {
						if (Opts.empty()) {
							Opts.push(expArray[i]);
						} else {
							// A tighter or equal top operator moves to the output and the token is
							// tried again; otherwise both go back. So "1 + 2 * 3" gives [1, 2, 3,
							// *, +], and "( 1 + 2 ) * 3" gives [1, 2, +, 3, *].
							old = Opts.pop().toString();
							if (isOpt(old)) {
								int oldPriority = getOptPriority(old);
								int expPriority = getOptPriority(expArray[i]);
								// Equal priority pops first, so operators are left-associative,
								// except "^", which is right-associative: 2^3^2 evaluates as 512.
								if (oldPriority > expPriority || oldPriority == expPriority && !"^".equals(old)) {
									postfix.add(old);
									i--;
								} else {
									Opts.push(old);
									Opts.push(expArray[i]);
								}
							} else {
								// A "(" on top is not an operator, so the new operator is stacked
								// above it.
								Opts.push(old);
								Opts.push(expArray[i]);
							}
						}
					}
				} else {
					if (isValue(expArray[i])) {
						postfix.add(expArray[i]);
					}
				}
			}
			while (!Opts.empty()) {
				postfix.add(Opts.pop().toString());
			}
		} catch (Exception e) {
			Opts.clear();
			throw new RuntimeException(e);
		}
		return postfix.toString();
	}

	/**
	 * 获取运算字符的优先级
	 *
	 * @param opt
	 *            运算字符字符串
	 * @return opt 运算符优先级
	 */
	private int getOptPriority(String opt) throws Exception {
		// Higher binds tighter: equality (9), then relational (10), then + and - (12), then * / %
		// (13), then ^ (14). So "1+2>2" compares 3 with 2 and gives 1.
		int priority = 1;
		if (opt.equals("(") || opt.equals(")")) {
			priority = 1;
		} else if (opt.equals("=")) {
			priority = 2;
		} else if (opt.equals("==")) {
			priority = 9;
		} else if (opt.equals("!=")) {
			priority = 9;
		} else if (opt.equals("<")) {
			priority = 10;
		} else if (opt.equals("<=")) {
			priority = 10;
		} else if (opt.equals(">")) {
			priority = 10;
		} else if (opt.equals(">=")) {
			priority = 10;
		} else if (opt.equals("+")) {
			priority = 12;
		} else if (opt.equals("-")) {
			priority = 12;
		} else if (opt.equals("*")) {
			priority = 13;
		} else if (opt.equals("/")) {
			priority = 13;
		} else if (opt.equals("%")) {
			priority = 13;
		} else if (opt.equals("^")) {
			priority = 14;
		} else {
			throw new Exception("The operator: " + opt + " is valid!");
		}
		return priority;
	}

	/**
	 * 根据运算符将表达式内的运算数分开
	 *
	 * @param exp
	 *            表达式字符串
	 * @return String[] 运算数数组 计算表达式之前调用
	 */
	private String[] getArray(String exp) {
		String returnData = EMPTY;
		// Spaces are removed first. Tokens are then rebuilt with single-space separators and
		// split.
		String tempce = exp.replace(ONE_SPACE, EMPTY);
		String temp;
		String prveExp = EMPTY;
		String nextExp = EMPTY;
		int expLength = tempce.length();
		int i;
		for (i = 0; i < expLength; i++) {
			temp = tempce.substring(i, i + 1);
			prveExp = i > 0 ? tempce.substring(i - 1, i) : EMPTY;
			nextExp = i < expLength - 1 ? tempce.substring(i + 1, i + 2)
					: EMPTY;
			if (isOpt(temp)) {
				// A minus that is not first and does not follow "(" becomes " + -", so "5-3"
				// becomes the tokens 5, +, -3.
				if (i != 0 && "-".equals(temp)
						&& !"(".equals(prveExp)) {
					returnData = returnData + " + " + temp;
				} else if ("-".equals(temp)) {
					returnData += temp;
				} else if (">".equals(temp) && "=".equals(nextExp)) {
					returnData = returnData + ONE_SPACE + temp + "= ";
					// Skips the "=" already joined into the two-character token.
					i++;
				} else if ("<".equals(temp) && "=".equals(nextExp)) {
					returnData = returnData + ONE_SPACE + temp + "= ";
					i++;
				} else {
					returnData = returnData + ONE_SPACE + temp + ONE_SPACE;
				}
			} else {
				// Parentheses are split off, so "(1+2)*3" becomes the tokens (, 1, +, 2, ), *, 3.
				if ("(".equals(temp)) {
					returnData += (temp + ONE_SPACE);
				} else if (")".equals(temp)) {
					returnData = returnData + ONE_SPACE + temp;
				} else if ("=".equals(temp) && "=".equals(nextExp)) {
					returnData = returnData + ONE_SPACE + temp + "= ";
					i++;
				} else if ("!".equals(temp) && "=".equals(nextExp)) {
					returnData = returnData + ONE_SPACE + temp + "= ";
					i++;
				} else {
					returnData += temp;
				}
			}
		}
		return returnData.split(ONE_SPACE);
	}

	/**
	 * 判断是否为数字字符串
	 *
	 * @param cValue
	 *            数字字符串
	 * @return 是否为数字字符串
	 */
	private boolean isValue(String cValue) {
		boolean result = false;
		for (int i = 0; i < OPTS.length; i++) {
			if (OPTS[i].equals(cValue)) {
				return result;
			}
		}
		// Anything outside OPTS and the two parentheses counts as an operand, including names and
		// empty tokens.
		result = ("(".equals(cValue) || ")".equals(cValue)) ? result : true;
		return result;

	}

	/**
	 * 判断是否位运算符
	 *
	 * @param cValue
	 *            运算符字符串
	 * @return 是否为运算符
	 */
	private boolean isOpt(String cValue) {
		boolean result = false;
		for (int i = 0; i < OPTS.length; i++) {
			if (OPTS[i].equals(cValue)) {
				result = true;
				return result;
			}
		}
		return result;

	}

}
