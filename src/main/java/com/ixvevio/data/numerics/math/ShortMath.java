/*
 * Short implementation of IMath: arithmetic runs in int and is cast back to short, so results
 * wrap, e.g. inc(32767) gives -32768. NaN never occurs, and fromDouble returns null when
 * ComparableUtil.canConvertToShort rejects the value.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.ComparableUtil;

final class ShortMath implements IMath<Short>
{
	@Override
	public Short getMaxValue()
	{
		return Short.MAX_VALUE;
	}

	@Override
	public Short getMinValue()
	{
		return Short.MIN_VALUE;
	}

	@Override
	public Short getZeroValue()
	{
		return 0;
	}

	@Override
	public Short min(final Short value1, final Short value2)
	{
		return value1 < value2 ? value1 : value2;
	}

	@Override
	public Short subtract(final Short value1, final Short value2)
	{
		return (short) (value1 - value2);
	}

	@Override
	public Short fromDouble(final double value)
	{
		return ComparableUtil.canConvertToShort(value) ? (short) value : null;
	}

	@Override
	public Short inc(final Short value)
	{
		return (short) (value + 1);
	}

	@Override
	public Short max(final Short value1, final Short value2)
	{
		return value1 > value2 ? value1 : value2;
	}

	@Override
	public double toDouble(final Short value)
	{
		return value;
	}

	@Override
	public Short mult(final Short a, final double b)
	{
		// A double narrows to short through int, so out-of-range products wrap rather than clamp:
		// mult(20000, 2.0) gives 40000 and then -25536.
		return (short) (a * b);
	}

	@Override
	public int compare(final Short value1, final Short value2)
	{
		return value1.compareTo(value2);
	}

	@Override
	public Short mult(final Short a, final int b)
	{
		// The int product keeps only its low 16 bits, e.g. 300 times 300 gives 90000 and then
		// 24464.
		return (short) (a * b);
	}

	@Override
	public Short add(final Short value1, final Short value2)
	{
		return (short) (value1 + value2);
	}

	@Override
	public Short dec(final Short value)
	{
		return (short) (value - 1);
	}

	@Override
	public boolean isNan(final Short value)
	{
		return false;
	}
}
