/*
 * Byte implementation of IMath: arithmetic on boxed bytes runs in int and is cast back to byte, so
 * results wrap instead of failing, e.g. add(127, 1) gives -128. NaN never occurs, and fromDouble
 * returns null when ComparableUtil.canConvertToByte rejects the value.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.ComparableUtil;

final class ByteMath implements IMath<Byte>
{
	@Override
	public Byte getMaxValue()
	{
		return Byte.MAX_VALUE;
	}

	@Override
	public Byte getMinValue()
	{
		return Byte.MIN_VALUE;
	}

	@Override
	public Byte getZeroValue()
	{
		return 0;
	}

	@Override
	public Byte min(final Byte value1, final Byte value2)
	{
		// Ties return value2, and null arguments throw NullPointerException on unboxing.
		return value1 < value2 ? value1 : value2;
	}

	@Override
	public Byte subtract(final Byte value1, final Byte value2)
	{
		return (byte) (value1 - value2);
	}

	@Override
	public Byte fromDouble(final double value)
	{
		return ComparableUtil.canConvertToByte(value) ? (byte) value : null;
	}

	@Override
	public Byte inc(final Byte value)
	{
		return (byte) (value + 1);
	}

	@Override
	public Byte max(final Byte value1, final Byte value2)
	{
		return value1 > value2 ? value1 : value2;
	}

	@Override
	public double toDouble(final Byte value)
	{
		return value;
	}

	@Override
	public Byte mult(final Byte a, final double b)
	{
		// The double product narrows to int first and then to byte, so mult(100, 2.0) gives 200
		// and then -56.
		return (byte) (a * b);
	}

	@Override
	public int compare(final Byte value1, final Byte value2)
	{
		return value1.compareTo(value2);
	}

	@Override
	public Byte mult(final Byte a, final int b)
	{
		return (byte) (a * b);
	}

	@Override
	public Byte add(final Byte value1, final Byte value2)
	{
		return (byte) (value1 + value2);
	}

	@Override
	public Byte dec(final Byte value)
	{
		return (byte) (value - 1);
	}

	@Override
	public boolean isNan(final Byte value)
	{
		return false;
	}
}
