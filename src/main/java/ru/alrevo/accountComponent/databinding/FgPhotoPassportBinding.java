/*
 * Wraps the fg_photo_passport view tree in an object whose final fields hold the root and six
 * child views, so callers reach them without searching again. Both inflate overloads produce the
 * tree and pass it to bind, which checks each child by id in a set order. If all are found, bind
 * passes them to the private constructor; if one is missing, it throws with that child's resource
 * name. The root must be a ConstraintLayout and also serves as clView.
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
 * Layout: fg_photo_passport.xml
 */
public final class FgPhotoPassportBinding implements ViewBinding {

    /**
     * Private and exposed only by getRoot; it holds the same object as clView.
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
    public final PhotoView pvPassportPhoto;

    @NonNull
    public final TextView textView2;

    /**
     * Called only from bind, after every lookup has produced a view, so all arguments are
     * non-null.
     */
    private FgPhotoPassportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnTakePhoto,
            @NonNull CameraView cameraView, @NonNull ConstraintLayout clView,
            @NonNull Toolbar payToolbarPhoto, @NonNull ProgressBar pbPhotoProcess,
            @NonNull PhotoView pvPassportPhoto, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btnTakePhoto = btnTakePhoto;
        this.cameraView = cameraView;
        this.clView = clView;
        this.payToolbarPhoto = payToolbarPhoto;
        this.pbPhotoProcess = pbPhotoProcess;
        this.pvPassportPhoto = pvPassportPhoto;
        this.textView2 = textView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgPhotoPassportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, so the parent only supplies layout parameters
     * and the view is added with addView when requested. For that reason parent must be non-null
     * whenever attachToParent is true.
     */
    @NonNull
    public static FgPhotoPassportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fg_photo_passport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgPhotoPassportBinding bind(@NonNull View rootView) {
        // Set ahead of each lookup, so when a break exits the block it still holds the id of the
        // missing child.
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

            // The root is cast to this type instead of being looked up; a root of another type
            // throws ClassCastException before the later ids are checked.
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
            id = R.id.pv_passport_photo;
            PhotoView pvPassportPhoto = ViewBindings.findChildViewById(rootView, id);
            if (pvPassportPhoto == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            return new FgPhotoPassportBinding((ConstraintLayout) rootView, btnTakePhoto, cameraView,
                    clView, payToolbarPhoto, pbPhotoProcess, pvPassportPhoto, textView2);
        }
        // Only the first missing child in lookup order is reported, with its id turned into a
        // resource name for the message. For example, if both pay_toolbar_photo and textView2 are
        // missing, only pay_toolbar_photo is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
