/*
 * Double implementation of IMath using plain floating-point arithmetic, where min and max skip a
 * NaN operand instead of letting it spread.
 */
package com.ixvevio.data.numerics.math;

final class DoubleMath implements IMath<Double>
{
	@Override
	public Double getMaxValue()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public Double getMinValue()
	{
		// Double.MIN_VALUE is the smallest positive double, so the most negative finite value is
		// the negated maximum.
		return -Double.MAX_VALUE;
	}

	@Override
	public Double getZeroValue()
	{
		return 0.0;
	}

	@Override
	public Double min(final Double value1, final Double value2)
	{
		// A NaN side is skipped: min(NaN, 3.0) gives 3.0, and NaN comes back, as value2, only when
		// both are NaN.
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
	public Double subtract(final Double value1, final Double value2)
	{
		return value1 - value2;
	}

	@Override
	public Double fromDouble(final double value)
	{
		return value;
	}

	@Override
	public Double inc(final Double value)
	{
		return value + 1.0d;
	}

	@Override
	public Double max(final Double value1, final Double value2)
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
	public Double mult(final Double a, final double b)
	{
		return a * b;
	}

	@Override
	public int compare(final Double value1, final Double value2)
	{
		// Double.compareTo orders NaN above every other value and -0.0 below 0.0, unlike the < and
		// > used by min and max.
		return value1.compareTo(value2);
	}

	@Override
	public Double mult(final Double a, final int b)
	{
		return a * b;
	}

	@Override
	public Double add(final Double value1, final Double value2)
	{
		return value1 + value2;
	}

	@Override
	public double toDouble(final Double value)
	{
		return value;
	}

	@Override
	public Double dec(final Double value)
	{
		return value - 1.0d;
	}

	@Override
	public boolean isNan(final Double value)
	{
		return Double.isNaN(value);
	}
}
