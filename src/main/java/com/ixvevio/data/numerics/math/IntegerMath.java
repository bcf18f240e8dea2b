/*
 * Integer implementation of IMath using Java int arithmetic, which wraps on overflow, e.g.
 * inc(Integer.MAX_VALUE) gives Integer.MIN_VALUE; NaN never occurs.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.ComparableUtil;

final class IntegerMath implements IMath<Integer>
{
	@Override
	public Integer getMaxValue()
	{
		return Integer.MAX_VALUE;
	}

	@Override
	public Integer getMinValue()
	{
		return Integer.MIN_VALUE;
	}

	@Override
	public Integer getZeroValue()
	{
		return 0;
	}

	@Override
	public Integer min(final Integer value1, final Integer value2)
	{
		// Ties return value2.
		return value1 < value2 ? value1 : value2;
	}

	@Override
	public Integer subtract(final Integer value1, final Integer value2)
	{
		return value1 - value2;
	}

	@Override
	public Integer fromDouble(final double value)
	{
		// Returns null when ComparableUtil.canConvertToInteger rejects the value; otherwise the
		// cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return ComparableUtil.canConvertToInteger(value) ? (int) value : null;
	}

	@Override
	public Integer inc(final Integer value)
	{
		return value + 1;
	}

	@Override
	public Integer max(final Integer value1, final Integer value2)
	{
		return value1 > value2 ? value1 : value2;
	}

	@Override
	public double toDouble(final Integer value)
	{
		return value;
	}

	@Override
	public Integer mult(final Integer a, final double b)
	{
		// The product is computed in double and truncated, so mult(7, 0.5) gives 3; a result
		// beyond the int range clamps to Integer.MAX_VALUE or Integer.MIN_VALUE.
		return (int) (a * b);
	}

	@Override
	public int compare(final Integer value1, final Integer value2)
	{
		return value1.compareTo(value2);
	}

	@Override
	public Integer mult(final Integer a, final int b)
	{
		return a * b;
	}

	@Override
	public Integer add(final Integer value1, final Integer value2)
	{
		return value1 + value2;
	}

	@Override
	public Integer dec(final Integer value)
	{
		return value - 1;
	}

	@Override
	public boolean isNan(final Integer value)
	{
		return false;
	}
}
