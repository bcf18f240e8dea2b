/*
 * Float implementation of IMath that mirrors the double version: min and max skip NaN, and
 * fromDouble returns null when ComparableUtil.canConvertToFloat rejects the value.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.ComparableUtil;

final class FloatMath implements IMath<Float>
{
	@Override
	public Float getMaxValue()
	{
		return Float.MAX_VALUE;
	}

	@Override
	public Float getMinValue()
	{
		// Float.MIN_VALUE is the smallest positive float, so the lower bound is the negated
		// maximum.
		return -Float.MAX_VALUE;
	}

	@Override
	public Float getZeroValue()
	{
		return 0f;
	}

	@Override
	public Float min(final Float value1, final Float value2)
	{
		// With one NaN operand the other is returned; with two, NaN comes back as value2.
		if (isNan(value1))
		{
			return value2;
		}
		else if (isNan(value2))
		{
			return value1;
		}
		else
		{
			return value1 < value2 ? value1 : value2;
		}
	}

	@Override
	public Float subtract(final Float value1, final Float value2)
	{
		return value1 - value2;
	}

	@Override
	public Float fromDouble(final double value)
	{
		return ComparableUtil.canConvertToFloat(value) ? (float) value : null;
	}

	@Override
	public Float inc(final Float value)
	{
		return value + 1.0f;
	}

	@Override
	public Float max(final Float value1, final Float value2)
	{
		if (isNan(value1))
		{
			return value2;
		}
		else if (isNan(value2))
		{
			return value1;
		}
		else
		{
			return value1 > value2 ? value1 : value2;
		}
	}

	@Override
	public Float mult(final Float a, final double b)
	{
		// The product is computed in double precision and then narrowed, so only the final result
		// is rounded to float.
		return (float) (a * b);
	}

	@Override
	public int compare(final Float value1, final Float value2)
	{
		return value1.compareTo(value2);
	}

	@Override
	public Float mult(final Float a, final int b)
	{
		// Here the int is converted to float first, and the product is computed in float.
		return a * ((float)b);
	}

	@Override
	public Float add(final Float value1, final Float value2)
	{
		return value1 + value2;
	}

	@Override
	public double toDouble(final Float value)
	{
		return value;
	}

	@Override
	public Float dec(final Float value)
	{
		return value - 1.0f;
	}

	@Override
	public boolean isNan(final Float value)
	{
		return Float.isNaN(value);
	}
}
