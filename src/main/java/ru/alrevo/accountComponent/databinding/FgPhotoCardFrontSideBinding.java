/*
 * Caches the root and six child views of the fg_photo_card_front_side layout in final fields, so
 * each is reached without another search. The inflate overloads create the tree and hand it to
 * bind, which checks the children one by one and calls the private constructor only if every one
 * is present. A missing child ends bind with an exception naming that child, and a root that is
 * not a ConstraintLayout fails the cast.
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
 * Layout: fg_photo_card_front_side.xml
 */
public final class FgPhotoCardFrontSideBinding implements ViewBinding {

    /**
     * Private and read through getRoot; bind passes in the same object as clView.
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
     * Called from bind alone, after all lookups have succeeded, so no argument can be null.
     */
    private FgPhotoCardFrontSideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnTakePhoto,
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
    public static FgPhotoCardFrontSideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; passing the parent lets it supply layout parameters, and
     * the view is added with addView only when asked. Calling this with a null parent and
     * attachToParent true throws a NullPointerException from addView.
     */
    @NonNull
    public static FgPhotoCardFrontSideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fg_photo_card_front_side, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgPhotoCardFrontSideBinding bind(@NonNull View rootView) {
        // Updated right before each lookup, so on a break it still identifies the child that was
        // not found.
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

            // No lookup is needed because the root is this view; if the root is another type, a
            // ClassCastException is thrown here.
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
            return new FgPhotoCardFrontSideBinding((ConstraintLayout) rootView, btnTakePhoto,
                    cameraView, clView, payToolbarPhoto, pbPhotoProcess, pvCardPhoto, textView3);
        }
        // The message names only the first absent child, in lookup order, converted from its
        // numeric id to a resource name. For example, if pv_card_photo and textView3 are both
        // missing, the message names pv_card_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
