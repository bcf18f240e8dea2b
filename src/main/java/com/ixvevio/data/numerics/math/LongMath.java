/*
 * Long implementation of IMath with wrapping long arithmetic, e.g. add(Long.MAX_VALUE, 1L) gives
 * Long.MIN_VALUE. fromDouble returns null when ComparableUtil.canConvertToLong rejects the value.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.ComparableUtil;

final class LongMath implements IMath<Long>
{
	@Override
	public Long getMaxValue()
	{
		return Long.MAX_VALUE;
	}

	@Override
	public Long getMinValue()
	{
		return Long.MIN_VALUE;
	}

	@Override
	public Long getZeroValue()
	{
		return 0L;
	}

	@Override
	public Long min(final Long value1, final Long value2)
	{
		return value1 < value2 ? value1 : value2;
	}

	@Override
	public Long subtract(final Long value1, final Long value2)
	{
		return value1 - value2;
	}

	@Override
	public Long fromDouble(final double value)
	{
		return ComparableUtil.canConvertToLong(value) ? (long) value : null;
	}

	@Override
	public Long inc(final Long value)
	{
		return value + 1;
	}

	@Override
	public Long max(final Long value1, final Long value2)
	{
		return value1 > value2 ? value1 : value2;
	}

	@Override
	public double toDouble(final Long value)
	{
		// Widening to double is exact only up to 2^53 in magnitude; larger values round to the
		// nearest double.
		return value;
	}

	@Override
	public Long mult(final Long a, final double b)
	{
		// The long is converted to double before multiplying, then truncated toward zero and
		// clamped to the long range, so mult(9L, 0.5) gives 4.
		return (long) (a * b);
	}

	@Override
	public int compare(final Long value1, final Long value2)
	{
		return value1.compareTo(value2);
	}

	@Override
	public Long mult(final Long a, final int b)
	{
		return a * b;
	}

	@Override
	public Long add(final Long value1, final Long value2)
	{
		return value1 + value2;
	}

	@Override
	public Long dec(final Long value)
	{
		return value - 1;
	}

	@Override
	public boolean isNan(final Long value)
	{
		return false;
	}
}
