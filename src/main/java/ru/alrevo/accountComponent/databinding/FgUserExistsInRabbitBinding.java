/*
 * Binds the fg_user_exists_in_rabbit layout's two MaterialButtons and its title TextView to typed
 * fields. inflate creates the layout and passes the root to bind. bind resolves buttonDownload,
 * buttonOk and dialog_title in that order and throws NullPointerException for the first one
 * absent. It constructs the binding only when all three views are present and the root is a
 * ConstraintLayout.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgUserExistsInRabbitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both buttons are MaterialButton, so the layout must declare that class, or a subclass, under
     * each id, or the typed lookup throws ClassCastException.
     */
    @NonNull
    public final MaterialButton buttonDownload;

    @NonNull
    public final MaterialButton buttonOk;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Private, so bind is the only way to build an instance, and all three fields are always set.
     */
    private FgUserExistsInRabbitBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialButton buttonDownload, @NonNull MaterialButton buttonOk,
                                        @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.buttonDownload = buttonDownload;
        this.buttonOk = buttonOk;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgUserExistsInRabbitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the caller adds getRoot where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgUserExistsInRabbitBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot stays false so the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.fg_user_exists_in_rabbit, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgUserExistsInRabbitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each break skips the return, so the lines after the block run only after a failed
        // lookup, with id naming that view.
        missingId:
        {
            id = R.id.buttonDownload;
            MaterialButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }

            id = R.id.buttonOk;
            MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            // This id uses an underscore while the two button ids are in camel case; the layout
            // must match each spelling exactly.
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The root is cast after all three lookups succeed, so a non-ConstraintLayout root
            // throws ClassCastException here.
            return new FgUserExistsInRabbitBinding((ConstraintLayout) rootView, buttonDownload,
                    buttonOk, dialogTitle);
        }
        // A missing buttonOk, for example, produces a message ending in id/buttonOk, because
        // getResourceName returns the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
