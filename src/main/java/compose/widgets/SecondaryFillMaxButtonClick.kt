/*
 * Runs onClick directly when singleClick is null; otherwise hands onClick to singleClick.process.
 */
package compose.widgets

import compose.utils.SingleClick

private class SecondaryFillMaxButtonClick(
	private val singleClick: SingleClick?,
	private val onClick: () -> Unit
) : () -> Unit {

	override fun invoke()
	{
		when (singleClick)
		{
			null -> onClick()
			else -> singleClick.process(onClick)
		}
	}
}
