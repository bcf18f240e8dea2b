/*
 * Binds the views of the fg_transaction_confirmation_code layout to typed, non-null fields, so
 * callers reach them without their own id lookups. A caller either uses inflate, which builds the
 * layout and hands its root to bind, or calls bind on a root that is already inflated. bind looks
 * up each of the 23 child ids in a fixed order and stops at the first one that is absent. Only
 * when all of them are found does it build the instance through the private constructor. The class
 * holds nothing but these final view references and the root.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.accountComponent.R;

public final class FgTransactionConfirmationCodeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot as a ConstraintLayout; bind casts the supplied
     * root to that type, so a layout whose top view is another class fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and Guideline are ConstraintLayout helpers that position other views rather than
     * showing content. They are still required here, so removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RadioButton callRb;

    @NonNull
    public final TextInputEditText codeEt;

    @NonNull
    public final TextInputLayout codeTil;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TextView confirmationCodeChooseTv;

    @NonNull
    public final TextView confirmationCodeTv;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so toggling
     * contentGroup, loaderGroup or timerGroup shows or hides a whole set of views in one call.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final RadioButton emailRb;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Group loaderGroup;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as plain View, so any view class under progress_bar_background passes the lookup.
     */
    @NonNull
    public final View progressBarBackground;

    @NonNull
    public final Button receiveCodeBtn;

    @NonNull
    public final RadioGroup rgContainer;

    @NonNull
    public final TextView sendCodeAgainTv;

    @NonNull
    public final RadioButton smsRb;

    @NonNull
    public final RadioButton telegramRb;

    @NonNull
    public final Group timerGroup;

    @NonNull
    public final TextView timerTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSendTypeDescription;

    /**
     * Private, so bind is the only way to get an instance, and every instance therefore has all 23
     * fields non-null.
     */
    private FgTransactionConfirmationCodeBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull Barrier barrier, @NonNull RadioButton callRb, @NonNull TextInputEditText codeEt,
                                                 @NonNull TextInputLayout codeTil, @NonNull Button confirmBtn,
                                                 @NonNull TextView confirmationCodeChooseTv, @NonNull TextView confirmationCodeTv,
                                                 @NonNull Group contentGroup, @NonNull RadioButton emailRb, @NonNull Guideline guidelineEnd,
                                                 @NonNull Guideline guidelineStart, @NonNull Group loaderGroup,
                                                 @NonNull ProgressBar progressBar, @NonNull View progressBarBackground,
                                                 @NonNull Button receiveCodeBtn, @NonNull RadioGroup rgContainer,
                                                 @NonNull TextView sendCodeAgainTv, @NonNull RadioButton smsRb,
                                                 @NonNull RadioButton telegramRb, @NonNull Group timerGroup,
                                                 @NonNull TextView timerTv, @NonNull Toolbar toolbar,
                                                 @NonNull TextView tvSendTypeDescription) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.callRb = callRb;
        this.codeEt = codeEt;
        this.codeTil = codeTil;
        this.confirmBtn = confirmBtn;
        this.confirmationCodeChooseTv = confirmationCodeChooseTv;
        this.confirmationCodeTv = confirmationCodeTv;
        this.contentGroup = contentGroup;
        this.emailRb = emailRb;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.loaderGroup = loaderGroup;
        this.progressBar = progressBar;
        this.progressBarBackground = progressBarBackground;
        this.receiveCodeBtn = receiveCodeBtn;
        this.rgContainer = rgContainer;
        this.sendCodeAgainTv = sendCodeAgainTv;
        this.smsRb = smsRb;
        this.telegramRb = telegramRb;
        this.timerGroup = timerGroup;
        this.timerTv = timerTv;
        this.toolbar = toolbar;
        this.tvSendTypeDescription = tvSendTypeDescription;
    }

    /**
     * Returns the layout's top view; this is the view to hand to a fragment or add to a container,
     * not any of the bound children.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and is not attached;
     * the caller must add getRoot to a container.
     */
    @NonNull
    public static FgTransactionConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FgTransactionConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but
        // attachToRoot stays false. Because of that, inflate returns the layout root itself rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fg_transaction_confirmation_code, parent, false);
        // Attaching is done here instead of by the inflater. A null parent with attachToParent
        // true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any expected id, so a layout edit that drops a
        // view fails here rather than at first use.
        return bind(root);
    }

    /**
     * Works on any root whose tree holds these ids, such as one inflated elsewhere, but the root
     * itself must be a ConstraintLayout because of the cast before construction.
     */
    @NonNull
    public static FgTransactionConfirmationCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every break jumps past the return statement to the error lines after the block. Reaching
        // those lines therefore always means a lookup returned null, and id still holds the id
        // that failed.
        missingId:
        {
            // The ids are tried in this order, and the order only decides which id is named when
            // several are missing. For example, if both code_et and timer_tv are absent, the
            // message names code_et.
            id = R.id.barrier;
            // findChildViewById searches under rootView and returns null when no view there has
            // the id. Assigning the result to a typed local inserts a cast, so a view of the wrong
            // class under this id throws ClassCastException instead of reaching the null check.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.call_rb;
            RadioButton callRb = ViewBindings.findChildViewById(rootView, id);
            if (callRb == null) {
                break missingId;
            }

            id = R.id.code_et;
            TextInputEditText codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.code_til;
            TextInputLayout codeTil = ViewBindings.findChildViewById(rootView, id);
            if (codeTil == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.confirmation_code_choose_tv;
            TextView confirmationCodeChooseTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmationCodeChooseTv == null) {
                break missingId;
            }

            id = R.id.confirmation_code_tv;
            TextView confirmationCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmationCodeTv == null) {
                break missingId;
            }

            id = R.id.content_group;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.email_rb;
            RadioButton emailRb = ViewBindings.findChildViewById(rootView, id);
            if (emailRb == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.loader_group;
            Group loaderGroup = ViewBindings.findChildViewById(rootView, id);
            if (loaderGroup == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_background;
            View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBackground == null) {
                break missingId;
            }

            id = R.id.receive_code_btn;
            Button receiveCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (receiveCodeBtn == null) {
                break missingId;
            }

            id = R.id.rg_container;
            RadioGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
            if (rgContainer == null) {
                break missingId;
            }

            id = R.id.send_code_again_tv;
            TextView sendCodeAgainTv = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeAgainTv == null) {
                break missingId;
            }

            id = R.id.sms_rb;
            RadioButton smsRb = ViewBindings.findChildViewById(rootView, id);
            if (smsRb == null) {
                break missingId;
            }

            id = R.id.telegram_rb;
            RadioButton telegramRb = ViewBindings.findChildViewById(rootView, id);
            if (telegramRb == null) {
                break missingId;
            }

            id = R.id.timer_group;
            Group timerGroup = ViewBindings.findChildViewById(rootView, id);
            if (timerGroup == null) {
                break missingId;
            }

            id = R.id.timer_tv;
            TextView timerTv = ViewBindings.findChildViewById(rootView, id);
            if (timerTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This id is written in camel case while the others use underscores, so the layout
            // must declare exactly tvSendTypeDescription or the lookup returns null.
            id = R.id.tvSendTypeDescription;
            TextView tvSendTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTypeDescription == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all 23 lookups succeed, so a root of
            // another type passes every id check and then throws ClassCastException here.
            return new FgTransactionConfirmationCodeBinding((ConstraintLayout) rootView, barrier,
                    callRb, codeEt, codeTil, confirmBtn, confirmationCodeChooseTv, confirmationCodeTv,
                    contentGroup, emailRb, guidelineEnd, guidelineStart, loaderGroup, progressBar,
                    progressBarBackground, receiveCodeBtn, rgContainer, sendCodeAgainTv, smsRb,
                    telegramRb, timerGroup, timerTv, toolbar, tvSendTypeDescription);
        }
        // getResourceName returns the full resource name in the form package:type/entry. A missing
        // code_et therefore yields a message ending in id/code_et.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so any caller that wants to handle a
        // mismatched layout has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
