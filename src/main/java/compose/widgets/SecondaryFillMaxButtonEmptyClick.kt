/*
 * A singleton function object that does nothing when invoked.
 */
package compose.widgets

private object SecondaryFillMaxButtonEmptyClick : () -> Unit {

	override fun invoke()
	{
	}
}
