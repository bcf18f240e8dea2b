/*
 * Date implementation of IMath that treats a Date as its millisecond count: arithmetic works on
 * getTime() and returns a new Date, so the inputs are not modified. The zero value is
 * DateUtil.DATE_MIN_VALUE, not the epoch, and no value counts as NaN.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.DateUtil;

import java.util.Date;

final class DateMath implements IMath<Date>
{
	@Override
	public Date getMaxValue()
	{
		return DateUtil.DATE_MAX_VALUE;
	}

	@Override
	public Date getMinValue()
	{
		return DateUtil.DATE_MIN_VALUE;
	}

	@Override
	public Date getZeroValue()
	{
		return DateUtil.DATE_MIN_VALUE;
	}

	@Override
	public Date min(final Date value1, final Date value2)
	{
		return value1.getTime() < value2.getTime() ? value1 : value2;
	}

	@Override
	public Date subtract(final Date value1, final Date value2)
	{
		// The difference of two instants comes back as a Date holding a duration in milliseconds,
		// e.g. 5000 minus 2000 gives a Date at 3000.
		return new Date(value1.getTime() - value2.getTime());
	}

	@Override
	public Date fromDouble(final double value)
	{
		// NaN maps to DATE_MAX_VALUE; other values truncate toward zero, e.g. 1500.9 gives a Date
		// at 1500 ms.
		return Double.isNaN(value) ? DateUtil.DATE_MAX_VALUE : new Date((long) value);
	}

	@Override
	public Date inc(final Date value)
	{
		return new Date(value.getTime() + 1);
	}

	@Override
	public Date max(final Date value1, final Date value2)
	{
		return value1.getTime() > value2.getTime() ? value1 : value2;
	}

	@Override
	public double toDouble(final Date value)
	{
		return (double) value.getTime();
	}

	@Override
	public Date mult(final Date a, final double b)
	{
		return new Date((long) (a.getTime() * b));
	}

	@Override
	public int compare(final Date value1, final Date value2)
	{
		return value1.compareTo(value2);
	}

	@Override
	public Date mult(final Date a, final int b)
	{
		return new Date(a.getTime() * b);
	}

	@Override
	public Date add(final Date value1, final Date value2)
	{
		return new Date(value1.getTime() + value2.getTime());
	}

	@Override
	public Date dec(final Date value)
	{
		return new Date(value.getTime() - 1);
	}

	@Override
	public boolean isNan(final Date value)
	{
		return false;
	}
}
