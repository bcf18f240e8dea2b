/*
 * Wraps the view tree of the fg_photo_card_back_side layout in an object whose final fields hold
 * its root and six child views, so callers reach each view without searching again. Both inflate
 * overloads build the tree and pass it to bind, which looks up each child by id in a fixed order.
 * bind stops at the first child it cannot find; otherwise it hands all of them to the private
 * constructor. The fields never change after construction, and bind expects the root to be a
 * ConstraintLayout.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ru.alrevo.accountComponent.R;
import ru.alrevo.payment.widget.PhotoView;

/**
 * Layout: fg_photo_card_back_side.xml
 */
public final class FgPhotoCardBackSideBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; bind stores the same object here as in
     * clView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnTakePhoto;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final Toolbar payToolbarPhoto;

    @NonNull
    public final ProgressBar pbPhotoProcess;

    @NonNull
    public final PhotoView pvCardPhoto;

    @NonNull
    public final TextView textView3;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of the
     * arguments is null.
     */
    private FgPhotoCardBackSideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnTakePhoto,
            @NonNull CameraView cameraView, @NonNull ConstraintLayout clView,
            @NonNull Toolbar payToolbarPhoto, @NonNull ProgressBar pbPhotoProcess,
            @NonNull PhotoView pvCardPhoto, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.btnTakePhoto = btnTakePhoto;
        this.cameraView = cameraView;
        this.clView = clView;
        this.payToolbarPhoto = payToolbarPhoto;
        this.pbPhotoProcess = pbPhotoProcess;
        this.pvCardPhoto = pvCardPhoto;
        this.textView3 = textView3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgPhotoCardBackSideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so the parent only supplies layout
     * parameters and the view is added by hand afterwards. For that reason parent must not be null
     * when attachToParent is true, or addView throws a NullPointerException.
     */
    @NonNull
    public static FgPhotoCardBackSideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fg_photo_card_back_side, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgPhotoCardBackSideBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a break leaves the labeled block, id
        // still holds the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_take_photo;
            ImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto == null) {
                break missingId;
            }
            id = R.id.camera_view;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            // The root itself is this view, so no lookup is made; a root of any other type throws
            // ClassCastException here, before the remaining ids are checked.
            ConstraintLayout clView = (ConstraintLayout) rootView;

            id = R.id.pay_toolbar_photo;
            Toolbar payToolbarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (payToolbarPhoto == null) {
                break missingId;
            }
            id = R.id.pb_photo_process;
            ProgressBar pbPhotoProcess = ViewBindings.findChildViewById(rootView, id);
            if (pbPhotoProcess == null) {
                break missingId;
            }
            id = R.id.pv_card_photo;
            PhotoView pvCardPhoto = ViewBindings.findChildViewById(rootView, id);
            if (pvCardPhoto == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            return new FgPhotoCardBackSideBinding((ConstraintLayout) rootView, btnTakePhoto,
                    cameraView, clView, payToolbarPhoto, pbPhotoProcess, pvCardPhoto, textView3);
        }
        // Only the first missing view in lookup order is reported, with its numeric id turned into
        // a resource name for the message. For example, a layout lacking both camera_view and
        // textView3 fails with a message naming camera_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
