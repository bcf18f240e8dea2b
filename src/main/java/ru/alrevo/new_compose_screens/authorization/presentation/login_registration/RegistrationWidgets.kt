/*
 * Draws rows of a registration form and the checklist lines that list password rules, using
 * Jetpack Compose. RegistrationItem sorts each RegistrationItemType into one of three groups:
 * input fields, consent items and external links. The group decides which texts appear, and
 * RegistrationItemCompletionState decides their style and the trailing icon, so the row holds no
 * state and its look comes only from its parameters. Taps on a row go to the caller through
 * onClick. PasswordValidationHint marks one rule as met or unmet, and Preview stacks sample
 * combinations of both composables for the DevicePreview tooling.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.DevicePreview
import compose.icons.ArrowOutward
import compose.icons.ChevronRight
import compose.icons.Done
import compose.icons.Error

/**
 * Shows each completion state for a plain text field, a password field and a consent item, then
 * one external link and both hint states, stacked in one Column so they can be compared side by
 * side.
 */
@DevicePreview
@Composable
fun Preview() {
    Column() {
        RegistrationItem(RegistrationItemType.NAME, "Jennifer", RegistrationItemCompletionState.NOT_COMPLETED)
        RegistrationItem(RegistrationItemType.NAME, "Jennifer", RegistrationItemCompletionState.COMPLETED)
        RegistrationItem(RegistrationItemType.NAME, "Дженифер", RegistrationItemCompletionState.ERROR)
        RegistrationItem(RegistrationItemType.PASSWORD, "TestTest123!", RegistrationItemCompletionState.NOT_COMPLETED)
        RegistrationItem(RegistrationItemType.PASSWORD, "TestTest123!", RegistrationItemCompletionState.COMPLETED)
        RegistrationItem(RegistrationItemType.PASSWORD, "TestTest123!", RegistrationItemCompletionState.ERROR)
        // Consent and link rows pass an empty value because their branches below draw only the
        // title and never read valueString.
        RegistrationItem(RegistrationItemType.ACCEPT_AGREEMENT, "", RegistrationItemCompletionState.NOT_COMPLETED)
        RegistrationItem(RegistrationItemType.ACCEPT_AGREEMENT, "", RegistrationItemCompletionState.COMPLETED)
        RegistrationItem(RegistrationItemType.ACCEPT_AGREEMENT, "", RegistrationItemCompletionState.ERROR)
        RegistrationItem(RegistrationItemType.EXTERNAL_LINK_RISC_DISCLAIMER, "", RegistrationItemCompletionState.NOT_COMPLETED)
        // The same rule text appears with true and then false, so the filled marker and the
        // outlined marker can be compared directly.
        PasswordValidationHint("8–50 characters", true)
        PasswordValidationHint("8–50 characters", false)
    }
}

/**
 * One tappable form row: a weighted text column, a trailing icon, a 16dp end spacer and a bottom
 * divider, all stacked inside one Box. valueString defaults to empty and onClick to a no-op, so
 * consent and link rows can omit both, and the row stays clickable even when no handler is given.
 */
@Composable
internal fun RegistrationItem(
    type: RegistrationItemType,
    valueString: String = "",
    state: RegistrationItemCompletionState,
    onClick: () -> Unit = {},
) {
    // clickable sits on the outer Box, so a tap anywhere in the row, including the padding and the
    // divider area, calls onClick.
    Box(Modifier.clickable {
        onClick()
    }
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column only the width left after the icon and spacer are
            // measured, so a long title or value is cut off with an ellipsis and the trailing icon
            // stays on screen.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
            ) {
                when (type) {
                    RegistrationItemType.NAME,
                    RegistrationItemType.SURNAME,
                    RegistrationItemType.PHONE,
                    RegistrationItemType.EMAIL,
                    RegistrationItemType.COUNTRY,
                    RegistrationItemType.CITY,
                    RegistrationItemType.BROKER_NUMBER,
                    RegistrationItemType.PASSWORD,
                        -> {
                        // For input fields, NOT_COMPLETED shows only the title at body size, like
                        // a placeholder. COMPLETED and ERROR shrink the title to caption size and
                        // add the value on a second line, so the row grows taller once a value is
                        // present.
                        when (state) {
                            RegistrationItemCompletionState.NOT_COMPLETED -> {
                                Text(
                                    type.toTitleString(),
                                    style = AppTextStyles.body01,
                                    color = AppColors.contentSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )

                            }

                            RegistrationItemCompletionState.COMPLETED -> {
                                Text(
                                    type.toTitleString(),
                                    style = AppTextStyles.caption,
                                    color = AppColors.contentSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )

                                // For PASSWORD, the regex "." replaces every character except line
                                // terminators with a bullet, so "TestTest123!" (12 characters)
                                // shows as 12 bullets. Any other field type shows valueString
                                // unchanged.
                                Text(
                                    when(type == RegistrationItemType.PASSWORD) {
                                        true -> {
                                            ".".toRegex().replace(valueString, "•")
                                        }
                                        false -> {
                                            valueString
                                        }
                                    },
                                    style = AppTextStyles.body01,
                                    color = AppColors.contentPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }

                            // Matches the COMPLETED layout exactly, including the masking for
                            // passwords; only the value colour changes to contentNegative, while
                            // the title keeps contentSecondary.
                            RegistrationItemCompletionState.ERROR -> {
                                Text(
                                    type.toTitleString(),
                                    style = AppTextStyles.caption,
                                    color = AppColors.contentSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                                Text(
                                    when(type == RegistrationItemType.PASSWORD) {
                                        true -> {
                                            ".".toRegex().replace(valueString, "•")
                                        }
                                        false -> {
                                            valueString
                                        }
                                    },
                                    style = AppTextStyles.body01,
                                    color = AppColors.contentNegative,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        }


                    }

                    // Consent items never show a value. The state changes only the title colour,
                    // which is contentSecondary before completion and contentPrimary after, and
                    // the trailing icon chosen further down shows whether the item is done or in
                    // error.
                    RegistrationItemType.ACCEPT_AGREEMENT,
                    RegistrationItemType.AGREE_RECEIVE_NEWSLETTERS,
                    RegistrationItemType.CONTACT_ME,
                    RegistrationItemType.RISK_WARNING,
                    RegistrationItemType.CONFIRM_INFORMATION,
                        -> {
                        when (state) {
                            RegistrationItemCompletionState.NOT_COMPLETED -> {
                                Text(
                                    type.toTitleString(),
                                    style = AppTextStyles.body01,
                                    color = AppColors.contentSecondary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }

                            // COMPLETED and ERROR share one branch, so the title text looks the
                            // same in both states. The only visible difference between them is the
                            // Done or Error icon.
                            RegistrationItemCompletionState.COMPLETED,
                            RegistrationItemCompletionState.ERROR,
                                -> {
                                Text(
                                    type.toTitleString(),
                                    style = AppTextStyles.body01,
                                    color = AppColors.contentPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        }
                    }

                    // External link titles ignore both the state and valueString, and are always
                    // drawn in contentPrimary.
                    RegistrationItemType.EXTERNAL_LINK_RISC_DISCLAIMER,
                    RegistrationItemType.EXTERNAL_LINK_REPRODUCTION_OF_MATERIALS,
                    RegistrationItemType.EXTERNAL_LINK_AML_POLICY,
                        -> {
                        Text(
                            type.toTitleString(),
                            style = AppTextStyles.body01,
                            color = AppColors.contentPrimary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                    }
                }
            }
            // This check lists the same three link types as the link branch above. A new link type
            // must be added to both places, or it gets a state icon here instead of ArrowOutward.
            // Link rows show ArrowOutward whatever the state, while every other type maps its
            // state to ChevronRight, Done or Error.
            if (
                type == RegistrationItemType.EXTERNAL_LINK_RISC_DISCLAIMER ||
                type == RegistrationItemType.EXTERNAL_LINK_REPRODUCTION_OF_MATERIALS ||
                type == RegistrationItemType.EXTERNAL_LINK_AML_POLICY
            ) {
                Icon(
                    imageVector = ArrowOutward,
                    contentDescription = "",
                    tint = AppColors.contentTertiary,
                )
            } else {
                when (state) {
                    RegistrationItemCompletionState.NOT_COMPLETED -> {
                        Icon(
                            imageVector = ChevronRight,
                            contentDescription = "",
                            tint = AppColors.contentTertiary,
                        )
                    }

                    RegistrationItemCompletionState.COMPLETED -> {
                        Icon(
                            imageVector = Done,
                            contentDescription = "",
                            tint = AppColors.contentPositive,
                        )
                    }

                    RegistrationItemCompletionState.ERROR -> {
                        Icon(
                            imageVector = Error,
                            contentDescription = "",
                            tint = AppColors.contentNegative,
                        )
                    }
                }
            }
            // Together with the 16dp start padding of the text column, this spacer leaves equal
            // 16dp margins at both ends of the row. The divider Box after the Row is aligned to
            // BottomEnd in the stacking Box, so it overlaps the bottom of the row instead of
            // adding height. Its start padding comes before background in the modifier chain, so
            // the first 16dp stay uncoloured and the line begins under the text.
            Spacer(Modifier.width(16.dp))
        }
        // Bottom divider
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(AppColors.borderRegular)
                .align(Alignment.BottomEnd),
        )
    }
}

/**
 * One line of a password rule checklist: a 16dp circular marker, a 6dp gap and the rule text in
 * caption style. The caller decides isValid; this composable only reflects it.
 */
@Composable
internal fun PasswordValidationHint(
    title: String,
    isValid: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches keep the same 16dp marker size and 6dp gap, so rule texts stay aligned
        // vertically whether they are met or not.
        when(isValid) {
            true -> {
                // RoundedCornerShape(50) rounds each corner by 50 percent, which turns the 16dp
                // square into a circle. The check icon is tinted with the background colour, so on
                // the contentPositive fill it looks cut out of the circle.
                Box(Modifier
                    .size(16.dp)
                    .background(AppColors.contentPositive, RoundedCornerShape(50))) {
                    Icon(
                        imageVector = Done,
                        contentDescription = "",
                        tint = AppColors.background,
                    )
                }
                Spacer(Modifier.width(6.dp))
                // Met rules draw their text in contentQuaternary and unmet ones in
                // contentTertiary, so the text colour changes with the state as well as the
                // marker.
                Text(
                    title,
                    color = AppColors.contentQuaternary,
                    style = AppTextStyles.caption,
                )
            }
            false -> {
                // An unmet rule shows only a 2dp contentTertiary ring with nothing inside; the Box
                // has no content lambda.
                Box(Modifier
                    .size(16.dp)
                    .border(2.dp, AppColors.contentTertiary, RoundedCornerShape(50)))
                Spacer(Modifier.width(6.dp))
                Text(
                    title,
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.caption,
                )
            }
        }
    }
}
