/*
 * A singleton function object that does nothing when invoked.
 */
package compose.widgets

private object SecondarySmallButtonEmptyClick : () -> Unit {

	override fun invoke()
	{
	}
}
