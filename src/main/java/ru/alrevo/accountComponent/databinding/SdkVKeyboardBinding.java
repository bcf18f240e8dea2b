/*
 * Binds a numeric keypad layout to typed fields: ten digit keys, a clear key, a fingerprint key
 * and the four LinearLayout rows that hold them, all under a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both paths end in bind, which resolves every child by id and only then calls the private
 * constructor. A binding object therefore exists only when all sixteen child views were found, and
 * its fields never change after construction.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;
import ru.alrevo.common.widget.pincode_keyboard.KeyboardButtonView;

public final class SdkVKeyboardBinding implements ViewBinding {
    /**
     * getRoot returns this with its LinearLayout type, which the covariant override of the
     * ViewBinding method allows.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The digit keys are ten separate fields, one for each layout id from pin_code_button_0
     * through pin_code_button_9, each set once by the constructor.
     */
    @NonNull
    public final KeyboardButtonView pinCodeButton0;

    @NonNull
    public final KeyboardButtonView pinCodeButton1;

    @NonNull
    public final KeyboardButtonView pinCodeButton2;

    @NonNull
    public final KeyboardButtonView pinCodeButton3;

    @NonNull
    public final KeyboardButtonView pinCodeButton4;

    @NonNull
    public final KeyboardButtonView pinCodeButton5;

    @NonNull
    public final KeyboardButtonView pinCodeButton6;

    @NonNull
    public final KeyboardButtonView pinCodeButton7;

    @NonNull
    public final KeyboardButtonView pinCodeButton8;

    @NonNull
    public final KeyboardButtonView pinCodeButton9;

    @NonNull
    public final KeyboardButtonView pinCodeButtonClear;

    @NonNull
    public final KeyboardButtonView pinCodeButtonFingerprint;

    /**
     * The row fields follow the order first, fourth, second, third, which matches both the
     * constructor's parameter list and the lookup order in bind; code that passes them by position
     * must keep that order.
     */
    @NonNull
    public final LinearLayout pinCodeFirstRow;

    @NonNull
    public final LinearLayout pinCodeFourthRow;

    @NonNull
    public final LinearLayout pinCodeSecondRow;

    @NonNull
    public final LinearLayout pinCodeThirdRow;

    private SdkVKeyboardBinding(@NonNull LinearLayout rootView,
            @NonNull KeyboardButtonView pinCodeButton0, @NonNull KeyboardButtonView pinCodeButton1,
            @NonNull KeyboardButtonView pinCodeButton2, @NonNull KeyboardButtonView pinCodeButton3,
            @NonNull KeyboardButtonView pinCodeButton4, @NonNull KeyboardButtonView pinCodeButton5,
            @NonNull KeyboardButtonView pinCodeButton6, @NonNull KeyboardButtonView pinCodeButton7,
            @NonNull KeyboardButtonView pinCodeButton8, @NonNull KeyboardButtonView pinCodeButton9,
            @NonNull KeyboardButtonView pinCodeButtonClear,
            @NonNull KeyboardButtonView pinCodeButtonFingerprint,
            @NonNull LinearLayout pinCodeFirstRow, @NonNull LinearLayout pinCodeFourthRow,
            @NonNull LinearLayout pinCodeSecondRow, @NonNull LinearLayout pinCodeThirdRow) {
        this.rootView = rootView;
        this.pinCodeButton0 = pinCodeButton0;
        this.pinCodeButton1 = pinCodeButton1;
        this.pinCodeButton2 = pinCodeButton2;
        this.pinCodeButton3 = pinCodeButton3;
        this.pinCodeButton4 = pinCodeButton4;
        this.pinCodeButton5 = pinCodeButton5;
        this.pinCodeButton6 = pinCodeButton6;
        this.pinCodeButton7 = pinCodeButton7;
        this.pinCodeButton8 = pinCodeButton8;
        this.pinCodeButton9 = pinCodeButton9;
        this.pinCodeButtonClear = pinCodeButtonClear;
        this.pinCodeButtonFingerprint = pinCodeButtonFingerprint;
        this.pinCodeFirstRow = pinCodeFirstRow;
        this.pinCodeFourthRow = pinCodeFourthRow;
        this.pinCodeSecondRow = pinCodeSecondRow;
        this.pinCodeThirdRow = pinCodeThirdRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdkVKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkVKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the inflated LinearLayout rather than the
        // parent, while the parent still supplies layout parameters; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.sdk_v_keyboard, parent, false);
        // Callers must pass a non-null parent whenever attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing child still throws even though the root was
        // already placed in the parent.
        return bind(root);
    }

    @NonNull
    public static SdkVKeyboardBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // Lookups run in the order below and stop at the first null. For example, if both
        // pin_code_button_3 and pin_code_button_clear are absent, id holds pin_code_button_3 at
        // the break, and only that name is reported.
        missingId: {
            id = R.id.pin_code_button_0;
            KeyboardButtonView pinCodeButton0 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton0 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_1;
            KeyboardButtonView pinCodeButton1 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton1 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_2;
            KeyboardButtonView pinCodeButton2 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton2 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_3;
            KeyboardButtonView pinCodeButton3 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton3 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_4;
            KeyboardButtonView pinCodeButton4 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton4 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_5;
            KeyboardButtonView pinCodeButton5 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton5 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_6;
            KeyboardButtonView pinCodeButton6 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton6 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_7;
            KeyboardButtonView pinCodeButton7 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton7 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_8;
            KeyboardButtonView pinCodeButton8 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton8 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_9;
            KeyboardButtonView pinCodeButton9 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButton9 == null) {
                break missingId;
            }

            id = R.id.pin_code_button_clear;
            KeyboardButtonView pinCodeButtonClear = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButtonClear == null) {
                break missingId;
            }

            id = R.id.pin_code_button_fingerprint;
            KeyboardButtonView pinCodeButtonFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeButtonFingerprint == null) {
                break missingId;
            }

            // Rows are looked up in the same first, fourth, second, third order as the fields, so
            // a layout missing both the second and fourth rows reports the fourth.
            id = R.id.pin_code_first_row;
            LinearLayout pinCodeFirstRow = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeFirstRow == null) {
                break missingId;
            }

            id = R.id.pin_code_fourth_row;
            LinearLayout pinCodeFourthRow = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeFourthRow == null) {
                break missingId;
            }

            id = R.id.pin_code_second_row;
            LinearLayout pinCodeSecondRow = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeSecondRow == null) {
                break missingId;
            }

            id = R.id.pin_code_third_row;
            LinearLayout pinCodeThirdRow = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeThirdRow == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws a
            // ClassCastException here, after all lookups have succeeded.
            return new SdkVKeyboardBinding((LinearLayout) rootView, pinCodeButton0, pinCodeButton1,
                    pinCodeButton2, pinCodeButton3, pinCodeButton4, pinCodeButton5, pinCodeButton6,
                    pinCodeButton7, pinCodeButton8, pinCodeButton9, pinCodeButtonClear,
                    pinCodeButtonFingerprint, pinCodeFirstRow, pinCodeFourthRow, pinCodeSecondRow,
                    pinCodeThirdRow);
        }
        // This is reached only through a break, with id set to the last id tried; getResourceName
        // turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that guard against
        // layout problems must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
